package app.cleaner;

/**
 * The name this app's SDK sends its payloads under (FileCacheTask).
 */
public class SdkInfo {
    public static final String NAME = "cleaner";

    /**
     * Always the same constant; nothing at run time changes it.
     */
    public static String getName() {
        return NAME;
    }
}
