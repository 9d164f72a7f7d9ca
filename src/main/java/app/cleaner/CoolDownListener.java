/*
 * Passes cool-down progress to the activity as a float temperature-test value. On completion it
 * detaches itself from the controller before running it and ignores the returned process list.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity;

import java.util.List;

public class CoolDownListener implements CoolDownCallback{
    public final CoolDownMainActivity activity;
    public final CoolDownController handler;
    public CoolDownListener(CoolDownMainActivity coolDownMainActivity, CoolDownController coolDownController) {
        activity = coolDownMainActivity;
        handler = coolDownController;
    }

    @Override
    public void onProgress(int progress) {
        CoolDownMainActivity.startTempTest(activity, progress * 1.0f);
    }

    @Override
    public void onComplete(List<ProcessInfo> processInfoList) {
        // Removed before execute, so this listener reacts to completion only once.
        handler.removeListener(this);
        handler.execute();
    }
}
