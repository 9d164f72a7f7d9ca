/*
 * Handles a tap on the junk-file card. It first asks PermissionHelper for storage permission,
 * handing over a DebrisActionCallback that later opens the debris page. It then posts state 5 on
 * the "key_main_item_state" LiveEventBus channel and reports the tapped view to the adapter's
 * listener.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class GarbageClickListener implements View.OnClickListener {
    public final GarbageCard card;
    public final RecyclerView.ViewHolder holder;
    public final MainCommonItem item;

    public GarbageClickListener(GarbageCard card, RecyclerView.ViewHolder holder, MainCommonItem item) {
        this.card = card;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The item view's context is cast to Activity, so this card must be hosted directly in an
        // Activity or the cast throws. The callback receives this listener, and through it the
        // holder and card.
        PermissionHelper.requestStoragePermission((Activity) holder.itemView.getContext(), new DebrisActionCallback(this),
                "main_page", GarbageCard.getKey(card));
        // Posted right after the permission request, whether or not the permission is granted.
        LiveEventBus.get("key_main_item_state", Integer.class).post(5);
        if (item.getAdapter().getListener() != null) {
            item.getAdapter().getListener().onView(holder.itemView);
        }
    }
}
