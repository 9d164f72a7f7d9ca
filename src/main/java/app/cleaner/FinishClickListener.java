/*
 * Closes the app uninstall screen by finishing the activity it was built with whenever the bound
 * view is clicked.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_filemanager.AppUninstallActivity;

public class FinishClickListener implements View.OnClickListener {

    public final AppUninstallActivity activity;

    public FinishClickListener(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
