/*
 * Fetches the list from CleanDataCache.getWxIconItems off the main thread. On completion it sorts
 * the list with ComparatorByRisk and passes its first element to
 * RewardSecurityCheckGuideActivity.onPermissionGroupReady.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckGuideActivity;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

// TaskExecutor.BackgroundTask<ArrayList<FileBundle>> wrapper —
// loads sensitive-permission groups for RewardSecurityCheckGuideActivity.
public final class SecurityGuideLoader extends TaskExecutor.BackgroundTask<ArrayList<FileBundle>> {

    public final RewardSecurityCheckGuideActivity activity;

    public SecurityGuideLoader(RewardSecurityCheckGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public ArrayList<FileBundle> doInBackground() {
        ArrayList<FileBundle> list = CleanDataCache.getWxIconItems();
        // A null list throws here, in the background step, rather than reaching onPostExecute.
        Intrinsics.checkNotNullExpressionValue(list, "getSensitivePermissionList()");
        return list;
    }

    @Override
    public void onPostExecute(ArrayList<FileBundle> permissionList) {
        if ((permissionList != null) && (permissionList.size() != 0)) {
            // Sorts the returned list in place, so index 0 is the first element in
            // ComparatorByRisk order. An empty or null list skips the callback entirely.
            Collections.sort(permissionList, new ComparatorByRisk());
            FileBundle firstItem = permissionList.get(0);
            Intrinsics.checkNotNullExpressionValue(firstItem, "permissionList!![0]");
            RewardSecurityCheckGuideActivity.onPermissionGroupReady(activity, firstItem);
        }
    }
}
