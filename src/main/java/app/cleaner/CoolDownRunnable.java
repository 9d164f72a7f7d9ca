/*
 * Starts the cool-down temperature test with a random integer from the ad item source, widened to
 * float.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity;

public class CoolDownRunnable implements Runnable{
    public final CoolDownMainActivity activity;
    public CoolDownRunnable(CoolDownMainActivity ycMainActivity) {
        activity = ycMainActivity;
    }

    @Override
    public void run() {
        int value = AdItemSource.randomValue();
        CoolDownMainActivity.startTempTest(this.activity, value * 1.0f);
    }
}
