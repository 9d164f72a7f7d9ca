package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daldedex.cleaner.biz_virus.VirusTransitionScenesActivity;

/**
 * When the fixing progress reaches 100%, the items are recorded as fixed and the success animation
 * plays (its end opens the result page).
 */
public class VirusTransitionScenesProgressAdapter extends AnimatorListenerAdapter {
    public final VirusTransitionScenesActivity activity;

    public VirusTransitionScenesProgressAdapter(VirusTransitionScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancel while the page closes also ends the animator; then the success animation does
        // not start.
        if (activity.isFinishing()) {
            return;
        }
        activity.hideFirstAnimation();
    }
}
