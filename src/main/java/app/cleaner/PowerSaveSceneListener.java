/*
 * Observes scene events on the power-save scene: a home-key event asks the activity to try opening
 * the result and then marks its timeout as reached, while other events are ignored.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

import com.daldedex.cleaner.biz_powersave.PowerSaveSceneActivity;

public class PowerSaveSceneListener implements Observer<SceneEvent> {
    public final PowerSaveSceneActivity activity;

    public PowerSaveSceneListener(PowerSaveSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SceneEvent it) {
        if (it == SceneEvent.HOME_KEY) {
            PowerSaveSceneActivity.callTryOpenResult(activity);
            PowerSaveSceneActivity.setTimeoutReached(activity, true);
        }
    }
}
