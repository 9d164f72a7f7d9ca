/*
 * Handles a tap on the cool-down card. It reports the tapped view to the adapter's listener when
 * one exists. It then asks CleanRouter to open the cool-down page, passing the source, the card
 * key, a last-run preference key, the route, the title and result string ids, and the item type.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class CoolDownClickListener implements View.OnClickListener {
    public final CoolDownCard card;
    public final MainCommonItem item;
    public final RecyclerView.ViewHolder holder;

    public CoolDownClickListener(CoolDownCard card, MainCommonItem item, RecyclerView.ViewHolder holder) {
        this.card = card;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (item.getAdapter().getListener() != null) {
            item.getAdapter().getListener().onView(holder.itemView);
        }
        // The string "key_last_cool_down_time" is passed as the key for the last cool-down run.
        // The item type is passed last so the opened page knows which card started it.
        CleanRouter.Companion.openCleanPage("main_page",
                CoolDownCard.getKey(card), "key_last_cool_down_time",
                "/cool_down/cool_down", R.string.cooldown_title,
                R.string.cool_down_result_clean_title, R.string.cool_down_result_clean_summary,
                item.getItemType());
    }
}
