/*
 * When the power-save scene animation ends, stops the banner view if one exists and, half a second
 * later, opens the result page through the activity's main handler.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daldedex.cleaner.biz_powersave.PowerSaveSceneActivity;

public class PowerSaveSceneAnimListener extends AnimatorListenerAdapter {
    public final PowerSaveSceneActivity activity;

    public PowerSaveSceneAnimListener(PowerSaveSceneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A missing banner is allowed; a present one is stopped before the delay starts.
        if (PowerSaveSceneActivity.getBannerView(activity) != null) {
            PowerSaveSceneActivity.getBannerView(activity).stop();
        }
        PowerSaveSceneActivity.getMainHandler(activity).postDelayed(() -> {
            // The result page opens only while the page still exists when the delay runs out.
            if (!activity.isDestroyed()) {
                PowerSaveSceneActivity.callOpenResultPage(activity);
            }
        }, 500L);
    }
}
