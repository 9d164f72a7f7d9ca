/*
 * Passes the end of a ShiftyTextView count animation to the view's OnEndListener, if one is set; a
 * cancelled animator also ends here.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class TextEndListener extends AnimatorListenerAdapter {
    public final ShiftyTextView textView;

    public TextEndListener(ShiftyTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (textView.listener != null) {
            textView.listener.onEnd();
        }
    }
}
