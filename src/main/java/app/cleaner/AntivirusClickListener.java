/*
 * Handles a tap on the antivirus card on the main page. It first reports the tapped item view to
 * the adapter's listener, if one is set. It then opens the "/antivirus/scan" route with a source
 * bundle tagged "main_page" and this card's key.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class AntivirusClickListener implements View.OnClickListener {
    public final VirusCardItem card;
    public final MainCommonItem item;
    public final RecyclerView.ViewHolder holder;

    public AntivirusClickListener(VirusCardItem card, MainCommonItem item, RecyclerView.ViewHolder holder) {
        this.card = card;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The adapter listener is optional, and calling onView on a null listener would throw
        // before the navigation below could run.
        if (item.getAdapter().getListener() != null) {
            item.getAdapter().getListener().onView(holder.itemView);
        }
        new Bundle().putInt("key_module_type", item.getItemType());
        ActivityNavigator.startActivity(AppContext2.getContext(), BaseTrackActivity.createSourceBundle(
                "main_page", VirusCardItem.getKey(card)), "/antivirus/scan");
    }
}
