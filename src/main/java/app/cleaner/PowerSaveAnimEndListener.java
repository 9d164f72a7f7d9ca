/*
 * Opens the power-save clean result page when a view animation finishes; the start and repeat
 * callbacks do nothing.
 */
package app.cleaner;

import android.view.animation.Animation;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

public class PowerSaveAnimEndListener implements Animation.AnimationListener {
    public final PowerSaveMainActivity activity;

    public PowerSaveAnimEndListener(PowerSaveMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Called once at the final end, not per repeat.
        PowerSaveMainActivity.openCleanResult(activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
