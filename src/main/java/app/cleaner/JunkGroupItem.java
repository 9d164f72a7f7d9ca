/*
 * Binds one result category row: the title from the type key, the checked total, the expand arrow
 * and the check icon. Tapping the row expands or collapses its children through the adapter.
 * Tapping the check icon sets every item of the type in the CacheManager list to the new state,
 * recomputes the total and rebinds the whole list so the child rows follow. Child taps come back
 * through refreshState, which rebuilds the total and the all-checked flag from the same list, so
 * the group and its children stay consistent.
 */
package app.cleaner;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * File role: Expandable group row of the scan results; shows the group's title and checked total and toggles the selection of all its junk items.
 */
public final class JunkGroupItem extends AbstractExpandableItem<MultiItemEntity> implements CleanItemProvider {
    public final ScanResultGroupModel data;
    /**
     * Set on each bind and used by refreshState to redraw this row later; null until the row has
     * been bound once.
     */
    public BaseViewHolder holder;

    public JunkGroupItem(ScanResultGroupModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final ScanResultGroupModel getData() {
        return data;
    }


    @Override
    public void convert(BaseViewHolder holder, final BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.holder = holder;
        // 1. data -> holder 里显示
        ((TextView) holder.itemView.findViewById(R.id.tv_junk_type_title)).setText(getTitleForType(this.data.getType()));
        ((TextView) holder.itemView.findViewById(R.id.tv_checked_junk_total)).setText(AppContext2.formatSize(this.data.getTotalSize(), true));
        // Expanded rows show the down arrow, collapsed rows the up arrow.
        if (isExpanded()) {
            ((TextView) holder.itemView.findViewById(R.id.tv_junk_type_title)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.pub_arrow_down_normal, 0);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_junk_type_title)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.pub_arrow_up_normal, 0);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(JunkGroupItem.this, holder, adapter, view);

            }

        };

        // The whole row toggles expansion, while the check icon below has its own handler for
        // selection.
        holder.itemView.setOnClickListener(onClickListener);
        // 2. 事件绑定
        ((ImageView) holder.itemView.findViewById(R.id.iv_check_junk_state)).setImageResource(this.data.isChecked() ? R.drawable.ic_scan_result_checked : R.drawable.ic_scan_result_nomal);
        ((ImageView) holder.itemView.findViewById(R.id.iv_check_junk_state)).setOnClickListener(view -> onCheckClick(this, holder, adapter, view));

    }


    public static final void onItemClick(JunkGroupItem groupItem, BaseViewHolder $holder, final BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> $adapter, View view) {
        groupItem.toggleExpand($holder, $adapter);
    }


    /**
     * Selecting sets the total to the sum of all item sizes, and deselecting sets it to zero; for
     * items of 30 and 70 bytes, a check gives 100 and an uncheck gives 0. If the type has no list,
     * the total becomes 0 either way.
     */
    public static final void onCheckClick(JunkGroupItem groupItem, BaseViewHolder $holder, final BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> $adapter, View view) {
        // 1. state
        boolean newState = !groupItem.data.isChecked();
        groupItem.data.setChecked(newState);
        // 2. ui
        ((ImageView) $holder.itemView.findViewById(R.id.iv_check_junk_state)).setImageResource(groupItem.data.isChecked() ? R.drawable.ic_scan_result_checked : R.drawable.ic_scan_result_nomal);
        // 3. data
        List<JunkItem> junks = CacheManager.getInstance().getItemsByKey().get(groupItem.data.getType());

        long newSize = 0;
        if (junks != null) {
            for (JunkItem junkItem : junks) {
                //这个循环是控制选中是选中， 没有选中是没有选中
                junkItem.setChecked(newState);
                if (newState) {
                    newSize += junkItem.getSize();
                }
            }
        }
        // After the total is stored, notifyDataSetChanged below rebinds every row, so visible
        // child rows redraw their check icons from the updated items.
        groupItem.data.setTotalSize(newSize);
        ((TextView) $holder.itemView.findViewById(R.id.tv_checked_junk_total)).setText(AppContext2.formatSize(groupItem.data.getTotalSize(), true));
        // 4. checked
        $adapter.notifyDataSetChanged();
        // 5. callback
        CompoundButton.OnCheckedChangeListener listener = groupItem.data.getListener();
        // Like the child callback, the listener gets a null button and only the new state.
        if (listener != null) {
            listener.onCheckedChanged(null, newState);
        }
    }

    /**
     * Uses the holder's current adapter position, so it follows the row even after items above it
     * were inserted or removed by earlier expands.
     */
    public final void toggleExpand(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        int pos = holder.getAdapterPosition();   // 用 pos 这个局部变量保存下位置
        if (isExpanded()) {                      // isExpanded() 判断当前行是否已展开
            // ① 已展开 → 收起：collapse() 传 pos，也就是“把第 pos 行收起来”
            adapter.collapse(pos);
        } else {
            // ② 未展开 → 展开：expand() 同样传 pos，也就是“把第 pos 行展开”
            adapter.expand(pos);
        }
    }


    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * 根据垃圾类型返回分组标题
     */
    public final String getTitleForType(String type) {
        // Unknown or null types map to an empty title; areEqual compares null-safely.
        if (Intrinsics.areEqual(type, CleanType.TYPE_CACHE.getKey())) {
            return "应用垃圾";
        } else if (Intrinsics.areEqual(type, CleanType.TYPE_APK_UNINSTALLED.getKey())) {
            return "卸载残留";
        } else if (Intrinsics.areEqual(type, CleanType.TYPE_AD.getKey())) {
            return "广告垃圾";
        } else if (Intrinsics.areEqual(type, CleanType.TYPE_APK.getKey())) {
            return "无用安装包";
        } else if (Intrinsics.areEqual(type, CleanType.TYPE_MEMORY.getKey())) {
            return "内存加速";
        } else {
            return "";
        }
    }

    /**
     * Recomputes from the CacheManager list: the total sums only checked items, and the group
     * counts as checked only when no item is unchecked. With items of 100 checked and 50
     * unchecked, the total is 100 and the group is unchecked; an empty or missing list gives 0 and
     * checked.
     */
    public final void refreshState() {
        long newSize = 0L;
        boolean allChecked = true;

        //得到真实的所有子项的大小
        List<JunkItem> junks = CacheManager.getInstance().getItemsByKey().get(data.getType());
        if (junks != null) {
            for (JunkItem junkItem : junks) {
                if (!junkItem.isChecked()) {
                    allChecked = false;
                } else {
                    newSize += junkItem.getSize();
                }
            }
        }
        this.data.setTotalSize(newSize);
        this.data.setChecked(allChecked);
        // Without a bound row only the model changes; the next convert draws it.
        if (this.holder == null) {
            return;
        }
        ((ImageView) this.holder.itemView.findViewById(R.id.iv_check_junk_state)).setImageResource(this.data.isChecked() ? R.drawable.ic_scan_result_checked : R.drawable.ic_scan_result_nomal);
        ((TextView) this.holder.itemView.findViewById(R.id.tv_checked_junk_total)).setText(AppContext2.formatSize(this.data.getTotalSize(), true));
    }

    /**
     * Level 0 marks this as a top-level expandable item.
     */
    @Override
    public int getLevel() {
        return 0;
    }


}
