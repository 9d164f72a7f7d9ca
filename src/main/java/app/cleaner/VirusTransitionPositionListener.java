/*
 * Moves the text layout's absolute Y to each animated value. The cast needs an animator that
 * yields Float values, such as one built with ofFloat, or the update throws.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_virus.VirusTransitionScenesActivity;

public class VirusTransitionPositionListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusTransitionScenesActivity activity;

    public VirusTransitionPositionListener(VirusTransitionScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        VirusTransitionScenesActivity.getTextLayout(activity).setY(((float) valueAnimator.getAnimatedValue()));
    }
}
