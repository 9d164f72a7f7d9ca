/*
 * Reads this app's package name, first install time, version name and version code from the
 * package manager, with fixed fallbacks when a lookup fails.
 */
package app.cleaner;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {

    public static long getFirstInstallTime() {
        // Stays 0 when the lookup throws, since every exception is caught below.
        long time = 0;
        try {
            PackageInfo packInfo =
                    AppHelper.getPackageManager().getPackageInfo(getPackageName2(), 0);
            time = packInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getPackageName2() {
        return AppContext3.getApplication().getPackageName();
    }

    public static String getAppVersionName() {
        return getVersionName(AppContext3.getApplication().getPackageName());
    }

    public static int getAppVersionCode() {
        return getVersionCode(AppContext3.getApplication().getPackageName());
    }

    public static String getVersionName(String pckName) {
        // A blank package name returns "" without a query, and an unknown package also yields "".
        // Exceptions other than NameNotFoundException propagate.
        if (AppHelper.isBlank(pckName)) {
            return "";
        }

        String versionName = "";
        try {
            PackageInfo info = AppContext3.getApplication().getPackageManager().getPackageInfo(pckName, 0);
            if (info != null) {
                versionName = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static int getVersionCode(String pckName) {
        if (AppHelper.isBlank(pckName)) {
            return -1;
        }

        // -1 marks a blank or unknown package name.
        int versionCode = -1;
        try {
            PackageInfo info = AppContext3.getApplication().getPackageManager().getPackageInfo(pckName, 0);
            if (info != null) {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }
}
