/*
 * Shows each animated value with a percent sign in the app count text of VirusTransitionActivity,
 * so an animated value of 80 appears as 80%.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_virus.VirusTransitionActivity;

public class VirusTransitionProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusTransitionActivity activity;

    public VirusTransitionProgressListener(VirusTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        VirusTransitionActivity.getAppCountText(activity).setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
