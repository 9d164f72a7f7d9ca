/*
 * On click, moves the virus detail scene on through its static openTransitionFrom, the same step
 * its countdown timer takes when it finishes.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusDetailScenesActivity;

public class VirusDetailScenesClickListener implements View.OnClickListener {
    public final VirusDetailScenesActivity activity;

    public VirusDetailScenesClickListener(VirusDetailScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        VirusDetailScenesActivity.openTransitionFrom(activity);
    }
}
