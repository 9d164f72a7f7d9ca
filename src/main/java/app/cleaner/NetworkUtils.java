/*
 * Classifies connectivity for DeviceInfo.getNetworkType. getNetworkTypeCode first asks whether any
 * network is connected, then whether Wi-Fi is, and only then maps the telephony network type to a
 * generation code. isWifiConnected swallows lookup errors and reports false, while
 * isNetworkAvailable has no try block.
 */
package app.cleaner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    /**
     * Check if there is any connectivity to a Wifi network
     * @param context
     */
    public static boolean isWifiConnected(Context context) {
        // Any exception during the lookup leaves info null, which makes the result false.
        ConnectivityManager connectivity = null;
        NetworkInfo info = null;
        try{
            connectivity = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        }catch (Exception e) {
        }
        if (info != null) {
            return info.isConnected();
        }
        return false;
    }

    /**
     * A null ConnectivityManager or array gives false; the first connected entry returns true.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].isConnected()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Network type code: 99 no connection, 1 WIFI, 2 2G, 3 3G, 4 4G, 0 other
     * @param context
     */
    public static int getNetworkTypeCode(Context context) {
        // The order matters. 99 means nothing is connected, so the Wi-Fi check runs only when some
        // network is up, and a connection that is neither Wi-Fi nor mobile falls through to the
        // telephony lookup.
        if(!isNetworkAvailable(context)) return 99;
        if(isWifiConnected(context)) return 1;
        TelephonyManager cellularManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // With no telephony service the result is 0, the same code as an unknown type.
        if(cellularManager == null) return 0;
        // Types not listed fall to the default 0; for example NETWORK_TYPE_NR returns 0, while
        // NETWORK_TYPE_HSPA returns 3.
        switch(cellularManager.getNetworkType()){
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return 0;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return 3;
            default:
                return 0;
        }
    }
}
