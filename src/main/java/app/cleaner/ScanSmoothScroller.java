package app.cleaner;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolls an app list smoothly until the target item lines up with the list's start.
 */
public class ScanSmoothScroller extends LinearSmoothScroller {
    public ScanSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public int getHorizontalSnapPreference() {
        // Aligns the target with the list's left or top edge, whichever way the list scrolls.
        return SNAP_TO_START;
    }

    @Override
    public int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }

    /**
     * At 420 dpi each pixel takes about 0.24 ms, four times the default of about 0.06 ms.
     */
    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Slower than the default 25 ms per inch, so the rows can be followed as they arrive.
        return 100f / displayMetrics.densityDpi;
    }
}
