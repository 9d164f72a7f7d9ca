/*
 * Binds the cool-down suggestion card on the main page. Each bind looks up the holder's views and
 * chooses a "danger" or "safe" look, depending on whether the item data should show. It then
 * attaches a CoolDownClickListener, which opens the cool-down page with this card's key. The
 * layout and view ids are the same ones BatteryCard uses.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CoolDownCard extends ItemBinder {
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView tipsView;
    public TextView buttonView;
    public LinearLayout tipsContainer;
    public ImageView tipsIcon;
    /**
     * Passed along as the source key when a tap opens the cool-down page.
     */
    public String key;

    public CoolDownCard(String key) {
        this.key = key;
    }

    public static String getKey(CoolDownCard card) {
        return card.key;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ItemData Data, MainCommonItem item) {
        // The views are looked up again on every bind because a recycled holder may have held
        // another item before.
        iconView = holder.itemView.findViewById(R.id.iv_item_icon);
        titleView = holder.itemView.findViewById(R.id.tv_item_title);
        contentView = holder.itemView.findViewById(R.id.tv_item_content);
        tipsView = holder.itemView.findViewById(R.id.btn_item_tips);
        buttonView = holder.itemView.findViewById(R.id.btn_go_task);
        tipsContainer = holder.itemView.findViewById(R.id.ll_tips_view);
        tipsIcon = holder.itemView.findViewById(R.id.iv_tips_icon);
        // Null data, or data that should not show, takes the safe branch.
        if (Data != null && Data.shouldShow()) {
            // The cool-down time from AdItemSource is formatted into the danger title; for
            // example, 5 becomes the number shown in the title.
            int coolDownTime = AdItemSource.getCoolDownTime();
            titleView.setText(StringResolver.getFormattedString(R.string.main_suggest_card_cool_down_title_danger, coolDownTime));
            titleView.setTextColor(AppContext2.getContext().getResources().getColor(ColorResources2.color_EB3E34));
            buttonView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_red_ed564e_25_bg));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_cool_down_button_danger));
            // Unlike BatteryCard, the icon changes with the state: the high-temperature picture is
            // used for danger and the low one for safe.
            iconView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_temp_pic_icon_high));
            tipsContainer.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_black_aaf29f40_5_bg));
            tipsIcon.setImageDrawable(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_wonder_icon));
            contentView.setText(StringResolver.getString(R.string.main_suggest_card_cool_down_content));
            tipsView.setText(StringResolver.getString(R.string.main_suggest_card_cool_down_tips));
        } else {
            titleView.setText(StringResolver.getString(R.string.main_suggest_card_cool_down_title_safe));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_cool_down_button_safe));
            titleView.setTextColor(AppContext2.getContext().getResources().getColor(ColorResources2.color_000000));
            // Every view the danger branch touches is also set here, so a recycled holder never
            // keeps a red look from an earlier bind.
            iconView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_temp_pic_icon_low));
            buttonView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_green_00b363_25_bg));
            tipsContainer.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_black_ff00b163_5_bg));
            tipsIcon.setImageDrawable(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_clear_icon));
            contentView.setText(StringResolver.getString(R.string.main_suggest_card_cool_down_content_used));
            tipsView.setText(StringResolver.getString(R.string.main_suggest_card_cool_down_tips_used));
        }
        // Rebuilt on each bind so that the click always uses the current card and item.
        holder.itemView.setOnClickListener(new CoolDownClickListener(this, item, holder));
    }

    @Override
    public int getLayoutRes() {
        // Same layout as BatteryCard.
        return R.layout.item_main_boost;
    }
}
