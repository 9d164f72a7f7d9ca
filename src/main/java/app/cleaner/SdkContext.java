/*
 * Holds process-wide static state: the injected application, device info and ID provider, the
 * ready callback and hook, and the activation and timeout flags. init must run first, because
 * start3, initStartup and the device-info getters dereference deviceInfo. start3 then stores the
 * callbacks, logs startup, and when the feature flag is on requests activation and records install
 * timestamps. Activation results come back through ActivationResultListener, which sets the flag
 * NetworkChangeReceiver reads.
 */
package app.cleaner;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;

/**
 * SDK 全局上下文
 * <p>
 * 管理 SDK 初始化、设备信息、用户协议状态、激活状态等核心数据。
 */
public class SdkContext {

    // Application 上下文
    public static Context appContext;

    // Application 引用
    public static Application application;

    // 设备信息（由上游注入）
    public static DeviceInfo5 deviceInfo;

    // ID 提供者（由上游注入）
    public static IdProvider idProvider;

    // 钩子
    public static Hook hook;

    // 初始化完成回调
    public static ReadyCallback initCallback;

    // 启动时间是否超时标记
    public static boolean timeoutReached;

    // 激活是否成功
    public static boolean appForeground;

    /**
     * 初始化 SDK，注入核心上下文
     * <p>
     *
     * @param app        Application 实例
     * @param deviceInfo 设备信息
     * @param idProvider ID 提供者
     */
    public static void init(Application app, DeviceInfo5 deviceInfo, IdProvider idProvider) {
        application = app;
        appContext = app;
        SdkContext.deviceInfo = deviceInfo;
        SdkContext.idProvider = idProvider;

        // The statics above are assigned before AppEnv and startup run, so SdkContext getters
        // called during those steps already see the injected values.
        AppEnv.init(application, deviceInfo.getMacAddress());

        // The serial number is passed in, but startup ignores its argument and only records the
        // first launch version.
        AppLaunchHelper.startup(deviceInfo.getSerialNumber());
    }

    /**
     * 启动流程入口
     * <p>
     *
     * @param callback 初始化完成回调
     * @param hook     钩子
     */
    public static void start3(ReadyCallback callback, Hook hook) {
        SdkContext.initCallback = callback;
        SdkContext.hook = hook;

        // 启动后台线程，设置优先级
        new Thread(() -> android.os.Process.setThreadPriority(10)).start();

        initStartup();

        // 首次时记录两个时间戳
        if (FeatureFlags.isInsTrackingEnabled()) {
            // Activation is requested before the timestamps are checked, on every start3 call
            // while the flag is on.
            requestActivation();
            long pho_time = PrefStore.getLong("ins_pho_time", 0l);
            long new_time = PrefStore.getLong("ins_new_time", 0l);
            // Both stored values must be 0, so the pair is written only once. elapsedRealtime
            // counts from device boot, while currentTimeMillis is wall-clock time.
            if (pho_time == 0 && new_time == 0) {
                PrefStore.putLong("ins_pho_time", SystemClock.elapsedRealtime());
                PrefStore.putLong("ins_new_time", System.currentTimeMillis());
            }
        }

    }

    /**
     * 启动时的初始化逻辑
     */
    public static void initStartup() {
        AppLaunchHelper.logEvent(deviceInfo.getSerialNumber(), deviceInfo.getOaid());
    }

    /**
     * 触发激活请求
     * <p>
     */
    public static void requestActivation() {
        // A new ActivationResultListener object is created on every call.
        ActivationManager.getInstance().addResultListener(new ActivationResultListener());
    }

    /**
     * 运行初始化完成回调
     * <p>
     */
    public static void runReadyCallback() {
        // 标记用户已同意
        AppLaunchHelper.setUserAgreed();

        // The agreement flag is stored even when no callback was registered.
        if (initCallback != null) {
            initCallback.onReady();
        }
    }

    /**
     * 检查启动是否超时（60 秒）
     */
    public static boolean checkTimeout() {
        // Once true, the flag stays true and the launch time is no longer read. Example: with
        // launch at 0 ms, a call at 59999 ms returns false, and a call at 60000 ms sets it true
        // for good.
        if (!timeoutReached) {
            timeoutReached = System.currentTimeMillis() - getLaunchTime() >= 60_000;
        }
        return timeoutReached;
    }

    // ---------- Getters ----------

    /**
     * 获取 Application 引用
     */
    public static Application getApplication() {
        return application;
    }

    /**
     * 获取 Context
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * 获取设备信息
     */
    public static DeviceInfo5 getDeviceInfo() {
        return deviceInfo;
    }

    /**
     * 获取 ID 提供者
     */
    public static IdProvider getIdProvider() {
        return idProvider;
    }

    /**
     * 获取启动时间
     */
    public static long getLaunchTime() {
        // Delegates to ActivationInfo, which prefers the package's first install time and
        // otherwise falls back to a stored first-launch time.
        return ActivationInfo.instance.getLaunchTime();
    }

    /**
     * 获取应用 ID
     */
    public static String getAppId() {
        return AppEnv.getAppKey();
    }

    /**
     * 激活是否成功
     */
    public static boolean isAppForeground() {
        // Returns the last outcome recorded by ActivationResultListener. It is false until a
        // success arrives, and an error sets it back to false.
        return appForeground;
    }

    /**
     * 设置激活是否成功
     */
    public static boolean setAppForeground(boolean appForeground) {
        SdkContext.appForeground = appForeground;
        // Returns the value just stored, not the previous one.
        return appForeground;
    }

    /**
     * 设备唯一标识
     * <p>
     */
    public static String getDeviceIdentifier() {
        // Gives the user ID from ActivationInfo: a fixed value in test mode, otherwise a non-empty
        // ANDROID_ID, otherwise the injected IdProvider's ID.
        return ActivationInfo.instance.getUserId();
    }

    /**
     * 用户是否已同意
     */
    public static boolean isUserAgreed() {
        return AppLaunchHelper.isUserAgreed();
    }

    // ---------- 内部接口定义 ----------

    /**
     * 初始化完成回调接口
     */
    public interface ReadyCallback {
        void onReady();
    }

    /**
     * ID 提供者接口
     */
    public interface IdProvider {
        String getId();
    }

    /**
     * 钩子接口
     */
    public interface Hook {
    }
}
