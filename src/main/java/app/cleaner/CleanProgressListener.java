/*
 * Updates the debris activity's text on each frame of the cleaning animation, showing a percentage
 * and a randomly chosen debris path.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;

import com.daldedex.spacefile.empty.SpaceDebrisActivity;

public class CleanProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final SpaceDebrisActivity activity;

    public CleanProgressListener(SpaceDebrisActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onAnimationUpdate(ValueAnimator animation) {
        // With no entries, nextInt below would throw for a bound of 0, so nothing is updated.
        if (SpaceDebrisActivity.getDebrisEntries(activity).isEmpty()) {
            return;
        }
        // The animated fraction from 0.0 to 1.0 becomes a whole percent, e.g. 0.437 gives 43.
        // Nothing changes until the value passes 25, so the scan text stays for the first quarter.
        int progress = (int) (100.0f * animation.getAnimatedFraction());
        if (progress > 25) {
            int randomIndex = SpaceDebrisActivity.getRandom(activity).nextInt(SpaceDebrisActivity.getDebrisEntries(activity).size());
            SpaceDebrisActivity.getDebrisSizeText(activity).setText("已清理" + progress + "%");
            String path = ((FileItem) SpaceDebrisActivity.getDebrisEntries(activity).get(randomIndex)).path;
            SpaceDebrisActivity.getPathText(activity).setText("清理中：" + path);
        }
    }
}
