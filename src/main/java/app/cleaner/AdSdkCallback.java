package app.cleaner;

import com.lormeren.vjlvago.boacctshome.App;

import java.util.HashMap;

/**
 * Passes the ad SDK's events to the stats sink; the SDK may report only with consent.
 */
public class AdSdkCallback implements AdSdkManager.Callback {
    public final App app;

    public AdSdkCallback(App app) {
        this.app = app;
    }

    @Override
    public void onEvent(String eventName, HashMap<String, Object> properties) {
        // SDK events go to the same sink as the app's own, under the SDK's event names.
        EventSender2.send(eventName, properties);
    }

    @Override
    public boolean isEnabled() {
        return PrivacyGate.isEnabled();
    }
}
