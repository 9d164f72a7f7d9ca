/*
 * Shows each animator frame's value on the main virus page's app-count text with a percent sign,
 * so a value of 42 appears as 42%.
 */
package app.cleaner;

import android.animation.ValueAnimator;

import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

public class VirusMainProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final VirusMainActivityNew activity;

    public VirusMainProgressListener(VirusMainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator it) {
        VirusMainActivityNew.getAppCountText(activity).setText(it.getAnimatedValue().toString() + "%");
    }
}
