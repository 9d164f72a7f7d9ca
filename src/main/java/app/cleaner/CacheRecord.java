package app.cleaner;

/**
 * A row of the "fpic" table: a folder under external storage where an app keeps cache or ad junk,
 * with the app, the junk's name and its kind (a CleanType key).
 */
public class CacheRecord {
    public String appName;
    public String path;
    public String name;
    /**
     * Holds a CleanType key, that is, an enum name such as "TYPE_AD".
     */
    public String type;
    public String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /** Relative to the external storage root, starting with a separator. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compared with CleanType keys, so it has to match an enum name exactly, case included.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
