package app.cleaner;

/**
 * The kinds of junk the garbage scan reports. The key of each kind is its name; it is what the
 * bundled database stores in fpic.garbage_type and what the scan rows and result groups are keyed by.
 */
public enum CleanType {
    TYPE_CACHE,
    TYPE_AD,
    TYPE_APK,
    TYPE_APK_UNINSTALLED,
    TYPE_MEMORY;

    /**
     * This returns name(), so renaming a constant stops it matching the keys already stored in the
     * database.
     */
    public String getKey() {
        return name();
    }

    public String stringValue() {
        return name();
    }
}
