/*
 * Forwards a view click to the virus detail scene activity's onBackPressed, so the view behaves
 * like the system back key.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusDetailScenesActivity;

public class VirusDetailScenesBackListener implements View.OnClickListener {
    public final VirusDetailScenesActivity activity;

    public VirusDetailScenesBackListener(VirusDetailScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        activity.onBackPressed();
    }
}
