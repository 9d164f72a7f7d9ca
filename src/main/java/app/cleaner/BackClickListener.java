/*
 * Forwards any click on its view to the held detail activity's onBackPressed, so that view acts
 * like the back key.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusDetailActivity;

public class BackClickListener implements View.OnClickListener {

    public final VirusDetailActivity activity;

    public BackClickListener(VirusDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
