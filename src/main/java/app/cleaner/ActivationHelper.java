package app.cleaner;

/**
 * Starts the install activation once the user agreed or the start-up timeout passed: one activation
 * request now, and the network receiver that repeats it when connectivity changes.
 */
public class ActivationHelper {
    public static volatile ActivationHelper instance;

    public Object receiverOwner;

    public static ActivationHelper getInstance() {
        if (instance == null) {
            synchronized (ActivationHelper.class) {
                if (instance == null) {
                    instance = new ActivationHelper();
                }
            }
        }
        return instance;
    }

    public synchronized void activate() {
        // Registers the network receiver once per application object, so repeated activate calls
        // do not register it twice.
        if (receiverOwner != AppEnv.getApplication()) {
            receiverOwner = AppEnv.getApplication();
            NetworkChangeReceiver.registerReceiver(AppLaunchHelper.networkReceiver);
        }
        // The request is sent here only while isAppForeground answers false.
        if (!SdkContext.isAppForeground()) {
            SdkContext.requestActivation();
        }
    }
}
