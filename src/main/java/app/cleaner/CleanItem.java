package app.cleaner;

/**
 * One cached short-video file found by GarbageFileScanTask, with the app it belongs to.
 */
public class CleanItem {
    public String name;
    public String path;
    public long size;
    public long lastModified;
    public String appName;
    public String packageName;
    /**
     * An int, unlike CacheRecord.type, which holds a CleanType key string.
     */
    public int type;

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setType(int type) {
        this.type = type;
    }
}
