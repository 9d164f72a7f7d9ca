/*
 * Back control for VirusTransitionActivity that finishes the activity directly, bypassing
 * onBackPressed and any handling it adds.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusTransitionActivity;

public class VirusTransitionBackClickListener implements View.OnClickListener {
    public final VirusTransitionActivity activity;

    public VirusTransitionBackClickListener(VirusTransitionActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
