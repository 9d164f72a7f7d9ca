package app.cleaner;

import android.app.Activity;
import android.view.View;

/**
 * A click on a screen's title bar acts as the back key, so the screen's own back handling (such as
 * a retain dialog) still applies.
 */
public class TitleClickListener implements View.OnClickListener {

    public final Activity activity;

    /**
     * The listener holds the activity, so it must not outlive that page.
     */
    public TitleClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
