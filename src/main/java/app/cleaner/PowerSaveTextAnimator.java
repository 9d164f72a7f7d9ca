/*
 * Animation listener that cycles the activity's loading text through its dot frames. It uses the
 * animated integer value modulo the frame count, so with 4 frames a value of 5 shows frame 1.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

public class PowerSaveTextAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final PowerSaveMainActivity activity;
    public PowerSaveTextAnimator(PowerSaveMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int frame = (Integer) animation.getAnimatedValue();
        // With an empty frame array, the modulo by zero throws ArithmeticException.
        PowerSaveMainActivity.getLoadingText(activity).setText(PowerSaveMainActivity.getDotsFrames(activity)[frame % PowerSaveMainActivity.getDotsFrames(activity).length]);
    }
}
