/*
 * Shows one AppDetail as a list row. Binding loads its icon on TaskExecutor and sets its title. A
 * click opens the system details page for its package, then sets result 1 on the hosting activity.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDetailAdapter extends BaseMultiTypeItem<AppDetail, RecyclerView.ViewHolder> {
    public final Activity activity;

    @Override
    public int getLayoutRes() {
        return R.layout.item_security_check_permission_detail;
    }

    public PermissionDetailAdapter(Activity activity, final AppDetail appInfo) {
        // appInfo goes to the base item; onBindViewHolder reads its row data from getData().
        super(appInfo);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.activity = activity;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppDetail item = getData();
        // With no data nothing is set, so the holder keeps whatever title and click listener it
        // already had.
        if (item != null) {
            TaskExecutor.getInstance().submit(new AppIconLoader(item, holder));
            View view = holder.itemView;
            ((AppCompatTextView) view.findViewById(ResourceIds.tv_title)).setText(item.title);
            holder.itemView.setOnClickListener(view2 -> onDetailClick(PermissionDetailAdapter.this, item, view2));
        }
    }

    public static final void onDetailClick(PermissionDetailAdapter adapter, AppDetail $appInfo, View it) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter($appInfo, "$this_apply");
        adapter.getActivity().startActivity(PackageUtil.getAppDetailsIntent($appInfo.packageName));
        // Set after starting the details page, so the hosting activity reports result 1 when it
        // later finishes.
        adapter.getActivity().setResult(1);
    }
}
