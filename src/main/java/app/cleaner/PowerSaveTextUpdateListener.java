/*
 * Cycles the power-save scene's loading caption through the activity's dot-suffix strings, one per
 * animator frame, taking the animated integer modulo the array length so any value stays in range.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_powersave.PowerSaveSceneActivity;

public class PowerSaveTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PowerSaveSceneActivity activity;

    public PowerSaveTextUpdateListener(PowerSaveSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator it) {
        int index = ((Integer) it.getAnimatedValue()).intValue();
        PowerSaveSceneActivity.getLoadingText(activity).setText(PowerSaveSceneActivity.getDotSuffixes(activity)[index % PowerSaveSceneActivity.getDotSuffixes(activity).length]);
    }
}
