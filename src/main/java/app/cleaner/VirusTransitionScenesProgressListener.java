/*
 * Writes each animated value plus a percent sign into the app count text of
 * VirusTransitionScenesActivity once per animation frame, so 60 becomes 60%.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_virus.VirusTransitionScenesActivity;

public class VirusTransitionScenesProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusTransitionScenesActivity activity;

    public VirusTransitionScenesProgressListener(VirusTransitionScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        VirusTransitionScenesActivity.getAppCountText(activity).setText(valueAnimator.getAnimatedValue().toString() + "%");
    }
}
