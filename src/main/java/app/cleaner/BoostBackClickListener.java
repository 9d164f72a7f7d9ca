/*
 * Click listener that sends any view click to the boost activity's back handling, so the clicked
 * view behaves like pressing back.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_boost.BoostMainActivity;

public class BoostBackClickListener implements View.OnClickListener{
    public final BoostMainActivity activity;
    public BoostBackClickListener(BoostMainActivity boostMainActivity) {
        this.activity = boostMainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
