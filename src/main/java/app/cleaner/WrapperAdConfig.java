/*
 * Serves the raw "wrapper_ad_config" value from the active ConfigRegistry config and caches it
 * after the first read, with "{}" when the key is absent. The constructor passes itself to
 * register. onCompleted empties the cache, so the next readConfigJson reads the value again.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.text.TextUtils;

@SuppressLint("LongLogTag")
public class WrapperAdConfig extends BaseConfig implements SimpleCallback {
    public static WrapperAdConfig instance;
    public String configJson;

    public WrapperAdConfig() {
        super("wrapper_ad_config");
        register(this);
    }

    public static WrapperAdConfig getInstance() {
        if (instance == null) {
            synchronized (WrapperAdConfig.class) {
                if (instance == null) {
                    instance = new WrapperAdConfig();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCompleted() {
        configJson = "";
    }

    @Override
    public void registerKeys() {
        keys.add("wrapper_ad_config");
    }

    public String readConfigJson() {
        if (TextUtils.isEmpty(configJson)) {
            // An empty cache, whether at start or after onCompleted, triggers a fresh read from
            // the active config.
            configJson = ConfigRegistry.getActiveConfig().getString("wrapper_ad_config", "{}");
        }
        return configJson;
    }
}
