/*
 * Header row of item type 0 that writes a HeaderModel's text into the detail list's header text
 * view.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DetailHeaderProvider implements CleanItemProvider {
    public final HeaderModel model;

    public DetailHeaderProvider(HeaderModel data) {
        // A null model fails here with an exception naming "data", so convert can read the content
        // without a null check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.model = data;
    }

    public final HeaderModel getModel() {
        return this.model;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        HeaderModel header = this.model;
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_wx_clean_detail_header)).setText(getModel().getContent());
    }

    @Override
    public int getItemType() {
        // The other header providers also return 0, so the adapter gives them one layout. The cast
        // in convert needs that layout to hold tv_wx_clean_detail_header.
        return 0;
    }
}
