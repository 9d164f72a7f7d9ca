/*
 * Converts the screen width from pixels to dp and derives an ad card width by subtracting the
 * padding from both sides.
 */
package app.cleaner;

import android.content.Context;

/**
 * 广告尺寸工具类。
 */
public class AdSize {

    /**
     * 获取广告卡片宽度（dp）
     *
     * @param context 上下文
     * @param padding dp左右padding
     * @return 卡片宽度dp值
     */
    public static int getCardWidth(Context context, int padding) {
        float screenWidth = getScreenWidthDp(context.getApplicationContext());
        // For example, 393.2 dp with padding 16 gives 393 - 32 = 361.
        return (int) screenWidth - padding * 2;
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // A non-positive density is treated as 1, and adding 0.5 makes the later int cast round;
        // for example, 1080 px at density 2.75 gives 392.7 + 0.5 = 393.2.
        return context.getResources().getDisplayMetrics().widthPixels / (density <= 0.0f ? 1.0f : density) + 0.5f;
    }
}
