package app.cleaner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * OAID 读取工具类
 * <p>
 */
public class OaidProvider {

    // 拉取标志
    public static AtomicBoolean fetchStarted = new AtomicBoolean(false);

    // 另一个状态标志
    public static AtomicBoolean fetchFlag = new AtomicBoolean(false);

    // 已缓存的 OAID
    public static String oaid;

    /**
     * 获取 OAID
     * <p>
     *
     * @return OAID 字符串，如果未获取到则返回缓存值（可能为 null）
     */
    public static String getOaid() {
        // 内存缓存
        if (!StringUtils.isEmpty(oaid)) {
            // The in-memory value wins over every other source.
            return oaid;
        }

        // 尝试从 DeviceIdHelper 查询
        String cachedId = DeviceIdHelper.getCachedId();
        if (!StringUtils.isEmpty(cachedId)) {
            // A DeviceIdHelper value is returned but not copied into oaid.
            return cachedId;
        }

        // 从 SharedPreferences 获取持久化的 OAID
        UserPrefs prefs = UserPrefs.getPrefs("app_user_info", 0);
        String persistedOaid = prefs.getString("user_oaid", "");
        if (!StringUtils.isEmpty(persistedOaid)) {
            // Only a non-empty stored value replaces the cache.
            oaid = persistedOaid;
        }

        // Can return null when no source has a value.
        return oaid;
    }

    /**
     * 触发 OAID 拉取
     */
    public static void triggerFetch() {
        // The flag is only read here; nothing sets it.
        if (!fetchStarted.get()) {
        }
    }
}
