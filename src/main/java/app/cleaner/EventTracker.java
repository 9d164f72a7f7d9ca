/*
 * Entry point for event reporting. init validates and stores the app id, keeps the application
 * context, and hands the dispatcher the device header as a JSON string and the uid object.
 * trackEvent only works after init has set appContext. It wraps the current device header and a
 * one-event array into {"he": header, "d": {"et": events}} and passes the result to the
 * dispatcher.
 */
package app.cleaner;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventTracker {
    /**
     * Checked by both init and trackEvent; when false, both do nothing beyond the appId check in
     * init.
     */
    public static boolean enabled = true; // 是否启用BI
    /**
     * Null until init runs, and trackEvent treats null as "not initialised".
     */
    public static Context appContext = null;

    /**
     *
     * @param context : The context of the activity or application
     * @param appId : The id of the app need be set.
     */
    public static void init(Context context,String appId) {
        // The check runs before enabled is read, so an empty appId throws even when tracking is
        // disabled.
        if(TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("The appId of BI can not be null!");
        }

        // appId and appContext are set before the dispatcher call, so if that call throws,
        // trackEvent can still send events.
        try {
            if(enabled) {
                DeviceInfo.setAppId(appId); // set app id
                /** get applicationContext */
                appContext = context.getApplicationContext();
                /** initialize the dispatcher with the device json and the uid json */
                BiEventDispatcher.init(context,context.getPackageName(),DeviceJsonBuilder.buildDeviceJson(appContext).toString(),DeviceJsonBuilder.buildUidJson(appContext));
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Returns an array holding one event object. Its "ett" is the time in whole seconds, so
     * 12345678 ms becomes "12345".
     */
    public static JSONArray buildEventJson(String eventName, Map<String, String> args) {
        try {
            String ett = Long.toString(System.currentTimeMillis() / 1000);
            JSONArray eventJsonArray = new JSONArray();
            JSONObject eventJson = new JSONObject();
            JSONArray rltJsonArray = new JSONArray();
            eventJson.put("en",eventName);
            eventJson.put("ett",ett);
            eventJson.put("prop","");
            eventJson.put("fir","");
            eventJson.put("io","");
            // Null or empty args still produce one rlt entry with empty strings, so rlt is never
            // an empty array.
            if(args == null || args.isEmpty()) {
                JSONObject paramsJson = new JSONObject();
                paramsJson.put("nae","");
                paramsJson.put("vae","");
                paramsJson.put("vpe","");
                rltJsonArray.put(paramsJson);
                eventJson.put("rlt", rltJsonArray);
                eventJsonArray.put(eventJson);
                return eventJsonArray;
            }
            // Each entry becomes {"nae": key, "vae": value, "vpe": "string"}, in the map's
            // iteration order.
            for (Map.Entry<String, String> entry : args.entrySet()) {
                JSONObject paramsJson = new JSONObject();
                paramsJson.put("nae",entry.getKey());
                paramsJson.put("vae",entry.getValue());
                paramsJson.put("vpe","string");
                rltJsonArray.put(paramsJson);
            }
            eventJson.put("rlt", rltJsonArray);
            eventJsonArray.put(eventJson);
            return eventJsonArray;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The device header is rebuilt for every event, so its timestamp and network type are current.
     */
    public static void trackEvent(String eventName, Map<String, String> args) {
        /** if track not init yet exit this method */
        if(!enabled || appContext == null) return;

        try {
            JSONObject rootJson = new JSONObject();
            JSONObject deviceJson = DeviceJsonBuilder.buildDeviceJson(appContext);
            JSONObject d = new JSONObject();
            JSONArray eventArray = buildEventJson(eventName,args);
            // A null result from buildEventJson drops the event without dispatching anything.
            if (eventArray != null) {
                /** add head json */
                rootJson.put("he",deviceJson);
                /** add event json */
                d.put("et",eventArray);

                rootJson.put("d",d);
                /** hand the json to the dispatcher */
                BiEventDispatcher.getInstance().dispatch(rootJson);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

}
