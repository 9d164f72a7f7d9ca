/*
 * Responds to a broadcast after an uninstall request by counting down the remaining installed apps
 * and marking the chosen row. It relies on the selected index that UninstallCallback records
 * before asking for the uninstall, and it does nothing until the list and adapter exist.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daldedex.cleaner.biz_filemanager.AppUninstallActivity;

public class InstalledCountReceiver extends BroadcastReceiver {

    public final AppUninstallActivity activity;

    public InstalledCountReceiver(AppUninstallActivity activity){
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A selected index of -1 means no row was picked, so an unrelated broadcast changes
        // nothing.
        if (AppUninstallActivity.getAppList(activity) != null && AppUninstallActivity.getAdapter(activity) != null && AppUninstallActivity.getSelectedIndex(activity) != -1) {
            AppUninstallActivity.getAppInstallCountView(activity).setText(activity.getString(R.string.app_installed_count, AppUninstallActivity.decrementRemainingCount(activity)));
            // The bounds check stops a stale index from reading past a list that has since shrunk.
            if (AppUninstallActivity.getAdapter(activity).getDataSet() != null && AppUninstallActivity.getAdapter(activity).getDataSet().size() > AppUninstallActivity.getSelectedIndex(activity)) {
                UninstallAppInfo removeApp = AppUninstallActivity.getAdapter(activity).getDataSet().get(AppUninstallActivity.getSelectedIndex(activity));
                removeApp.selected = true;
                AppUninstallActivity.getAdapter(activity).notifyItemChanged(AppUninstallActivity.getSelectedIndex(activity));
            }
        }
    }
}
