/*
 * Binds one junk entry into a result list row and lets the user flip its selection. convert fills
 * the icon, title, size and check icon from the JunkItem and wires up the check icon. A tap flips
 * the item and redraws its icon. It then asks the owning JunkGroupItem to recompute its checked
 * total and all-checked flag, and finally notifies the optional listener.
 */
package app.cleaner;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

/**
 * File role: Child row of a scan result group; shows one junk item and toggles its selection.
 */
public final class JunkChildItem implements CleanItemProvider {
    public final JunkItem data;
    /**
     * May be null, in which case a check tap only updates the item and its group.
     */
    public CompoundButton.OnCheckedChangeListener listener;
    public final JunkGroupItem groupItem;

    public JunkChildItem(JunkItem data, JunkGroupItem groupItem, CompoundButton.OnCheckedChangeListener listener) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(groupItem, "groupItem");
        this.data = data;
        this.groupItem = groupItem;
        this.listener = listener;
    }

    public final JunkItem getJunkData() {
        return this.data;
    }
    public final JunkGroupItem getGroupItem() {
        return this.groupItem;
    }
    public final CompoundButton.OnCheckedChangeListener getListener() {
        return this.listener;
    }
    public final void setListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }


    /**
     * Child rows report type 1; group rows report 0.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Rebinds every view each time, so a recycled row never keeps the previous item's icon or
     * click handler; items without an icon get the generic cache image.
     */
    @Override
    public void convert(BaseViewHolder holder, final BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");

        // 显示数据
        if (this.data.getIcon() != null) {
            ((ImageView) holder.itemView.findViewById(R.id.iv_junk_logo)).setImageDrawable(this.data.getIcon());
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.iv_junk_logo)).setImageResource(R.drawable.icon_other_cache);
        }
        ((TextView) holder.itemView.findViewById(R.id.tv_junk_title)).setText(this.data.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_checked_total)).setText(AppContext2.formatSize(this.data.getSize(), true));
        ((ImageView) holder.itemView.findViewById(R.id.iv_check_state)).setImageResource(this.data.isChecked() ? R.drawable.ic_scan_result_checked : R.drawable.ic_scan_result_nomal);
        // 点击事件
        ((ImageView) holder.itemView.findViewById(R.id.iv_check_state)).setOnClickListener(view -> onCheckClick(this, holder, view));

    }
    public static final void onCheckClick(JunkChildItem childItem, BaseViewHolder $holder, View view) {
        // 1. state
        boolean newState = !childItem.data.isChecked();

        // The item is updated before refreshState so the group's recomputed total and all-checked
        // flag include this change.
        childItem.data.setChecked(newState);
        ((ImageView) $holder.itemView.findViewById(R.id.iv_check_state)).setImageResource(childItem.data.isChecked() ? R.drawable.ic_scan_result_checked : R.drawable.ic_scan_result_nomal);
        childItem.groupItem.refreshState();
        CompoundButton.OnCheckedChangeListener listener = childItem.getListener();
        if (listener != null) {

            // No CompoundButton exists here, so the listener receives null and must rely only on
            // the new state.
            listener.onCheckedChanged(null, newState);
        }

    }

}
