/*
 * Handles a tap on the boost card by notifying the adapter's listener, if one is set, and then
 * opening the boost cleaning page.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BoostCardClickListener implements View.OnClickListener {
    public final BoostCardItem card;
    public final MainCommonItem item;
    public final RecyclerView.ViewHolder holder;

    public BoostCardClickListener(BoostCardItem card, MainCommonItem commonItem, RecyclerView.ViewHolder viewHolder) {
        this.card = card;
        this.item = commonItem;
        this.holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        if (this.item.getAdapter().getListener() != null) {
            this.item.getAdapter().getListener().onView(this.holder.itemView);
        }
        // The card key is the owning MainCommonItem's eventKey, and that item's type is passed on
        // as the last argument.
        CleanRouter.Companion.openCleanPage("main_page", BoostCardItem.getKey(this.card), "key_last_boost_time", "/boost/boost", R.string.boost_title, R.string.boost_result_clean_title, Integer.valueOf(R.string.boost_result_clean_summary), this.item.getItemType());
    }
}
