package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity;

/**
 * When the temperature test has counted up to the measured value, starts cooling from it.
 */
public class TempTestEndListener extends AnimatorListenerAdapter {
    public final CoolDownMainActivity activity;
    public final float temperature;

    public TempTestEndListener(CoolDownMainActivity activity, float temperature) {
        this.activity = activity;
        this.temperature = temperature;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // onAnimationEnd also fires on cancel, so a closing page must not start the cooling.
        if (!activity.isFinishing()) {
            CoolDownMainActivity.beginTempRise(activity, temperature);
        }
    }
}
