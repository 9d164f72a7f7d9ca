/*
 * Animator listener that sets its view to GONE once the animation it is attached to ends, which
 * also happens after a cancel.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class HideOnAnimEnd extends AnimatorListenerAdapter {
    public final CrossFadeAnimator host;
    public final View view;

    public HideOnAnimEnd(CrossFadeAnimator host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
    }
}
