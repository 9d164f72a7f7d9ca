/*
 * Classifies the device's current connection into a small integer code using ConnectivityManager
 * and TelephonyManager. getNetworkClass checks in order: first for any connected network, then for
 * Wi-Fi, and only then does it map the radio technology reported by telephony to a generation.
 * isConnected and isWifiConnected can also be used on their own. Both return false when a service
 * is unavailable.
 */
package app.cleaner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils2 {

    /**
     * Scans every network the system reports and returns true at the first one that is connected.
     * A missing service or network list counts as disconnected.
     */
    public static boolean isConnected(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo anInfo : info) {
                    if (anInfo.isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = null;
        // Any exception while fetching the Wi-Fi info, including a null manager, leaves info null,
        // which reports false.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception e) {
        }

        if (info != null) {
            return info.isConnected();
        }
        return false;
    }

    /**
     * @return 0:UnKnown, 1:WIFI 2:2G 3:3G 4:4G 99:INVALID
     */
    public static int getNetworkClass(Context context) {
        // The no-connection case returns 99 before Wi-Fi is checked. A result of 1 therefore means
        // Wi-Fi is actually connected.
        if (!isConnected(context)) {
            return 99;
        }

        if (isWifiConnected(context)) {
            return 1;
        } else {
            TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // A missing telephony service gives 0, the same code as an unrecognised radio type.
            if (tm == null)
                return 0;

            // Maps radio types to generations: EDGE gives 2, HSPA gives 3 and LTE gives 4. Any
            // type not listed here gives 0.
            switch (tm.getNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                case TelephonyManager.NETWORK_TYPE_GSM:
                    return 2;

                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return 3;

                case TelephonyManager.NETWORK_TYPE_LTE:
                    return 4;
                default:
                    return 0;
            }
        }
    }
}
