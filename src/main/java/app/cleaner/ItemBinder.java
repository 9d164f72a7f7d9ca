/*
 * Strategy to which a MainCommonItem hands its layout choice and view binding.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemBinder {
    public abstract int getLayoutRes();

    public abstract void bindItem(RecyclerView.ViewHolder holder, int i, ItemData itemData, MainCommonItem commonItem);
}
