/*
 * Keeps a VirusTransitionScenesActivity reference and overrides cancel and end with empty bodies,
 * so an animator it is attached to runs with no extra action from this listener.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daldedex.cleaner.biz_virus.VirusTransitionScenesActivity;

public class VirusTransitionScenesAnimatorAdapter extends AnimatorListenerAdapter {
    public final VirusTransitionScenesActivity activity;

    public VirusTransitionScenesAnimatorAdapter(VirusTransitionScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }
}
