/*
 * Turns a click on whichever view it is attached to into the debris activity's back-press
 * handling, so the view acts like the back key.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.spacefile.empty.SpaceDebrisActivity;

public class BackPressClickListener implements View.OnClickListener {
    public final SpaceDebrisActivity activity;

    public BackPressClickListener(SpaceDebrisActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
