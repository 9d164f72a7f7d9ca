/*
 * Reacts to scene events by handling a home-key press on the activity and then marking that press
 * as having happened; every other event value is ignored.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

import com.daldedex.cleaner.biz_optimization.OptimizationScenesActivity;

/**
 * HOME键观察者
 */
public class HomeKeyObserver implements Observer<SceneEvent> {
    
    public final OptimizationScenesActivity activity;

    public HomeKeyObserver(OptimizationScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SceneEvent sceneEvent) {
        // Enum values are compared by identity, so a null event fails this test instead of
        // throwing.
        if (sceneEvent == SceneEvent.HOME_KEY) {
            OptimizationScenesActivity.handleHomeKey(activity);
            // The flag is set only after handleHomeKey returns, so that call runs while the flag
            // still holds its earlier value.
            OptimizationScenesActivity.setHomeKeyPressed(activity, true);
        }
    }
}
