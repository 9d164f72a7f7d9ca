/*
 * Holds a RecyclerView row view in a final field that hides the inherited itemView.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final View itemView;

    public AdViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }
}
