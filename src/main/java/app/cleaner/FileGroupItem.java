/*
 * Expandable group header of item type 1 at level 0 that shows a resolved title and an arrow, and
 * expands or collapses its sub-items when tapped. convert binds the row, and toggleExpand
 * delegates to the adapter using the holder's current position.
 */
package app.cleaner;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class FileGroupItem extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {

    public final int titleRes;

    public FileGroupItem(int titleRes) {
        this.titleRes = titleRes;
    }

    public int getLevel() {
        return 0;
    }

    public void convert(@NonNull BaseViewHolder holder,
                        @NonNull BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        int pos = holder.getAdapterPosition();
        // The divider is hidden only for the row at adapter position 1 and is shown at every other
        // position.
        holder.itemView.findViewById(R.id.wx_clean_new_scan_group_divider)
                .setVisibility(pos == 1 ? View.GONE : View.VISIBLE);
        updateArrow(holder);
        AppCompatTextView title = holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_group_title);
        title.setText(StringResolver.resolve(titleRes));
        // Expansion state is read at click time, so each tap flips whatever state the group is in
        // at that moment.
        holder.itemView.setOnClickListener(view -> toggleExpand(holder, adapter));
    }

    public void toggleExpand(BaseViewHolder holder,
                             BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        int position = holder.getAdapterPosition();
        if (isExpanded()) {
            adapter.collapse(position);
        } else {
            adapter.expand(position);
        }
    }

    public void updateArrow(BaseViewHolder holder) {
        ObjectAnimator animator;
        // An expanded group rotates the arrow from 180 to 360 degrees and a collapsed one from 0
        // to 180, each over 300 ms; the animation runs each time convert binds the row.
        if (isExpanded()) {
            animator = ObjectAnimator.ofFloat((holder.itemView.findViewById(R.id.iv_wx_clean_new_scan_group_arrow)),
                    "rotation", 180f, 360f);
        } else {
            animator = ObjectAnimator.ofFloat(holder.itemView.findViewById(R.id.iv_wx_clean_new_scan_group_arrow),
                    "rotation", 0f, 180f);
        }
        animator.setDuration(300);
        animator.start();
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
