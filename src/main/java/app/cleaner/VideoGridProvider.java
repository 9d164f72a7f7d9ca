/*
 * Grid row of item type 2 that nests a four-column RecyclerView of an ImageDetailGridModel's
 * models. Each bind builds and fills a new MultiTypeAdapter and keeps it in the adapter field.
 * refreshAdapter then redraws that nested grid, for example after check states change.
 */
package app.cleaner;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class VideoGridProvider implements CleanItemProvider {
    /**
     * Null until the first convert and replaced by every later one, so refreshAdapter always acts
     * on the newest adapter.
     */
    public MultiTypeAdapter adapter;
    public final ImageDetailGridModel model;

    public VideoGridProvider(ImageDetailGridModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.model = data;
    }

    public final ImageDetailGridModel getModel() {
        return this.model;
    }

    /**
     * Does nothing before the first bind. Afterwards it redraws every cell of the nested grid
     * without rebuilding its items.
     */
    public final void refreshAdapter() {
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        if (multiTypeAdapter != null) {
            multiTypeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void convert(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Context context = holder.itemView.getContext();
        RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rv_wx_clean_detail_video_grid);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Each bind discards the previous adapter and refills the grid from the model's list.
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
        // Same type as VideoDetailGridProvider, so both use the layout containing
        // rv_wx_clean_detail_video_grid.
        return 2;
    }
}
