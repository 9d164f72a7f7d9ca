/*
 * Responds to connectivity and Wi-Fi broadcasts. It schedules an activation request two minutes
 * later while activation has not succeeded, then decides whether to start an OAID fetch. The fetch
 * is gated, in order, by: a missing OAID, 30 seconds since launch, a connected network, a retry
 * cap and the retry interval. The retry count and interval are statics shared by all instances,
 * and the last attempt time is kept in preferences under init_network_time.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 网络状态变化广播接收器
 * <p>
 * 注册系统网络变化广播（CONNECTIVITY_CHANGE、WIFI_STATE_CHANGED、WIFI_STATE）。
 * 在满足前置条件时，触发 OAID 拉取。
 * <p>
 * 限流策略：
 * 连续重试超过 5 次后，将重试间隔提升到 30 分钟；
 * 超过 10 次后，不再触发。
 * 上次时间不在窗口内时重置计数器。
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    // 当前重试次数
    public static int retryCount = 0;

    // 重试间隔（默认 60 秒，满足条件后切换为 30 分钟）
    public static long retryIntervalMs = 60_000;

    // 工作线程（命名 "Activation_Network"）
    public HandlerThread workerThread = new HandlerThread("Activation_Network");

    // 工作线程的消息 Handler
    public Handler workerHandler;

    /**
     * Each instance starts its own HandlerThread before asking for its looper. getLooper waits for
     * a started thread, while an unstarted one would give no looper.
     */
    public NetworkChangeReceiver() {
        workerThread.start();
        workerHandler = new NetworkHandler(this, workerThread.getLooper());
    }

    /**
     * 注册网络变化广播接收器
     */
    public static void registerReceiver(NetworkChangeReceiver receiver) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        AppEnv.getApplication().registerReceiver(receiver, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 未激活时两分钟后触发激活请求
        if (!SdkContext.isAppForeground() && !workerHandler.hasMessages(1)) {
            // Message 1 is queued only if none is pending, so a burst of broadcasts produces a
            // single activation request 120000 ms later.
            workerHandler.sendEmptyMessageDelayed(1, 120_000);
        }

        // 设备支持且 OAID 非空，不作处理
        if (DeviceIdHelper.isSupported()) {
            // isSupported always returns true, so a non-empty OAID always ends handling here.
            if (!StringUtils.isEmpty(OaidProvider.getOaid())) {
                return;
            }
        }

        // 首次启动30秒内不处理
        long launchTime = ActivationInfo.instance.getLaunchTime();
        // Example: a launch time of 1000 ms and a current time of 25000 ms give 24000, which is
        // below 30000, so nothing happens yet.
        if (System.currentTimeMillis() - launchTime < 30_000) {
            return;
        }

        // 检查网络可用性
        if (!NetworkChecker.isNetworkConnected()) {
            return;
        }

        UserPrefs prefs = UserPrefs.getPrefs("app_user_info", 0);
        long lastNetworkTime = prefs.getLong("init_network_time", 0);

        // 不在激活窗口内，重置重试计数
        if (!RateLimiter.isWithinWindow(lastNetworkTime)) {
            // When RateLimiter judges the stored time to be outside its window, both the count and
            // the interval start over.
            retryCount = 0;
            retryIntervalMs = 60_000;
        }

        // 连续重试超过 10 次终止
        if (retryCount > 10) {
            // Each pass that gets past the interval check adds one to the count. After 11 such
            // passes inside one window the count is 11, and later broadcasts stop here.
            return;
        }
        // 连续重试超过 5 次，后续触发间隔为 30 分钟
        else if (retryCount > 5) {
            // From count 6 onward the interval is 1800000 ms, and it stays there until a window
            // reset.
            retryIntervalMs = 30 * 60 * 1000;
        }

        // 距离上次请求未满整间隔，不继续
        long currentTime = System.currentTimeMillis();
        long elapsed = currentTime - lastNetworkTime;
        // Example: a stored time of 0, meaning nothing was stored yet, makes elapsed equal to the
        // current time, which passes either interval.
        if (elapsed < retryIntervalMs) {
            return;
        }

        // 更新最后调用时间
        prefs.putLong("init_network_time", currentTime);
        // The time is stored and the count raised before the fetch, so every pass that gets this
        // far counts as an attempt, whatever the fetch does.
        retryCount++;

        // 设备不支持时打印调用栈
        if (!DeviceIdHelper.isSupported()) {
            DeviceIdHelper.logStackTrace(SdkContext.getDeviceInfo().getSerialNumber());
        }

        // 缺少 OAID 时触发一次拉取
        boolean hasOaid = !StringUtils.isEmpty(OaidProvider.getOaid());
        if (!hasOaid) {
            // Runs while the OAID is still empty, so the missing value is pulled.
            OaidProvider.triggerFetch();
        }
    }
}
