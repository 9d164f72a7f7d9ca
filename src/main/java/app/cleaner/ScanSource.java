package app.cleaner;

/**
 * The source a ProviderFactory is made for; the factory reads nothing from it.
 */
public class ScanSource {
}
