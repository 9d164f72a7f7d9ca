/*
 * Animator update listener that sets the activity's loading text to an entry of its loading-dots
 * array. It uses the animated value, which must be an Integer for the cast, as an index wrapped by
 * modulo. For example, value 5 over a 4-entry array shows entry 1.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

public class VirusTextUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final VirusMainActivityNew activity;

    public VirusTextUpdater(VirusMainActivityNew activity) {
        this.activity = activity;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int index = (int) animation.getAnimatedValue();
        VirusMainActivityNew.getLoadingText(activity).setText(VirusMainActivityNew.getLoadingDots(activity)[index % VirusMainActivityNew.getLoadingDots(activity).length]);
    }
}
