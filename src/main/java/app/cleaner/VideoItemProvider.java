/*
 * Cell of item type 1 for one ImageDetailModel in the nested grid. convert shows the formatted
 * size and the checked state, and attaching loads the image from the file path. A click toggles
 * the check box and the model, then asks the model's parent to refresh. The size comes from
 * getData() while the checked state comes from the item field.
 */
package app.cleaner;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.shehuan.niv.NiceImageView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class VideoItemProvider extends BaseMultiTypeItem<ImageDetailModel, RecyclerView.ViewHolder> {
    public final ImageDetailModel item;

    public VideoItemProvider(ImageDetailModel data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
        // Kept separately from the base class's data so the click handler and onViewAttached can
        // reach the model through getItem.
        this.item = data;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ImageDetailModel item2 = getData();
        // With no data the holder keeps its previous text, check state and listener.
        if (Objects.nonNull(item2)) {
            ((AppCompatCheckedTextView) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setText(Intrinsics.stringPlus(AppContext.formatSize(item2.getSize(), true), "  "));
            ((AppCompatCheckedTextView) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setChecked(getItem().isChecked());
            // Rebinding replaces the listener, so a recycled holder toggles the item bound last.
            holder.itemView.setOnClickListener(view -> onItemClick(holder, this, view));
        }
    }

    public final ImageDetailModel getItem() {
        return this.item;
    }

    /**
     * Toggles from what the view shows, not from the model, then writes the new value to both. For
     * example, a shown check becomes false on the view and on the item. The parent's
     * refreshCheckState then runs, so the parent sees the model already updated.
     */
    public static final void onItemClick( RecyclerView.ViewHolder holder,  VideoItemProvider provider,  View view) {
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Intrinsics.checkNotNullParameter(provider, "provider");
        boolean checked = !((AppCompatCheckedTextView) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).isChecked();
        ((AppCompatCheckedTextView) holder.itemView.findViewById(R.id.cb_item_wx_clean_detail_video)).setChecked(checked);
        provider.getItem().setChecked(checked);
        provider.getItem().getParent().refreshCheckState();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wx_clean_detail_video;
    }

    @Override
    public void onViewAttached(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewAttached(holder);
        // The image is loaded on each attach rather than in convert.
        ImageLoadUtil.loadImage((NiceImageView) holder.itemView.findViewById(R.id.iv_item_wx_clean_detail_video), this.item.getFilePath());
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
