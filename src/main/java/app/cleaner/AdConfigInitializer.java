/*
 * Decides whether ads may be requested: the first config delivery to an instance sets the shared
 * ready flag from a network check, and refresh repeats that check later but only ever turns ready
 * from false to true.
 */
package app.cleaner;

public class AdConfigInitializer implements AdConfigListener {
    /**
     * 广告描述信息
     */
    public static AdInfo info;
    /**
     * 是否就绪
     */
    public static volatile boolean ready;
    /**
     * 是否已完成初始化
     */
    public volatile boolean configLoaded;

    @Override
    public void onConfigLoaded(AdInfo info2) {
        // Stored on every call, even after configLoaded is set, so the latest info wins.
        info = info2;
        if (!configLoaded) {
            boolean available = NetworkChecker.isNetworkConnected();
            ready = available;
            //配置加载成功
            configLoaded = true;
        }
    }

    /**
     * 尚未就绪时重新检查，检查通过则设定ready
     */
    public static void refresh() {
        if (!ready) {
            boolean connected = NetworkChecker.isNetworkConnected();
            if (connected) {
                ready = true;
            }
        }
    }


}
