/*
 * Dispatches the transition scene's result when the attached animation ends; since Android also
 * calls onAnimationEnd after a cancel, a cancelled animation dispatches it too.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daldedex.cleaner.biz_virus.VirusTransitionScenesActivity;

public class VirusTransitionScenesEndAdapter extends AnimatorListenerAdapter {
    public final VirusTransitionScenesActivity activity;

    public VirusTransitionScenesEndAdapter(VirusTransitionScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        VirusTransitionScenesActivity.invokeDispatchResult(activity);
    }
}
