/*
 * Turns stored preference values into display text and flags, using fixed defaults when a key is
 * missing. For example, an absent "virus_boost_ram_space" yields "20%".
 */
package app.cleaner;

public class ScanStats {
    // 显示已优化应用数量
    public static String getLagOptAppCountText() {
        int count = PrefsStore.getInt("virus_lag_opt_app_count", 20);
        // Concatenating with "" gives plain decimal text, such as "20".
        return count + "";
    }

    // 显示优化内存空间百分比
    public static String getBoostRamSpaceText() {
        return PrefsStore.getInt("virus_boost_ram_space", 20) + "%";
    }

    // 显示日常运行性能提升百分比
    public static String getBoostPerformanceText() {
        return PrefsStore.getInt("virus_boost_performance", 30) + "%";
    }

    // 获取修复文件计数
    public static int getFixCount() {
        return PrefsStore.getInt("virus_fix_count", 1);
    }

    // 获取保存的使用时长
    public static String getUsedTime() {
        return PrefsStore.getString("virus_used_time", "");
    }

    // 检查使用时长是否超时（12小时）
    public static boolean isUsedTimeExpired() {
        long savedTime = PrefStore.getLong("virus_used_time_interval", 0L);
        long current = System.currentTimeMillis();
        // 43200000 ms is 12 hours, so a value saved at 1,000,000 expires once the clock passes
        // 44,200,000. A stored 0 counts as expired at once.
        if (savedTime == 0 || current > savedTime + 43200000L) {
            return true;
        }
        return false;
    }

    // 检查是否已使用
    public static boolean isUsed() {
        return PrefsStore.getBoolean("virus_used", false);
    }

    // 检查是否存在风险
    public static boolean hasRiskPending() {
        boolean paste = PrefsStore.getBoolean("virus_paste", false);
        boolean protect = PrefsStore.getBoolean("virus_protect", false);
        boolean address = PrefsStore.getBoolean("virus_address", false);

        // Returns true unless all three flags are true. A single flag that is missing, and so read
        // as false, is enough.
        if (!address || !protect || !paste) {
            return true;
        }
        return false;
    }
}
