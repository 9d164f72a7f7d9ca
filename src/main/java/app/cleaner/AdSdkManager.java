/*
 * One-time SDK setup plus global settings: init registers the application, context, ad info and an
 * AdFactory-made config handler with AdContextHolder, then feeds the ad info to that handler; the
 * stored Callback is the master switch the ad loaders read.
 */
package app.cleaner;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>描述：广告sdk初始化以及参数配置</p>
 */
public class AdSdkManager {
    public static Callback callback;
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static String appId;
    public static String appKey;
    public static String channel;

    public static void init(Application application, AdInfo adInfo, Callback callback2) {
        // getAndSet lets only the first call take effect; later calls are ignored whole, including
        // their callback.
        if (!initialized.getAndSet(true)) {
            callback = callback2;
            AdContextHolder.setListener(adInfo);
            AdContextHolder.setApplication(application);
            AdContextHolder.setContext((Context) application);
            final AdConfigListener adConfigListener = AdFactory.createHandler();
            AdContextHolder.setHandler(adConfigListener);
            adConfigListener.onConfigLoaded(adInfo);
        }
    }


    public static String getAppId() {
        // TextUtils.isEmpty also treats null as empty, so these getters return "" instead of null.
        if (TextUtils.isEmpty(appId)) {
            return "";
        }
        return appId;
    }

    public static Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void onEvent(String eventName, HashMap<String, Object> properties);

        boolean isEnabled();
    }

    public static String getAppKey() {
        if (TextUtils.isEmpty(appKey)) {
            return "";
        }
        return appKey;
    }

    /**
     * Works independently of init and may be called at any time; channel has no getter here.
     */
    public static void setConfig(String str, String str2, String str3) {
        appId = str;
        appKey = str2;
        channel = str3;
    }

}
