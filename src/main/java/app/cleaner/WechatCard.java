/*
 * Binds the WeChat cleanup card on the main page. The icon and content text are the same in both
 * states, while the title and button text switch between "danger" and "safe" according to the item
 * data. A tap first goes through a storage-permission request and then opens the WeChat cleanup
 * page.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class WechatCard extends ItemBinder {

    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;
    /**
     * Passed as the source key to the permission request and to the cleanup page.
     */
    public String key;

    public WechatCard(String key) {
        this.key = key;
    }

    public static String getKey(WechatCard card) {
        return card.key;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ItemData Data, MainCommonItem item) {
        iconView = holder.itemView.findViewById(R.id.iv_item_icon);
        titleView = holder.itemView.findViewById(R.id.tv_item_title);
        contentView = holder.itemView.findViewById(R.id.tv_item_content);
        buttonView = holder.itemView.findViewById(R.id.btn_go_task);
        // Set before the branch because both states share this text.
        contentView.setText(StringResolver.getString(R.string.main_suggest_card_wechat_content));
        iconView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_wx_pic_icon));
        // Null data falls back to the safe texts.
        if (Data != null && Data.shouldShow()) {
            titleView.setText(StringResolver.getString(R.string.main_suggest_card_wechat_title_danger));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_wechat_button_danger));
        } else {
            titleView.setText(StringResolver.getString(R.string.main_suggest_card_wechat_title_safe));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_wechat_button_safe));
        }
        // A new WxCleanClickListener is made on each bind, and the permission callback later reads
        // this card and item through it.
        holder.itemView.setOnClickListener(new WxCleanClickListener(this, item, holder));
    }

    @Override
    public int getLayoutRes() {
        // Reuses the virus card's layout; only its icon, title, content and button ids are looked
        // up here.
        return R.layout.item_main_virus;
    }
}
