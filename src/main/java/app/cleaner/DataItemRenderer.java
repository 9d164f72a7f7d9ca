/*
 * Renders one header row in a multi-item list. It wraps a non-null VideoDetailHeaderModel. Each
 * time the adapter binds a holder, it writes the model's content into the header text view. It
 * reports item type 0, which is the type the multi-item adapter matches it by.
 */
package app.cleaner;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class DataItemRenderer implements CleanItemProvider {

    public final VideoDetailHeaderModel data;

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * Both arguments are null-checked first. The text view is looked up again on every bind, not
     * cached.
     */
    @Override
    public void convert(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_wx_clean_detail_header))
                .setText(getData().getContent());
    }

    public final VideoDetailHeaderModel getData() {
        return this.data;
    }

    /**
     * A null model is rejected here, so getData never returns null.
     */
    public DataItemRenderer(VideoDetailHeaderModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }
}
