/*
 * Gathers device and app attributes from Build, Locale, PackageManager, Settings and system
 * services through stateless getters that fall back to strings such as "not_found" or "unknown"
 * when a lookup fails. The public static fields act as a process-wide cache. fillFields fills a
 * field only while it is still null or 0, except network, which it reassigns on every call. toMap
 * calls fillFields first and then copies the cache into an ordered map. toLogString reads the
 * cache as it stands, so it shows nulls until fillFields has run.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class DeviceInfo {
    /**
     * Null until setAppId stores a value; getAppId returns it unchanged.
     */
    public static String appId;

    /**
     * Read once when the class loads; fillFields turns it into the text kept in androidSdk.
     */
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static String androidSdk = null;

    public static final String brand = Build.BRAND;

    public static final String model = Build.MODEL;

    /**
     * Unlike brand and model this field is not final, so other code can reassign it before toMap
     * reads it.
     */
    public static String fingerPrint = Build.FINGERPRINT;

    public static String imei = null;

    public static String language = null;

    public static String country = null;

    /**
     * Zero doubles as "not loaded yet", so fillFields queries again while it stays 0, for example
     * after getVersionCode returned 0 because the package lookup failed.
     */
    public static int versionCode = 0;

    public static String versionCodeText = null;

    public static String versionName = null;

    /**
     * Reassigned on every fillFields call, while networkText keeps whatever it was first set from.
     */
    public static int network;

    public static String networkText = null;

    public static String androidId = null;
    public static int engineVersion;
    public static String avengineName = null;

    public static String appName = null;

    /**
     * Returns "not_found" only when the lookup of this app's own package throws; a null
     * versionName in the PackageInfo is returned as null.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        }catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "not_found";
        }
    }

    /**
     * On failure it returns an empty string rather than "not_found". The int versionCode field of
     * PackageInfo is converted with String.valueOf.
     */
    public static String getAppVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(pi.versionCode);
        }catch(PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getPackageName(Context context){
        return context.getPackageName();
    }

    public static String getTimestamp(){
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * A fixed literal, independent of the device and the context.
     */
    public static String getSdkVersion(){
        return "20161107";
    }

    public static String getAppId(){
        return appId;
    }


    /**
     * Codes 1 to 4 map to labels. Code 99 (no connection), code 0 (other) and any exception all
     * end in "not_found".
     */
    public static String getNetworkType(Context context){
        try {
            switch(NetworkUtils.getNetworkTypeCode(context)){
                case 1:
                    return "WIFI";
                case 2:return "2G";
                case 3:return "3G";
                case 4:return "4G";
                default:
                    return "not_found";
            }
        }catch(Exception e) {
            e.printStackTrace();
            return "not_found";
        }
    }

    /**
     * The try only guards reading a Build constant; any exception yields "not_found", the same
     * fallback that getBrand, getLanguage2, getCountry2 and getOsVersion use.
     */
    public static String getModel(){
        try {
            return Build.MODEL;
        }catch(Exception e) {
            e.printStackTrace();
            return "not_found";
        }
    }

    public static String getBrand(){
        try {
            return Build.BRAND;
        }catch(Exception e) {
            e.printStackTrace();
            return "not_found";
        }
    }

    /**
     * Returns the language code exactly as Locale gives it, while getLanguage4 lowercases it.
     */
    public static String getLanguage2(){
        try {
            return Locale.getDefault().getLanguage();
        }catch(Exception e) {
            e.printStackTrace();
            return "not_found";
        }
    }

    public static String getCountry2(){
        try {
            return Locale.getDefault().getCountry();
        }catch(Exception e) {
            e.printStackTrace();
            return "not_found";
        }
    }

    public static String getOsVersion(){
        try {
            return Build.VERSION.RELEASE;
        }catch(Exception e) {
            e.printStackTrace();
            return "not_found";
        }
    }

    /**
     * Appends the MAC address to the Android ID, or "0" when the MAC is null or empty. For
     * example, an ID "abc" with no MAC gives "abc0".
     */
    public static String getDeviceUid(Context context){
        String uid = Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String mac = getMacAddress2(context);
        return uid + (TextUtils.isEmpty(mac)?"0":mac);
    }

    public static String getAndroidId(Context context){
        return Settings.System.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * get mac address use WifiManager.
     * @param context
     */
    public static String getMacAddress2(Context context){
        // Exceptions are not caught here, so they reach the caller; buildDeviceJson and
        // buildUidJson wrap their calls in try blocks.
        WifiManager wifiManager=(WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    public static int[] getScreenSize(Context context) {
        int[] widthHeight = new int[2];

        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        // From API 17 getRealSize includes the areas used by system decorations, while the older
        // getSize reports only the area available to the app.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            windowManager.getDefaultDisplay().getRealSize(outSize);
        } else {
            windowManager.getDefaultDisplay().getSize(outSize);

        }

        // The height goes in index 0 and the width in index 1, so a 1080 by 1920 portrait display
        // gives {1920, 1080}.
        widthHeight[0] = outSize.y;
        widthHeight[1] = outSize.x;

        return widthHeight;
    }

    public static String getScreenResolution(Context context) {
        try {
            int[] size = getScreenSize(context);
            // Reads index 1 before index 0, so that same display becomes "1080*1920", width first.
            return String.valueOf(size[1]) + "*" + String.valueOf(size[0]);
        }catch (Exception e) {
            e.printStackTrace();
            return "not_found";
        }
    }

    public static void setAppId(String id) {
        appId = id;
    }

    /**
     * Lowercases the language; "unknown" is returned only when getLanguage gives null.
     */
    public static String getLanguage4() {
        String lang = Locale.getDefault().getLanguage();
        if (lang != null) {
            return lang.toLowerCase();
        }
        return "unknown";
    }

    public static String getCountry4() {
        String country = Locale.getDefault().getCountry();
        if (country != null) {
            return country.toLowerCase();
        }
        return "unknown";
    }

    /**
     * "unknown" is used only when getPackageInfo2 returns null; a null versionName is still
     * returned as null.
     */
    public static String getVersionName(Context context) {
        String name = "unknown";
        PackageInfo pkg = getPackageInfo2(context);
        if (pkg != null)
            name = pkg.versionName;
        return name;
    }

    public static int getVersionCode(Context context) {
        int code = 0;
        PackageInfo pkg = getPackageInfo2(context);
        if (pkg != null)
            code = pkg.versionCode;
        return code;
    }

    /**
     * The label is cast to String. A failed cast or lookup is caught and yields null, which
     * fillFields then stores in appName.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            return  (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(context.getPackageName(), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception becomes null, which getVersionName and getVersionCode test for before reading
     * fields.
     */
    public static PackageInfo getPackageInfo2(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the same fixed string whatever context is passed.
     */
    public static String getImei(Context context) {
        return "deny";
    }

    /**
     * Safe to call repeatedly: most fields are loaded once and kept, and a later call fills only
     * those still null or 0.
     */
    public static void fillFields(Context context) {
            if (avengineName == null) {
                avengineName = "McAfee";
            }
        if (imei == null) {
            imei = getImei(context);
        }
        if (language == null) {
            language = getLanguage4();
        }
        if (country == null) {
            country = getCountry4();
        }
        if (versionCode == 0) {
            versionCode = getVersionCode(context);
        }
        if (versionName == null) {
            versionName = getVersionName(context);
        }
        if (androidId == null) {
            androidId = getAndroidId(context);
        }
        // Recomputed on every call, unlike the fields around it.
        network = NetworkUtils2.getNetworkClass(context);
        // Set only the first time, so later changes to network do not reach networkText or toMap.
        if (networkText == null)
            networkText = String.valueOf(network);
        if (androidSdk == null)
            androidSdk = String.valueOf(sdkVersion);
        // Derived after versionCode is loaded; if versionCode is still 0 here, the text becomes
        // "0" and is kept even after versionCode is filled later.
        if (versionCodeText == null)
            versionCodeText = String.valueOf(versionCode);
        if (appName == null) {
            appName = getAppName(context);
        }

        Logger2.debug(" print %s", toLogString());
    }

    /**
     * LinkedHashMap keeps the insertion order below. Values can be null, for example appName when
     * the label lookup failed.
     */
    public static Map<String, String> toMap(Context context) {
        fillFields(context);

        Map<String, String> ret = new LinkedHashMap<>();

        ret.put("brand", brand);
        ret.put("model", model);
        ret.put("androidSdk", androidSdk);
        ret.put("fingerPrint", fingerPrint);
        ret.put("imei", imei);
        ret.put("androidId", androidId);
        ret.put("language", language);
        ret.put("country", country);
        ret.put("versionCode", versionCodeText);
        ret.put("versionName", versionName);
        ret.put("network", networkText);
        ret.put("avengineName", avengineName);
        ret.put("appName", appName);

        return ret;
    }

    /**
     * Uses the int fields sdkVersion, versionCode and network rather than their cached text forms;
     * a field not yet filled prints as "null" or 0.
     */
    public static String toLogString() {
        StringBuilder sb = new StringBuilder(512);
        sb.append("sdk:").append(sdkVersion).append("|");
        sb.append("imei:").append(imei).append("|");
        sb.append("brand:").append(brand).append("|");
        sb.append("model:").append(model).append("|");
        sb.append("lang:").append(language).append("|");
        sb.append("country:").append(country).append("|");
        sb.append("version code:").append(versionCode).append("|");
        sb.append("version name:").append(versionName).append("|");
        sb.append("network:").append(network).append("|");
        sb.append("androidId:").append(androidId).append("|");
        sb.append("fingerPrint:").append(fingerPrint);
        return sb.toString();
    }
}
