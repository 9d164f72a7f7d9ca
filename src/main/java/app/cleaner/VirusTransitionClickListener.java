/*
 * A click listener that finishes the transition activity when the view it is attached to is
 * clicked.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusTransitionScenesActivity;

public class VirusTransitionClickListener implements View.OnClickListener {
    public final VirusTransitionScenesActivity activity;

    public VirusTransitionClickListener(VirusTransitionScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
