/*
 * Handles a tap on the battery card. It reports the tapped view to the adapter's listener if one
 * is set, then asks CleanRouter to open the optimization page with the card key, the last-run key
 * "key_last_optimization_time", the title string ids and the item type.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OptimizationClickListener implements View.OnClickListener {
    public final BatteryCard card;
    public final MainCommonItem item;
    public final RecyclerView.ViewHolder holder;

    public OptimizationClickListener(BatteryCard card, MainCommonItem item, RecyclerView.ViewHolder holder) {
        this.card = card;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (item.getAdapter().getListener() != null) {
            item.getAdapter().getListener().onView(holder.itemView);
        }
        // Null is passed in place of the result summary string id, unlike the cool-down and WeChat
        // cards, which supply one.
        CleanRouter.Companion.openCleanPage("main_page", BatteryCard.getKey(card),
                "key_last_optimization_time", "/optimization/optimization",
                R.string.optimization_title, R.string.optimazation_result_clean_title, null,
                item.getItemType());
    }
}
