/*
 * Observer on scene events that, for the home-key event only, runs the activity's scan-done step
 * and then marks a common clean as pending.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

// reacts to the home key event
public class VirusHomeKeyObserver implements Observer<SceneEvent> {

        public final VirusMainScenesActivity activity;

        public VirusHomeKeyObserver(VirusMainScenesActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(SceneEvent event) {
            // Other events and null are ignored.
            if (event == SceneEvent.HOME_KEY) {
                // The scan-done step runs before the pending flag is set.
                VirusMainScenesActivity.invokeScanDone(activity);
                VirusMainScenesActivity.setPendingCommonClean(activity, true);
            }
        }
    }
