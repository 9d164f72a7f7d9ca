/*
 * Records the activation result in SdkContext: a success sets the shared flag to true, and an
 * error sets it to false.
 */
package app.cleaner;

/**
 * 激活结果回调
 * <p>
 */
public class ActivationResultListener implements ActivationClient.Callback {

    @Override
    public void onSuccess(String ip, long timestamp) {
        SdkContext.setAppForeground(true);
    }

    @Override
    public void onError(Exception e) {
        SdkContext.setAppForeground(false);
    }
}
