package app.cleaner;

/**
 * Result types of an activation request.
 */
public class ActivationClient {

    public interface Callback {
        /** ip: this device's address on the active network; timestamp: when activation succeeded. */
        void onSuccess(String ip, long timestamp);

        /**
         * Called instead of onSuccess when the activation attempt throws, with that exception.
         */
        void onError(Exception e);
    }
}
