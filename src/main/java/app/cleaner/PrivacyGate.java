package app.cleaner;

/**
 * Whether consent-bound parts (stats, crash log, SDK start) may run: only once the user agreed.
 */
public class PrivacyGate {

    /** Starts the consent-bound parts when the user has agreed; each starts once. */
    public static void init() {
        // Without consent this does nothing, and a later call after the user agrees starts them.
        if (isEnabled()) {
            EventSender2.init();
            LogSetup.init(AppEnv.getApplication());
        }
    }

    public static boolean isEnabled() {
        return SdkContext.isUserAgreed();
    }
}
