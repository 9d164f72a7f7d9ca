/*
 * List row of item type 3 that binds a NavModel. It shows the icon, the resolved title and summary
 * strings, and the formatted size, and a click opens the model's activity class.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import kotlin.jvm.internal.Intrinsics;

public final class ScanNavItem implements MultiItemEntity {
    public final NavModel model;

    public ScanNavItem(NavModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.model = data;
    }

    public final NavModel getModel() {
        return this.model;
    }

    /**
     * The holder's layout must contain all four nav views; each cast fails otherwise. Titles and
     * summaries are resolved from ids on every bind.
     */
    public final void bindView(BaseViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((AppCompatImageView) holder.itemView.findViewById(R.id.iv_wx_clean_new_scan_style_nav_icon)).setImageResource(this.model.getIconRes());
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_style_nav_title)).setText(StringResolver.resolve(this.model.getTitleRes()));
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_style_nav_summary)).setText(StringResolver.resolve(this.model.getSummaryRes()));
        ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_nav)).setText(AppContext.formatSize(this.model.getSize(), true));
        // Captured for the click lambda, which needs a context to start the activity.
        Context context = holder.itemView.getContext();
        // Rebinding replaces the listener, so a recycled holder always opens the activity of the
        // model bound last.
        holder.itemView.setOnClickListener((View.OnClickListener) view -> {
            Intent intent = new Intent();
            intent.putExtra("FROM_SOURCE", "wx_clean_scan_page");
            intent.putExtra("ROOT_FROM_SOURCE", "wx_clean_scan_page");
            // Reads the activity class at click time, so a class reassigned on the model after
            // binding still takes effect.
            context.startActivity(new Intent(context, this.getModel().getActivityClass()));
        });
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
