package app.cleaner;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity;
import com.daldedex.cleaner.biz_cooldown.view.CoolDownSnowView;

/**
 * Lets snow fall over the cool-down screen once the snow view has its size.
 */
public class SnowStartRunnable implements Runnable {
    public final CoolDownMainActivity activity;

    public SnowStartRunnable(CoolDownMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CoolDownSnowView snowView = CoolDownMainActivity.getSnowView(activity);
        // The view may be gone or the screen closing by the time this runs; then no snow starts.
        if (snowView == null || activity.isFinishing()) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(activity, R.drawable.cooldown_snowflake);
        // Flake bitmaps are 12 dp square, so 36 px at density 3.
        int size = (int) (activity.getResources().getDisplayMetrics().density * 12);
        SnowFlake.Builder builder = new SnowFlake.Builder(drawable)
                .setBitmapScale(size, size, true)
                .setSize(6, true)
                .setMotion(40, true, true);
        snowView.addSnows(builder.build(), 40);
        // The fall runs for the three seconds of cooling.
        snowView.setAnimEndTimeOfScoend(3);
    }
}
