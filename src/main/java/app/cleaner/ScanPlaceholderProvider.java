/*
 * Placeholder row of item type 4 that shows a NewScanPlaceholderModel's icon and its title,
 * resolved from a resource id.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ScanPlaceholderProvider implements CleanItemProvider {
    public final NewScanPlaceholderModel model;

    public ScanPlaceholderProvider(NewScanPlaceholderModel data) {
        // A null model fails here with an exception, so convert reads the model's fields without a
        // check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.model = data;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_wx_clean_new_scan_placeholder_icon)).setImageResource(this.model.getIconRes());
        AppCompatTextView textView = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_placeholder_title);
        // The title is resolved from its resource id on every bind rather than stored as text.
        textView.setText(StringResolver.resolve(this.model.getTitleRes()));
    }

    @Override
    public int getItemType() {
        // Type 4 keeps it apart from the nav row (3), the grid rows (2), the grid cells (1) and
        // the headers (0).
        return 4;
    }
}
