/*
 * Animation listener that opens the power-save clean result when the animation ends; start and
 * repeat do nothing.
 */
package app.cleaner;

import android.view.animation.Animation;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

// animation listener that opens clean result page
public class PowerSaveAnimationListener implements Animation.AnimationListener {

        /**
         * Only its activity field is used, and it is read at animation end, not at construction.
         */
        public final PowerSaveIconAnimRunnable page;

        public PowerSaveAnimationListener(PowerSaveIconAnimRunnable page) {
            this.page = page;
        }

        @Override
        public void onAnimationStart(Animation animation) {
            // no-op
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // launch clean result page
            PowerSaveMainActivity.openCleanResult(page.activity);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
            // no-op
        }
    }
