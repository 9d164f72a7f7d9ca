/*
 * Permission callback for the WeChat card. Both onMessage and onStart(Context) open the
 * "/wxclean/scan" page through CleanRouter with the card key, the last-run key
 * "key_last_wx_clean_time", three string ids and the item type. After that, each one reports the
 * tapped view to the adapter's listener. The no-argument onStart and onStop do nothing.
 */
package app.cleaner;

import android.content.Context;

public class WxCleanCallback implements ActionCallback {

    /**
     * Gives access to the card, item and holder of the tap that started the permission request.
     */
    public final WxCleanClickListener listener;

    public WxCleanCallback(WxCleanClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(String source) {
        CleanRouter.Companion.openCleanPage("main_page",
                WechatCard.getKey(listener.card), "key_last_wx_clean_time", "/wxclean/scan",
                R.string.wx_clean_title, R.string.wxclean_result_clean_title, R.string.wxclean_result_clean_summary,
                listener.item.getItemType());
        // Unlike the other card listeners, this one notifies the adapter listener after the page
        // is opened, not before.
        if (listener.item.getAdapter().getListener() != null) {
            listener.item.getAdapter().getListener().onView(listener.holder.itemView);
        }
    }

    /**
     * Does the same as onMessage, and ignores the given context.
     */
    @Override
    public void onStart(Context context) {
        CleanRouter.Companion.openCleanPage("main_page",
                WechatCard.getKey(listener.card), "key_last_wx_clean_time", "/wxclean/scan",
                R.string.wx_clean_title, R.string.wxclean_result_clean_title, R.string.wxclean_result_clean_summary,
                listener.item.getItemType());
        if (listener.item.getAdapter().getListener() != null) {
            listener.item.getAdapter().getListener().onView(listener.holder.itemView);
        }
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
