package app.cleaner;

import com.lormeren.vjlvago.boacctshome.App;

/**
 * Runs once the user agrees (SdkContext.runReadyCallback): the SDK start App.onCreate skipped
 * without consent (App.initSdk, which opens the PrivacyGate first).
 */
public class LaunchCallback implements SdkContext.ReadyCallback {
    /**
     * The App is held so the SDK can start after consent, long after onCreate has returned.
     */
    public final App app;

    public LaunchCallback(App app) {
        this.app = app;
    }

    @Override
    public void onReady() {
        App.startSdk(app, app);
    }
}
