/*
 * Forwards a view click to the main virus scan activity's onBackPressed, so the view acts like the
 * system back key.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

public class VirusMainBackClickListener implements View.OnClickListener {
    public final VirusMainActivityNew activity;

    public VirusMainBackClickListener(VirusMainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        activity.onBackPressed();
    }
}
