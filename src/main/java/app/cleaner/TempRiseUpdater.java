package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity;

import java.util.Locale;

/**
 * Shows the temperature falling from the measured value by the cooled degrees; when the count is
 * complete the result page follows a second later.
 */
public class TempRiseUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final CoolDownMainActivity activity;
    public final float temperature;

    public TempRiseUpdater(CoolDownMainActivity activity, float temperature) {
        this.activity = activity;
        this.temperature = temperature;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is the degrees cooled so far, as a Float, so the animator must
        // produce floats.
        float cooled = (Float) animation.getAnimatedValue();
        // E.g. 42.0 measured and 3.5 cooled shows "38.5℃"; the locale decides the decimal
        // separator.
        String text = String.format(Locale.getDefault(), "%.1f", temperature - cooled) + "℃";
        CoolDownMainActivity.getPhoneTempView(activity).setText(CoolDownMainActivity.setTempText(activity, text));
        if (animation.getAnimatedFraction() >= 1f) {
            // The page may close within the second, so finishing is checked again when the delay
            // ends.
            CoolDownMainActivity.getMainHandler(activity).postDelayed(() -> {
                if (!activity.isFinishing()) {
                    CoolDownMainActivity.triggerResultPage(activity);
                }
            }, 1000L);
        }
    }
}
