/*
 * Binds the junk-file card on the main page. The text depends on ScanState.scanStage: zero shows
 * an empty message and a scan button, and any other value shows that number highlighted in the
 * message. A tap goes to GarbageClickListener, which asks for storage permission before the debris
 * page opens.
 */
package app.cleaner;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class GarbageCard extends ItemBinder {

    public TextView titleView;
    public TextView contentView;
    public TextView buttonView;
    public String key;

    public GarbageCard(String key) {
        this.key = key;
    }

    public static String getKey(GarbageCard card) {
        return card.key;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position, ItemData Data, MainCommonItem item) {
        titleView = holder.itemView.findViewById(R.id.tv_item_title);
        contentView = holder.itemView.findViewById(R.id.tv_item_content);
        buttonView = holder.itemView.findViewById(R.id.btn_go_task);
        // With null data the text is left as it is, but the click listener below is still
        // attached.
        if (Data != null) {
            // A stage of 0 uses the plain "empty" text with the scan button, and no span is built.
            if (ScanState.scanStage == 0) {
                String content = StringResolver.getString(R.string.main_suggest_card_chip_content_empty);
                contentView.setText(content);
                buttonView.setText(StringResolver.getString(R.string.main_suggest_card_chip_button_scan));
            } else {
                String str = StringResolver.getFormattedString(R.string.main_suggest_card_chip_content, ScanState.scanStage);
                // The span is as long as the number's decimal digits. For example, a stage of 123
                // has length 3, so the colour covers indices 9 to 12.
                int length = String.valueOf(ScanState.scanStage).length();
                ForegroundColorSpan span = new ForegroundColorSpan(ColorResolver.getColor(contentView.getContext(), ColorResources2.tabBottomTintColor));
                SpannableString spannable = new SpannableString(str);
                // colour the number, which is expected to start at index 9 of the text
                spannable.setSpan(span, 9, length + 9, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                contentView.setText(spannable);
                buttonView.setText(StringResolver.getString(R.string.main_suggest_card_chip_button_danger));
            }
        }
        // Note the argument order here, (card, holder, item), which differs from the other
        // listeners.
        holder.itemView.setOnClickListener(new GarbageClickListener(this, holder, item));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_garbage;
    }
}
