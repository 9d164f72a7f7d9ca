/*
 * Returns the default display's height or width in pixels, or -1 when no window service is
 * available.
 */
package app.cleaner;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

public final class ScreenMetrics {

    public ScreenMetrics() {
    }

    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) AppContext3.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point point = new Point();
        // From API 17, getRealSize reports the full physical size including system bars, while
        // older versions use getSize, which excludes them; both follow the current rotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) AppContext3.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return -1;
        }

        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }

        return point.x;
    }
}
