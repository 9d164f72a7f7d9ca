package app.cleaner;

/**
 * A listener that ListenerRegistry keeps; S is the type of what it is told about.
 */
public interface Listener<S> {
}
