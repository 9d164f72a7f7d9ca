package app.cleaner;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours the status bar of a page.
 */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * Paints the status bar with a colour resource.
     *
     * @param activity         the page
     * @param fitSystemWindows true keeps the page content below the status bar
     * @param colorRes         colour resource of the bar
     * @param lightIcons       true draws the bar's icons light (for a dark or saturated bar
     *                         colour), false draws them dark (API 23+)
     */
    public static void setStatusBarColor(Activity activity, boolean fitSystemWindows, int colorRes, boolean lightIcons) {
        // Window.setStatusBarColor exists only from Lollipop, so older systems keep their bar as
        // it is.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour, so that flag is cleared first; the bar
        // paints its own background only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = window.getDecorView();
            // Starts from the current flags so the other system UI flags stay as they were.
            int flags = decor.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR means dark icons, so it is cleared for light icons.
            if (lightIcons) {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setFitsSystemWindows(fitSystemWindows);
        }
    }
}
