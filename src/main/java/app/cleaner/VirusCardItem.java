/*
 * Binds the virus scan card for type 9. On each bind it looks up its views, chooses a warning or a
 * done look from the row's ItemData, and sets an AntivirusClickListener. The key is the owning
 * MainCommonItem's eventKey, passed in through MainSceneItemFactory.createBinder.
 */
package app.cleaner;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class VirusCardItem extends ItemBinder {

    public TextView buttonView;
    public TextView contentView;
    public TextView titleView;
    public ImageView iconView;


    public String key;

    public VirusCardItem(String key) {
        super();
        this.key = key;
    }

    public static String getKey(VirusCardItem item) {
        return item.key;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ItemData data, MainCommonItem mainCommonItem) {
        iconView = holder.itemView.findViewById(R.id.iv_item_icon);
        this.titleView = holder.itemView.findViewById(R.id.tv_item_title);
        this.contentView = holder.itemView.findViewById(R.id.tv_item_content);
        this.buttonView = holder.itemView.findViewById(R.id.btn_go_task);
        iconView.setBackground(AppContext2.getContext().getResources().getDrawable(R.drawable.home_item_virus_pic_icon));

        // The warning look is used only when data exists and its shouldShow() holds, which for
        // type 9 means ScanStats reports a pending risk or an expired used time. Null data gets
        // the done look.
        if (data != null && data.shouldShow()) {

            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_virus_button_danger));
            // The title and content depend on ScanStats.isUsed(), and the used state puts the used
            // time into the content.
            if (!ScanStats.isUsed()) {
                titleView.setText(StringResolver.getString(R.string.main_suggest_card_virus_title_danger));
                contentView.setText(StringResolver.getString(R.string.main_suggest_card_virus_content));
            } else {
                this.titleView.setText(StringResolver.getString(R.string.main_suggest_card_virus_title_danger_used));
                contentView.setText(StringResolver.format(R.string.main_suggest_card_virus_content_used, ScanStats.getUsedTime()));

            }
        } else {
            this.titleView.setText(StringResolver.getString(R.string.main_suggest_card_virus_title_safe));
            buttonView.setText(StringResolver.getString(R.string.main_suggest_card_virus_button_safe));
            // The done look formats the ScanStats fix count into the content text, boxed as an
            // Integer for the format call.
            int fixed = ScanStats.getFixCount();
            contentView.setText(StringResolver.format(R.string.main_suggest_card_virus_content_used_safe, Integer.valueOf(fixed)));
            this.buttonView.setText("重新扫描");

        }
        holder.itemView.setOnClickListener(new AntivirusClickListener(this,mainCommonItem,holder));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_virus;
    }
}
