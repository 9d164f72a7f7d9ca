package app.cleaner;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备 ID 辅助工具
 * <p>
 * 提供设备标识支持判定，
 * 以及调用栈日志记录。
 */
public class DeviceIdHelper {

    public static AtomicBoolean checked = new AtomicBoolean(false);
    public static String cachedId;

    /**
     * 打印当前调用栈
     */
    public static void logStackTrace(String tag) {
        // The tag is not used; only the stack is printed.
        new Exception().printStackTrace();
    }

    /**
     * 获取已缓存的设备 ID
     */
    public static String getCachedId() {
        return cachedId;
    }

    /**
     * 判断当前系统是否支持设备唯一标识
     * <p>
     * 始终返回 true。
     */
    public static boolean isSupported() {
        // Always true, so in NetworkChangeReceiver the branches that depend on this being false
        // never run.
        return true;
    }
}
