/*
 * Binds one app's icon into a recycler row: the item wraps an OptimizationAppModel and, when
 * bound, copies its bitmap into the iv_opt_app image view of the item_opt_app layout.
 */
package app.cleaner;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class OptimizationAppItem extends BaseMultiTypeItem<OptimizationAppModel, RecyclerView.ViewHolder> {
    public OptimizationAppItem(OptimizationAppModel data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        OptimizationAppModel model = getData();
        // With no data, the method returns without touching the image view, so a recycled row
        // keeps whatever icon it showed before.
        if (model != null) {
            Bitmap appIcon = model.getAppIcon();
            ((ImageView) holder.itemView.findViewById(R.id.iv_opt_app)).setImageBitmap(appIcon);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_opt_app;
    }
}
