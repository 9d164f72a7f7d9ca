/*
 * Resolves a device id once per process and reuses it. The static cache is checked first, then the
 * value saved in the "app_user_info" preferences, and only then a chain of telephony helpers
 * ending with TelephonyManager. A freshly read id is written back to preferences, so later
 * launches skip the telephony lookups.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

public final class DeviceIdUtils {

    public static String deviceId = StringUtils.EMPTY;

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // An empty cache falls through to the lookup, so a failed earlier attempt is retried on
        // the next call.
        if (!StringUtils.isEmpty(deviceId)) {
            return deviceId;
        }

        UserPrefs prefs = UserPrefs.getPrefs("app_user_info", Context.MODE_PRIVATE);
        String openId = prefs.getString("device_id");
        if (!StringUtils.isEmpty(openId)) {
            deviceId = openId;
        } else {
            try {
                TelephonyManager tm = getTelephonyManager();
                String deviceIdTemp = null;
                // Each helper below runs only while no id has been found, so the first non-empty
                // result wins.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    TelephonyIdReader telephonyHelper = new TelephonyIdReader();
                    deviceIdTemp = telephonyHelper.getDeviceId();
                }

                if (StringUtils.isEmpty(deviceIdTemp)) {
                    MultiSimDeviceId helper = new MultiSimDeviceId();
                    if (helper.isAvailable()) {
                        deviceIdTemp = helper.getDeviceId();
                    }
                }

                if (StringUtils.isEmpty(deviceIdTemp)) {
                    DualSimIds helper = new DualSimIds();
                    if (helper.hasDualSim()) {
                        deviceIdTemp = helper.getMediatekDeviceId();
                    }
                }

                if (StringUtils.isEmpty(deviceIdTemp)) {
                    MSimDeviceId helper = new MSimDeviceId();
                    if (helper.isAvailable()) {
                        deviceIdTemp = helper.getDeviceId();
                    }
                }

                // TelephonyManager is the last fallback, used only when every helper returned
                // empty.
                deviceId = StringUtils.isEmpty(deviceIdTemp) ? tm.getDeviceId() : deviceIdTemp;

                prefs.putString("device_id", deviceId, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return deviceId;
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) AppContext3.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static void call(String phone) {
        AppContext3.getApplication().startActivity(AppHelper.makeCallIntent(phone));
    }
}
