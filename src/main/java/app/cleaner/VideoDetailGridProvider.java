/*
 * Grid row of item type 2 that nests a four-column RecyclerView of a VideoDetailGridModel's models
 * inside the outer list. Each bind builds a new MultiTypeAdapter, stores it in the public adapter
 * field and fills it. The field is null before the first bind and afterwards refers to the adapter
 * from the latest bind.
 */
package app.cleaner;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailGridProvider implements CleanItemProvider {
    /**
     * Replaced on every convert; a reference kept from an earlier bind points at an adapter no
     * longer attached.
     */
    public MultiTypeAdapter adapter;
    public final VideoDetailGridModel model;

    public VideoDetailGridProvider(VideoDetailGridModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.model = data;
    }

    public final VideoDetailGridModel getModel() {
        return this.model;
    }

    @Override
    public void convert(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Context context = holder.itemView.getContext();
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rv_wx_clean_detail_video_grid);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A fresh adapter per bind drops whatever the previous one held, so the grid is rebuilt
        // from the model each time.
        this.adapter = new MultiTypeAdapter(context);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(this.adapter);
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        // Always non-null here, since the field was assigned just above.
        if (multiTypeAdapter != null) {
            multiTypeAdapter.addItems(this.model.getModels(), true);
        }
    }

    @Override
    public int getItemType() {
        // Shares type 2 with VideoGridProvider, so both use the layout that holds
        // rv_wx_clean_detail_video_grid.
        return 2;
    }
}
