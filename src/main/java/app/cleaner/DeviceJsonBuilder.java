/*
 * Builds two JSON objects from fresh DeviceInfo getter calls: a device header with short keys and
 * a single-key uid object. Because nothing is cached, the timestamp and network type reflect the
 * moment of each call. A JSONException during the puts keeps the partly filled object, and any
 * other exception returns null.
 */
package app.cleaner;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceJsonBuilder {
    public static JSONObject buildDeviceJson(Context context) {
        try {
            JSONObject deviceJson = new JSONObject();
            try {
                // The values for keys "ve", "vn", "l" and "o" come from the stateless getters, not
                // from the fields that fillFields caches.
                deviceJson.put("ve", DeviceInfo.getAppVersionCode(context));
                deviceJson.put("vn", DeviceInfo.getAppVersionName(context));
                deviceJson.put("l", DeviceInfo.getLanguage2());
                deviceJson.put("s", DeviceInfo.getPackageName(context));
                deviceJson.put("o", DeviceInfo.getOsVersion());
                deviceJson.put("p", DeviceInfo.getCountry2());
                deviceJson.put("m", DeviceInfo.getModel());
                deviceJson.put("_b", DeviceInfo.getBrand());
                deviceJson.put("t", DeviceInfo.getTimestamp());
                deviceJson.put("ai", DeviceInfo.getAppId());
                deviceJson.put("sv", DeviceInfo.getSdkVersion());
                deviceJson.put("nw", DeviceInfo.getNetworkType(context));
                deviceJson.put("hw", DeviceInfo.getScreenResolution(context));
                deviceJson.put("ad", DeviceInfo.getAndroidId(context));
                deviceJson.put("mc", DeviceInfo.getMacAddress2(context));
                // These five keys hold fixed values, "0" strings and 0.0 doubles, not device data.
                deviceJson.put("me", "0");
                deviceJson.put("im", "0");
                deviceJson.put("g", "0");
                deviceJson.put("ln", 0.0);
                deviceJson.put("la", 0.0);
            }catch(JSONException e) {
                e.printStackTrace();
            }
            return deviceJson;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static JSONObject buildUidJson(Context context) {
        try {
            JSONObject uidJson = new JSONObject();
            try {
                // The uid is the Android ID followed by the MAC address or "0", as built by
                // getDeviceUid.
                uidJson.put("uid", DeviceInfo.getDeviceUid(context));
            }catch(JSONException e) {
                e.printStackTrace();
            }
            return uidJson;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
