/*
 * Row data for one app in the cleaning list: package, size, label, an optional icon and two flags.
 * The scanners set the flags after construction. memSize holds whatever unit its scanner used: KB
 * from top or the cache registry, and bytes from installed-package stats.
 */
package app.cleaner;

import android.graphics.Bitmap;

public class ProcessInfo {
    public String packageName;
    public long memSize;
    public Bitmap icon;
    public String appName;
    public boolean isSystemApp;
    public boolean isOwnerApp;

    public ProcessInfo(String packageName, long memSize, String appName) {
        this.packageName = packageName;
        this.memSize = memSize;
        this.appName = appName;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }


    public String getPackageName() {
        return packageName;
    }

    public void setSystemApp(boolean systemApp) {
        isSystemApp = systemApp;
    }

    public void setOwnerApp(boolean ownerApp) {
        isOwnerApp = ownerApp;
    }

    @Override
    public String toString() {
        // The icon is left out of the text.
        String np = "ProcessInfo{" +
                "pkgName='" + packageName + '\'' +
                ", memSize=" + memSize +
                ", appName='" + appName + '\'' +
                ", isSysApp=" + isSystemApp +
                ", isOwnerApp=" + isOwnerApp +
                '}';
        return np;
    }
}
