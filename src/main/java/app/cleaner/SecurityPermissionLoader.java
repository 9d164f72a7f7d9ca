/*
 * Fetches the list from CleanDataCache.getWxIconItems off the main thread. On completion it stores
 * the list on RewardSecurityCheckPermissionListActivity, sorts it with BundleSizeComparator, shows
 * its size, and fills the rv_permission RecyclerView with one PermissionListAdapter row per entry.
 * The activity's stored list is the shared state: every later step reads it back through
 * getPermissionList() instead of using the argument.
 */
package app.cleaner;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckPermissionListActivity;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

// Loads the sensitive permission list in the background and shows it in
// RewardSecurityCheckPermissionListActivity.
public final class SecurityPermissionLoader extends TaskExecutor.BackgroundTask<ArrayList<FileBundle>> {

    public final RewardSecurityCheckPermissionListActivity activity;

    public SecurityPermissionLoader(RewardSecurityCheckPermissionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public ArrayList<FileBundle> doInBackground() {
        ArrayList<FileBundle> list = CleanDataCache.getWxIconItems();
        Intrinsics.checkNotNullExpressionValue(list, "getSensitivePermissionList()");
        return list;
    }

    @Override
    public void onPostExecute(ArrayList<FileBundle> permissionList) {
        // Stored before the emptiness check, so an empty list still replaces whatever the activity
        // held, while the views stay untouched.
        activity.setPermissionList(permissionList);
        ArrayList<FileBundle> listForSize = activity.getPermissionList();
        if ((listForSize != null) && (listForSize.size() != 0)) {
            // Sorted in place before rows are built, so the RecyclerView shows entries in
            // BundleSizeComparator order.
            Collections.sort(activity.getPermissionList(), new BundleSizeComparator());
            ((AppCompatTextView) activity.findViewById(ResourceIds.app_count)).setText(String.valueOf(activity.getPermissionList() == null ? null : activity.getPermissionList().size()));
            ((RecyclerView) activity.findViewById(ResourceIds.rv_permission)).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity.getApplicationContext()));
            Context appCtx = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appCtx, "applicationContext");
            MultiTypeAdapter adapter = new MultiTypeAdapter(appCtx);
            ((RecyclerView) activity.findViewById(ResourceIds.rv_permission)).setAdapter(adapter);
            // Raw ArrayList that collects the PermissionListAdapter rows for
            // MultiTypeAdapter.addItems.
            ArrayList mergedList = new ArrayList<>();
            java.util.List<FileBundle> iterableList = activity.getPermissionList();
            if (iterableList != null) {
                RewardSecurityCheckPermissionListActivity listActivity = activity;
                java.util.Iterator<FileBundle> it = iterableList.iterator();
                while (it.hasNext()) {
                    FileBundle item = it.next();
                    // Each row gets the activity and its entry, so mergedList follows the sorted
                    // order.
                    mergedList.add(new PermissionListAdapter(listActivity, item));
                }
            }
            adapter.addItems(mergedList, true);
        }
    }
}
