/*
 * Forwards a view click to the power-save activity's onBackPressed, so the clicked view acts like
 * the system back key.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

public class PowerSaveBackClickListener implements View.OnClickListener {
    public final PowerSaveMainActivity activity;

    public PowerSaveBackClickListener(PowerSaveMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        activity.onBackPressed();
    }
}
