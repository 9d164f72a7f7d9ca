/*
 * Sends a click on the virus detail page to the activity's static openTransitionFrom, passing the
 * activity it was built with.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusDetailActivity;

public class VirusDetailClickListener implements View.OnClickListener {
    public final VirusDetailActivity activity;

    public VirusDetailClickListener(VirusDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        VirusDetailActivity.openTransitionFrom(activity);
    }
}
