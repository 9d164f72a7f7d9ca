/*
 * Builds a horizontal enter animation for a view: three translations staged by start offset and a
 * fade, combined in one AnimationSet.
 */
package app.cleaner;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class SlideAnimations {
    public static AnimationSet createEnterAnimation() {
        // true makes the children share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        // Values are fractions of the view's own width: from one width right to 10% left, over 0
        // to 300 ms.
        TranslateAnimation slideIn = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -0.1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        slideIn.setDuration(300);
        slideIn.setInterpolator(new DecelerateInterpolator());
        slideIn.setStartOffset(0);

        // From 10% left to 10% right, starting at 300 ms for 50 ms.
        TranslateAnimation overshoot = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, -0.1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        overshoot.setStartOffset(300);
        overshoot.setInterpolator(new DecelerateInterpolator());
        overshoot.setDuration(50);

        // Back from 10% right to the resting position, starting at 350 ms.
        TranslateAnimation settle = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f
        );
        settle.setStartOffset(350);
        settle.setInterpolator(new DecelerateInterpolator());
        settle.setDuration(50);

        // Opacity rises from half to full across the whole 400 ms.
        AlphaAnimation fade = new AlphaAnimation(0.5f, 1.0f);
        fade.setDuration(400);
        fade.setInterpolator(new AccelerateDecelerateInterpolator());

        set.addAnimation(slideIn);
        set.addAnimation(overshoot);
        set.addAnimation(settle);
        set.addAnimation(fade);
        set.setDuration(400);

        return set;
    }
}
