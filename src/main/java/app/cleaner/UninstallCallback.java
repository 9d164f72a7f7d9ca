package app.cleaner;

import com.daldedex.cleaner.biz_filemanager.AppUninstallActivity;

/**
 * Handles a tap on an app row by remembering its position and then asking the activity to
 * uninstall that package.
 */
public class UninstallCallback implements AppUninstallAdapter.ItemClickCallback{

    public final AppUninstallActivity activity;

    public UninstallCallback(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position, String packageName) {
        // The index is stored first so InstalledCountReceiver can find this row when the result
        // arrives.
        AppUninstallActivity.setSelectedIndex(activity, position);
        AppUninstallActivity.requestUninstall(activity, activity, packageName);
    }
}
