/*
 * Finds the first non-empty device ID across SIM slots. The constructor takes the TelephonyManager
 * and a slot count, from getPhoneCount on API 23 and above or from SubscriptionManager's maximum
 * active count below that. getDeviceId then loops over that count, calling directly or through
 * reflection depending on the API level.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 电信运营商设备 ID 读取工具
 * <p>
 */
public class TelephonyIdReader {

    // SIM 卡 TelephonyManager
    public TelephonyManager telephonyManager = null;

    // SIM 卡数量
    public int phoneCount;

    /**
     * 初始化
     * <p>
     * {@link Build.VERSION_CODES#M} 及以上使用 {@link TelephonyManager#getPhoneCount()}，
     * 以下通过 {@link SubscriptionManager#getActiveSubscriptionInfoCountMax()} 获取。
     */
    public TelephonyIdReader() {
        telephonyManager = TelephonyProvider.getTelephonyManager();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // telephonyManager is used here without a null check, so TelephonyProvider must return
            // a manager.
            phoneCount = telephonyManager.getPhoneCount();
        } else {
            try {
                phoneCount = SubscriptionManager.from(
                        AppEnv.getApplication().getApplicationContext())
                        .getActiveSubscriptionInfoCountMax();
            } catch (Error e) {
                // Catching Error also covers the method being absent on an older platform, which
                // throws NoSuchMethodError. The -1 count makes the slot loops run zero times.
                phoneCount = -1;
            }
        }
    }

    /**
     * 获取电信运营商设备 ID
     * <p>
     */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        new ArrayList<>(Math.max(phoneCount, 0));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A count of 0 or -1 skips the loop, and the method returns null.
            for (int i = 0; i < phoneCount; i++) {
                String deviceId = telephonyManager.getDeviceId(i);
                if (!StringUtils.isEmpty(deviceId)) {
                    return deviceId;
                }
            }
        } else {
            try {
                Class<?> clz = TelephonyManager.class;
                // Below API 23 the indexed getDeviceId is reached through reflection. Any failure,
                // such as the method being absent, ends the search, and the method returns null.
                Method deviceIdMethod = clz.getMethod("getDeviceId", new Class[]{int.class});
                for (int i = 0; i < phoneCount; i++) {
                    String deviceId = (String) deviceIdMethod.invoke(telephonyManager, i);
                    if (!StringUtils.isEmpty(deviceId)) {
                        return deviceId;
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
