/*
 * Listener that hides one row of a container: when the attached animation starts it slides every
 * later row up, and when it ends the row turns INVISIBLE, which keeps its layout space.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class VirusItemHideAnimator extends AnimatorListenerAdapter {
    public final int index;
    public final View view;
    public final ViewGroup container;

    public VirusItemHideAnimator(int index, View view, ViewGroup container) {
        this.index = index;
        this.view = view;
        this.container = container;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        // Shifts every following row up by one row height.
        for (int i = this.index + 1; i < this.container.getChildCount(); i++) {
            // Each later row moves from index to index+1 row heights up, using the hidden view's
            // height: for index 2 and height 100 px it goes from -200 to -300, starting 200 ms in
            // and taking 500 ms.
            ObjectAnimator translationAnim = ObjectAnimator.ofFloat(
                    this.container.getChildAt(i), View.TRANSLATION_Y,
                    -(this.view.getHeight() * this.index),
                    -(this.view.getHeight() * (this.index + 1)));
            translationAnim.setDuration(500L);
            translationAnim.setStartDelay(200L);
            translationAnim.start();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.view.setVisibility(View.INVISIBLE);
    }
}
