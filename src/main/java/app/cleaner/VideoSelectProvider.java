/*
 * Cell of item type 1 for one VideoDetailModel in the video grid. It remembers the last holder
 * passed to convert, so refreshCheckState can later copy the model's checked flag to that view. A
 * click toggles the view and the model, then calls the parent's updateSelection. Attaching starts
 * a ThumbnailLoader for the cell's image.
 */
package app.cleaner;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSelectProvider extends BaseMultiTypeItem<VideoDetailModel, RecyclerView.ViewHolder> {
    /**
     * Null until the first convert; refreshCheckState does nothing until then.
     */
    public RecyclerView.ViewHolder holder;
    public final VideoDetailModel item;

    public VideoSelectProvider(VideoDetailModel data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        this.item = data;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Stored before refreshCheckState below, which reads this field to find the view.
        this.holder = holder;
        final VideoDetailModel item2 = getData();
        if (Objects.nonNull(item2)) {
            ((AppCompatCheckedTextView) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setText(Intrinsics.stringPlus(AppContext.formatSize(item2.getSize(), true), "  "));
            // The check state comes from the model, so a recycled view cannot carry over another
            // item's check mark.
            refreshCheckState();
            holder.itemView.setOnClickListener(view -> onItemClick(holder, this, view));
        }
    }

    public final VideoDetailModel getItem() {
        return this.item;
    }

    public final void refreshCheckState() {
        RecyclerView.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            ((AppCompatCheckedTextView) viewHolder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setChecked(getItem().isChecked());
        }
    }

    public static final void onItemClick( RecyclerView.ViewHolder holder,  VideoSelectProvider provider,  View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(provider, "provider");
        // Toggles from the view's current state; a checked cell becomes false on the view and on
        // the model before the parent's updateSelection runs.
        boolean checked = !((AppCompatCheckedTextView) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).isChecked();
        ((AppCompatCheckedTextView) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setChecked(checked);
        provider.getItem().setChecked(checked);
        provider.getItem().getParent().updateSelection();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wx_clean_detail_video;
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttached(holder);
        // Each attach starts a new background load; a late result for a holder that has since
        // been rebound is dropped.
        TaskExecutor.getInstance().execute(new ThumbnailLoader(this, holder));
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
