/*
 * Update listener that writes each animated value followed by a percent sign into the activity's
 * app count text, so a value of 42 shows as 42%.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScenesProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusMainScenesActivity activity;

    public VirusScenesProgressListener(VirusMainScenesActivity activity) { this.activity = activity; }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        VirusMainScenesActivity.getAppCountText(activity).setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
