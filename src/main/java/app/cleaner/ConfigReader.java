/*
 * Reads one typed value from a JSON object string, parsing the whole string on each call and
 * returning the default on any failure, such as null or malformed content, a missing key or a
 * value of the wrong type; e.g. readBoolean("{}", "x", true) gives true.
 */
package app.cleaner;

import org.json.JSONObject;

/**
 * 配置读取与转换
 */
public class ConfigReader {

    public static boolean readBoolean(String content, String key, boolean defValue) {
        try {
            JSONObject obj = new JSONObject(content);
            return obj.getBoolean(key);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static int readInt(String content, String key, int defValue) {
        try {
            JSONObject obj = new JSONObject(content);
            return obj.getInt(key);
        } catch (Exception e) {
        }
        return defValue;
    }

    public static long readLong(String content, String key, long defValue) {
        try {
            JSONObject obj = new JSONObject(content);
            return obj.getLong(key);
        } catch (Exception e) {
        }
        return defValue;
    }
}
