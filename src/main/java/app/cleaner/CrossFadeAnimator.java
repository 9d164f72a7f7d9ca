/*
 * Cross-fades two views by animating alpha, the outgoing one from 1 to 0 and the incoming one from
 * 0 to 1, then takes the outgoing view out of layout.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

public class CrossFadeAnimator
{
    public ObjectAnimator fadeOut = null;
    public ObjectAnimator fadeIn = null;

    public void crossFade(View fadeOutView, View fadeInView)
    {
        fadeOut = ObjectAnimator.ofFloat(fadeOutView, "alpha", 1f, 0f);
        fadeIn = ObjectAnimator.ofFloat(fadeInView, "alpha", 0f, 1f);

        fadeOut.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animator)
            {
                fadeOutView.setVisibility(View.GONE);
            }
        });

        // Both start together: the fade-in ends at 500 ms while the fade-out runs to 1800 ms, and
        // only then does its view go GONE.
        fadeOut.setDuration(1800L).start();
        fadeIn.setDuration(500).start();
    }
}
