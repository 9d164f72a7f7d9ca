package app.cleaner;

/**
 * A row of the "aic" table: an app's name and its package name.
 */
public class AppEntry {

    /**
     * Filled only through the setters or direct field access. A new instance keeps id 0 and null
     * names until then.
     */
    public long id;

    public String packageName;

    public String appName;

    public void setId(long i_id) {
        this.id = i_id;
    }

    public void setPackageName(String i_packageName) {
        this.packageName = i_packageName;
    }

    public void setAppName(String i_appName) {
        this.appName = i_appName;
    }

    public AppEntry() {
    }
}
