/*
 * Drives the power-save sweep one process per run: it stops the package at the current index,
 * shows a counter, adds that app's icon to the wrapper layout, starts the icon's fly-out animation
 * and raises the water-level view. The activity's public dotIndex is the shared cursor, and each
 * run advances it by one after its work. The next step is posted as the activity's dots runnable
 * on its UI handler 100 ms later, and once the cursor passes the end the wrapper fades out over
 * 500 ms.
 */
package app.cleaner;

import android.graphics.Typeface;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;
import com.daldedex.cleaner.biz_powersave.view.WaterLevelView;

public class PowerSaveIconAnimRunnable implements Runnable {
    public final PowerSaveMainActivity activity;

    public PowerSaveIconAnimRunnable(PowerSaveMainActivity activity) {
        this.activity = activity;
    }

    /** Shows the next process icon and reschedules itself; once all are shown, fades the wrapper out. */
    @Override
    public void run() {
        // The index must be below both the configured process count and the list size, so a list
        // shorter than the count ends the sweep early instead of reading past its end; a count of
        // zero goes straight to the fade-out.
        if (activity.dotIndex < PowerSaveMainActivity.getProcessCount(activity) && activity.dotIndex < PowerSaveMainActivity.getProcessList(activity).size()) {
            AppContext2.stopPackage(PowerSaveMainActivity.getProcessList(activity).get(activity.dotIndex).getPackageName(), 0);
            TextView scanText = PowerSaveMainActivity.getScanText(activity);
            // Style 1 is bold; size unit 0 means raw pixels, which is why 40 dp is converted
            // first.
            scanText.setTypeface(Typeface.defaultFromStyle(1));
            scanText.setTextSize(0, FormatUtils.dpToPx(40.0f));
            // Shows a one-based position: at dotIndex 2 with 5 processes the text reads 3/5.
            scanText.setText((activity.dotIndex + 1) + "/" + PowerSaveMainActivity.getProcessList(activity).size());
            ImageView iconView = new ImageView(activity);
            iconView.setLayoutParams(PowerSaveMainActivity.getIconLayoutParams(activity));
            PowerSaveMainActivity.getWrapperLayout(activity).addView(iconView);
            Log.d("PowerSaveMainActivity", "getIconAnim: " + activity.dotIndex + "  " + PowerSaveMainActivity.getProcessList(activity).get(activity.dotIndex).getAppName());
            Glide.with(activity).load(PowerSaveMainActivity.getProcessList(activity).get(activity.dotIndex).getIcon()).into(iconView);
            PowerSaveMainActivity.buildFlyOutAnimator(activity, iconView, activity.dotIndex).start();
            WaterLevelView waterLevelView = PowerSaveMainActivity.getWaterLevelView(activity);
            // Progress is the share already passed: with 4 processes, dotIndex 0 gives 0.0 and
            // dotIndex 3 gives 0.75.
            waterLevelView.setProgress((((float) activity.dotIndex) * 1.0f) / ((float) PowerSaveMainActivity.getProcessCount(activity)));
            PowerSaveMainActivity.getUiHandler(activity).postDelayed(PowerSaveMainActivity.getDotsRunnable(activity), (long) 100);
        } else {
            AnimationHelper.fadeOut(PowerSaveMainActivity.getWrapperLayout(activity), 500).setAnimationListener(new app.cleaner.PowerSaveAnimationListener(this));
        }
        // The increment also runs after the fade-out branch, so any further run takes that branch
        // again.
        activity.dotIndex++;
    }
}
