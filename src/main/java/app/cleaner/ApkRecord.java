package app.cleaner;

/**
 * A row of the "fpiac" table: a folder an app leaves on external storage, which is junk once the
 * app is uninstalled.
 */
public class ApkRecord {
    public String path;
    /**
     * The app that leaves the folder; per the table's meaning, the folder is junk only once this
     * package is uninstalled.
     */
    public String packageName;

    /** Relative to the external storage root, starting with a separator. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
