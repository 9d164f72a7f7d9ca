/*
 * Lists third-party packages off the main thread, then shows them on the uninstall screen. The
 * package count seeds the remaining count that InstalledCountReceiver later counts down.
 */
package app.cleaner;

import android.content.pm.PackageInfo;
import android.view.View;

import com.daldedex.cleaner.biz_filemanager.AppUninstallActivity;

import java.util.List;

public class PackageListLoader extends TaskExecutor.BackgroundTask<List<PackageInfo>> {

    public final AppUninstallActivity activity;

    public PackageListLoader(AppUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<PackageInfo> doInBackground() {
        return AppContext2.getThirdPartyPackages(false);
    }

    @Override
    public void onPostExecute(List<PackageInfo> packageInfos) {
        // With a null or empty result nothing changes, so the loading view stays on screen.
        if (packageInfos != null && packageInfos.size() > 0) {
            AppUninstallActivity.getLoadingView(activity).setVisibility(View.GONE);
            AppUninstallActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
            // The count is stored before the label reads it back, so a list of 12 packages shows
            // 12.
            AppUninstallActivity.setRemainingCount(activity, packageInfos.size());
            AppUninstallActivity.getAppInstallCountView(activity).setText(activity.getString(R.string.app_installed_count, AppUninstallActivity.getRemainingCount(activity)));
            AppUninstallActivity.displayAppList(activity, packageInfos);
        }
    }
}
