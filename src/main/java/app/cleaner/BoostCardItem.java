/*
 * Binds the boost suggestion card. On each bind it looks up the card's views, picks a warning or a
 * done look from the row's ItemData, and sets a click listener. MainCommonItem.setData gets one
 * instance per row from MainSceneItemFactory.createBinder, with the row's eventKey as key, and
 * then forwards bindData and getLayoutRes here.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BoostCardItem extends ItemBinder {

    public TextView buttonView, tipsView;
    public ImageView iconView, tipsIcon;
    public LinearLayout tipsLayout;
    public TextView contentView;
    public TextView titleView;
    /**
     * Read by BoostCardClickListener through getKey and handed to CleanRouter; it holds the owning
     * row's eventKey.
     */
    public String key;

    public BoostCardItem(String key) {
        super();
        this.key = key;
    }

    public static String getKey(BoostCardItem item) {
        return item.key;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ItemData data, MainCommonItem mainCommonItem) {
        // Views are looked up on every bind, so these fields always point at the holder bound most
        // recently.
        iconView = holder.itemView.findViewById(R.id.iv_item_icon);
        this.titleView = holder.itemView.findViewById(R.id.tv_item_title);
        this.contentView = holder.itemView.findViewById(R.id.tv_item_content);
        this.tipsView = holder.itemView.findViewById(R.id.btn_item_tips);
        this.buttonView = holder.itemView.findViewById(R.id.btn_go_task);
        this.tipsLayout = holder.itemView.findViewById(R.id.ll_tips_view);
        this.tipsIcon = holder.itemView.findViewById(R.id.iv_tips_icon);

        iconView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_boost_pic_icon));
        // The warning look is used only when data exists and its shouldShow() holds; null data
        // falls through to the done look. The title gets the fix count with a percent sign
        // appended, so a count of 35 becomes "35%".
        if (data != null && data.shouldShow()) {
            titleView.setText(StringResolver.format(R.string.main_suggest_card_boost_title_danger,RubbishScanner.getInstance().getFixCount()+"%"));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_boost_button_danger));
            contentView.setText(StringResolver.getString(R.string.main_suggest_card_boost_content));
            titleView.setTextColor(AppContext2.getContext().getResources().getColor(ColorResources2.color_EB3E34));
            buttonView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_red_ed564e_25_bg));
            tipsLayout.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_black_aaf29f40_5_bg));
            tipsIcon.setImageDrawable(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_wonder_icon));
            tipsView.setText(StringResolver.getString(R.string.main_suggest_card_boost_tips));

        } else {
            // The done look uses green button and tips backgrounds, with ScanStats' boost RAM
            // space text in the title and its performance text in the content.
            titleView.setText(StringResolver.format(R.string.main_suggest_card_boost_title_danger_used,ScanStats.getBoostRamSpaceText()));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_boost_button_safe));
            contentView.setText(StringResolver.format(R.string.main_suggest_card_boost_content_used, ScanStats.getBoostPerformanceText()));
            titleView.setTextColor(AppContext2.getContext().getResources().getColor(ColorResources2.color_000000));
            buttonView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_green_00b363_25_bg));
            tipsLayout.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.shape_black_ff00b163_5_bg));
            tipsIcon.setImageDrawable(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_clear_icon));
            tipsView.setText(StringResolver.getString(R.string.main_suggest_card_boost_tips_used));

        }
        // A new listener is set on every bind, so a click always uses this binder and the holder
        // bound last.
        holder.itemView.setOnClickListener(new BoostCardClickListener(this, mainCommonItem,holder));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_boost;
    }

}
