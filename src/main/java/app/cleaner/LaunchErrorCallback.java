package app.cleaner;

import com.lormeren.vjlvago.boacctshome.App;

/**
 * The start-up hook App hands to SdkContext.start3; SdkContext only keeps it.
 */
public class LaunchErrorCallback implements SdkContext.Hook {
    /**
     * This is the App the hook was created for. It is set once and never reassigned.
     */
    public final App app;

    public LaunchErrorCallback(App app) {
        this.app = app;
    }
}
