/*
 * Handles a tap on the WeChat card by asking PermissionHelper for storage permission, using the
 * tapped view's context. The WxCleanCallback it passes opens the cleanup page and reports the tap
 * to the adapter.
 */
package app.cleaner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WxCleanClickListener implements View.OnClickListener {
    public final WechatCard card;
    public final MainCommonItem item;
    public final RecyclerView.ViewHolder holder;

    public WxCleanClickListener(WechatCard card, MainCommonItem item, RecyclerView.ViewHolder holder) {
        this.card = card;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        PermissionHelper.requestStoragePermission(v.getContext(), new WxCleanCallback(this),
                "main_page", WechatCard.getKey(card));
    }
}
