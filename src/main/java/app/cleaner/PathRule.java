package app.cleaner;

/**
 * A row of the "svp" table: a folder under external storage where a short-video app keeps its
 * cached videos.
 */
public class PathRule {
    public String appName;
    public String path;

    /**
     * The empty constructor and the setters let a table row be filled field by field.
     */
    public PathRule() {
    }

    public PathRule(String appName, String path) {
        this.appName = appName;
        this.path = path;
    }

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
}
