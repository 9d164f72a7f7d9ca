package app.cleaner;

/**
 * What a ProviderFactory supplies, a new one on each get.
 */
public class ScanCollector<T> {
}
