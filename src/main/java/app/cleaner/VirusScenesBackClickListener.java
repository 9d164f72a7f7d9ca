/*
 * Click listener that routes an on-screen back control through the activity's onBackPressed, so it
 * behaves the same as the system back key.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScenesBackClickListener implements View.OnClickListener {
    public final VirusMainScenesActivity activity;

    public VirusScenesBackClickListener(VirusMainScenesActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.onBackPressed(); }
}
