/*
 * An animator listener that cycles the activity's loading text through its dot suffix strings as
 * the animated integer changes.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScanTextAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final VirusMainScenesActivity activity;

    public VirusScanTextAnimator(VirusMainScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The modulo wraps the value into the array; for example, value 5 with three suffixes
        // shows index 2. A non-Integer animated value would make the cast throw.
        int value = (Integer) animator.getAnimatedValue();
        VirusMainScenesActivity.getLoadingText(activity)
            .setText(VirusMainScenesActivity.getDotSuffixes(activity)[value % VirusMainScenesActivity.getDotSuffixes(activity).length]);
    }
}
