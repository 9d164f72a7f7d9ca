/*
 * Header row of item type 0 that writes an ImageDetailHeaderModel's text into the detail list's
 * header text view.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailTitleProvider implements CleanItemProvider {
    public final ImageDetailHeaderModel model;

    public DetailTitleProvider(ImageDetailHeaderModel data) {
        // A null model is rejected at construction with an exception naming "data", so convert
        // never meets a null model.
        Intrinsics.checkNotNullParameter(data, "data");
        this.model = data;
    }

    public final ImageDetailHeaderModel getModel() {
        return this.model;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ImageDetailHeaderModel header = this.model;
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_wx_clean_detail_header)).setText(getModel().getContent());
    }

    @Override
    public int getItemType() {
        // Shares type 0 with the other header providers, so they use one layout. The cast in
        // convert needs that layout to contain tv_wx_clean_detail_header.
        return 0;
    }
}
