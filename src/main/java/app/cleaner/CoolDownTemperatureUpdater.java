/*
 * Updates the phone temperature label on each animation frame, showing the animated value with one
 * decimal and a Celsius sign.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity;

public class CoolDownTemperatureUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CoolDownMainActivity activity;
    public CoolDownTemperatureUpdater(CoolDownMainActivity coolDownMainActivity) {
        activity = coolDownMainActivity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float animator. A value of 36.47f prints as "36.5", with the default
        // locale's decimal separator.
        String tempStr = String.format("%.1f", Double.valueOf(String.valueOf((float) animation.getAnimatedValue())));
        CoolDownMainActivity.getPhoneTempView(activity).setText(tempStr + "℃");
    }
}
