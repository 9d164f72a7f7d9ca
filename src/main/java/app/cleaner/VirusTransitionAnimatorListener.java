package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daldedex.cleaner.biz_virus.VirusTransitionActivity;

/**
 * When the fixing progress reaches 100%, the items are recorded as fixed and the result page opens.
 */
public class VirusTransitionAnimatorListener extends AnimatorListenerAdapter {
    /**
     * The listener keeps the page for as long as the animator holds it.
     */
    public final VirusTransitionActivity activity;

    public VirusTransitionAnimatorListener(VirusTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancel from onDestroy also ends the animator; a closing page opens nothing.
        if (activity.isFinishing()) {
            return;
        }
        // Reached only on an end while the page is still open, so a closing page opens no result.
        activity.skipToResult();
    }
}
