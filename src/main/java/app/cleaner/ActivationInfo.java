package app.cleaner;

/**
 * 激活信息实体
 * <p>
 * 封装激活所需的设备信息、用户 ID 等。
 * 缓存设备标识以避免重复计算。
 */
public class ActivationInfo implements InfoSource, IdentitySource {

    /**
     * All of these caches start as StringUtils.defaultString, and getDeviceId refills its cache
     * while it tests empty.
     */
    public static String channel = StringUtils.defaultString;

    // 缓存的设备标识
    public static String deviceIdCache = StringUtils.defaultString;

    public static String userIdCache = StringUtils.defaultString;

    // 缓存值（-1 表示未初始化），作为 lastversioncode 写入
    public static int simCount = -1;

    // -1 表示未初始化
    public static int cachedSimIndex = -1;

    public static String emptyValue = StringUtils.defaultString;

    // 单例实例
    public static ActivationInfo instance = new ActivationInfo();

    /**
     * 获取缓存值（首次从 PackageUtils 读取）: this app's version code, sent as app_version_code
     */
    public int getSimCount() {
        // Only -1 triggers a lookup, so a 0 read once is cached and not read again.
        if (simCount == -1) {
            simCount = PackageUtils.getAppVersionCode();
        }
        return simCount;
    }

    /**
     * 获取有效的设备信息 ID
     */
    public String getDeviceInfoId() {
        // Throws if SdkContext.init has not supplied deviceInfo.
        return SdkContext.getDeviceInfo().getDeviceId();
    }

    /**
     * 获取启动时间戳
     */
    public long getLaunchTime() {
        // Not cached; every call asks PackageUtils again for the first install time.
        long installTime = PackageUtils.getFirstInstallTime();
        if (installTime > 0) {
            return installTime;
        }
        // 0 means the install time is unknown; the first launch recorded here stands in for it.
        long firstLaunch = PrefStore.getLong("first_launch_time", 0L);
        if (firstLaunch == 0L) {
            firstLaunch = System.currentTimeMillis();
            PrefStore.putLong("first_launch_time", firstLaunch);
        }
        return firstLaunch;
    }

    /**
     * 获取设备标识（带缓存）
     */
    public String getDeviceId() {
        // An empty result leaves the cache empty, so the next call looks again. The value is this
        // app's package name, sent as package_name.
        if (StringUtils.isEmpty(deviceIdCache)) {
            deviceIdCache = PackageUtils.getPackageName2();
        }
        return deviceIdCache;
    }

    /**
     * 获取用户唯一 ID
     * <p>
     */
    public String getUserId() {
        // 测试模式下返回固定值
        if (AppEnv.isTestMode()) {
            // Test mode takes priority over any real ID.
            return "ceshi";
        }
        // 优先使用 ANDROID_ID
        String androidId = SdkContext.getDeviceInfo().getAndroidId();
        // An empty ANDROID_ID falls through to the injected provider, which must then be set.
        if (!StringUtils.isEmpty(androidId)) {
            return androidId;
        }
        // 使用上游提供的 ID
        return SdkContext.getIdProvider().getId();
    }
}
