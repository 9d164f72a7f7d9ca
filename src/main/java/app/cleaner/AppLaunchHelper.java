package app.cleaner;

/**
 * 应用启动/生命周期辅助工具
 */
public class AppLaunchHelper {

    /**
     * Only the first-launch record runs here; msg is not read.
     */
    public static void startup(String msg) {
        recordFirstLaunchVersion();
    }

    public static void logEvent(String serial, String oaid) {
        // Stub
    }

    public static void setUserAgreed() {
        PrefStore.putBoolean("auth_user_agreement", true);
    }

    public static boolean isUserAgreed() {
        return PrefStore.getBoolean("auth_user_agreement", false);
    }

    public static void recordFirstLaunchVersion() {
        // "lastversioncode" is written only while it is still 0, so the first non-zero value
        // stored is kept for later launches.
        UserPrefs prefs = UserPrefs.getPrefs("app_user_info", 0);
        int versionCode = prefs.getInt("lastversioncode", 0);
        if (versionCode == 0) {
            // This stores the app version code cached by ActivationInfo; a 0 result leaves the
            // key at 0, so the next call tries again.
            versionCode = ActivationInfo.instance.getSimCount();
            prefs.putInt("lastversioncode", versionCode);
        }
    }
    
    // Network broadcast receiver
    public static NetworkChangeReceiver networkReceiver = new NetworkChangeReceiver();
}
