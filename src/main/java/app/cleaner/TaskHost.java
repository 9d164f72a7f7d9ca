package app.cleaner;

/**
 * The host a CacheTask is made for.
 */
public interface TaskHost {
}
