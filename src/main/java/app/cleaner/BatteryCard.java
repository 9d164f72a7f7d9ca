/*
 * Binds the battery suggestion card on the main page. Each bind looks up the holder's views and
 * picks one of two looks: "danger" when the item data says it should show, otherwise "safe". It
 * then attaches an OptimizationClickListener, which carries this card's key into the optimization
 * page.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BatteryCard extends ItemBinder {

    /**
     * The view fields are reassigned on every bind, so they always refer to the holder that was
     * bound most recently.
     */
    public ImageView iconView;
    public TextView titleView;
    public TextView contentView;
    public TextView tipsView;
    public TextView buttonView;
    public LinearLayout tipsContainer;
    public ImageView tipsIcon;
    /**
     * Passed along as the source key when a tap opens the optimization page.
     */
    public String key;

    public BatteryCard(String key) {
        this.key = key;
    }

    public static String getKey(BatteryCard card) {
        return card.key;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ItemData Data, MainCommonItem item) {
        iconView = holder.itemView.findViewById(R.id.iv_item_icon);
        titleView = holder.itemView.findViewById(R.id.tv_item_title);
        contentView = holder.itemView.findViewById(R.id.tv_item_content);
        tipsView = holder.itemView.findViewById(R.id.btn_item_tips);
        buttonView = holder.itemView.findViewById(R.id.btn_go_task);
        tipsContainer = holder.itemView.findViewById(R.id.ll_tips_view);
        tipsIcon = holder.itemView.findViewById(R.id.iv_tips_icon);
        // The icon is the same in both states, so it is set before the branch.
        iconView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_power_pic_icon));
        // Null data counts as the safe state, so a card without data still gets a complete look
        // and a click listener.
        if (Data != null && Data.shouldShow()) {
            // The number in the danger title is the current size of AdItemSource.getItems(); for
            // example, 4 items put 4 into the formatted string.
            titleView.setText(StringResolver.getFormattedString(R.string.main_suggest_card_battery_title_danger,
                    AdItemSource.getItems().size()));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_battery_button_danger));
            titleView.setTextColor(AppContext2.getContext().getResources().getColor(ColorResources2.color_EB3E34));
            buttonView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_red_ed564e_25_bg));
            tipsContainer.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_black_aaf29f40_5_bg));
            tipsIcon.setImageDrawable(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_wonder_icon));
            contentView.setText(StringResolver.getString(R.string.main_suggest_card_battery_content));
            tipsView.setText(StringResolver.getString(R.string.main_suggest_card_battery_tips));
        } else {
            titleView.setText(StringResolver.getString(R.string.main_suggest_card_battery_title_safe));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_battery_button_safe));
            titleView.setTextColor(AppContext2.getContext().getResources().getColor(ColorResources2.color_000000));
            buttonView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_green_00b363_25_bg));
            tipsContainer.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_black_ff00b163_5_bg));
            tipsIcon.setImageDrawable(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_clear_icon));
            // The safe content text is filled from ScanStats.getLagOptAppCountText() rather than
            // from the item list used by the danger title.
            contentView.setText(StringResolver.getFormattedString(R.string.main_suggest_card_battery_content_used, ScanStats.getLagOptAppCountText()));
            tipsView.setText(StringResolver.getString(R.string.main_suggest_card_battery_tips_used));
        }
        // A new listener is created on every bind, so a recycled holder always opens the page with
        // this card and item.
        holder.itemView.setOnClickListener(new OptimizationClickListener(this, item, holder));
    }

    @Override
    public int getLayoutRes() {
        // Shares its layout with CoolDownCard, which is why both look up the same view ids.
        return R.layout.item_main_boost;
    }
}
