package app.cleaner;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

/**
 * Display sizes taken from the resources and window a view is shown in (bottom tab bar, loading
 * drawable).
 */
public final class Dp {

    private Dp() {
    }

    /** A dp size in whole pixels for the given resources' density. */
    public static int toPx(float dp, Resources resources) {
        // The cast truncates: 10 dp at density 2.625 is 26.25, so it becomes 26 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /** The width in pixels of the display the context's window is on. */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Without a window manager, the width comes from the resources' display metrics.
        if (wm == null) {
            return context.getResources().getDisplayMetrics().widthPixels;
        }
        DisplayMetrics metrics = new DisplayMetrics();
        // The default display's width in the current orientation.
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
