/*
 * List item that binds a CleanResultHeader's title and summary into the
 * item_clean_result_scene_header layout, and remembers the holder it was last bound to so
 * setContent can later overwrite the summary text on screen.
 */
package app.cleaner;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class CleanResultHeaderItem extends BaseMultiTypeItem<CleanResultHeader, RecyclerView.ViewHolder> {
    public RecyclerView.ViewHolder holder;

    public CleanResultHeaderItem(CleanResultHeader data) {
        super(data);
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Kept so setContent can reach the view after binding; it holds only the most recently
        // bound holder.
        this.holder = holder;

        CleanResultHeader header = getData();
        if (header != null) {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_clean_result_header_title)).setText(header.getTitle());
            ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_common_clean_result_content)).setText(header.getSummary());
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_clean_result_scene_header;
    }

    /**
     * Does nothing until bindViewHolder has run once, because holder is still null then. The text
     * goes only to the view, not to the CleanResultHeader, so a later rebind shows
     * header.getSummary() again.
     */
    public final void setContent(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        TextView summary = null; // Initialize to null
        RecyclerView.ViewHolder holder = this.holder;
        if (holder != null) {
            View itemView = holder.itemView;
            if (itemView != null) { // Check if holder and itemView are not null
                summary = (AppCompatTextView) itemView.findViewById(R.id.tv_common_clean_result_content);
            }
        }
        if (summary != null) {
            summary.setText(content);
        }
    }
}
