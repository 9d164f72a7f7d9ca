/*
 * Header row of item type 0 that writes a VoiceDetailHeaderModel's text into the detail list's
 * header text view.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class VoiceDetailHeaderProvider implements CleanItemProvider {
    public final VoiceDetailHeaderModel model;

    public VoiceDetailHeaderProvider(VoiceDetailHeaderModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A null model fails here with an exception naming "data", so convert needs no null check
        // on it.
        this.model = data;
    }

    public final VoiceDetailHeaderModel getModel() {
        return this.model;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        VoiceDetailHeaderModel header = this.model;
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_wx_clean_detail_header)).setText(getModel().getContent());
    }

    @Override
    public int getItemType() {
        // Shares type 0 with the other header providers, so they use one layout. The cast in
        // convert needs that layout to hold tv_wx_clean_detail_header.
        return 0;
    }
}
