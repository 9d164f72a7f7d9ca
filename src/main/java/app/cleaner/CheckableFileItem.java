/*
 * Adapter entry of item type 2 that renders one checkable file category row from a
 * CheckableItemModel and keeps the row's checkbox and the model's checked flag in step. bind fills
 * the icon, title, summary and a size label, then installs a click handler that flips both and
 * reports the change to the model's listener.
 */
package app.cleaner;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class CheckableFileItem implements MultiItemEntity {

    public final CheckableItemModel data;

    public CheckableFileItem(@NonNull CheckableItemModel model) {
        this.data = model;
    }

    public CheckableItemModel getData() {
        return data;
    }

    public void bind(@NonNull BaseViewHolder holder) {
        AppCompatImageView cursorIcon = holder.itemView.findViewById(R.id.iv_wx_clean_new_scan_style_checkable_icon);
        AppCompatTextView cursorTitle = holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_style_checkable_title);
        AppCompatTextView cursorSummary = holder.itemView.findViewById(R.id.tv_wx_clean_new_scan_style_checkable_summary);
        AppCompatCheckedTextView cursorCheckbox = holder.itemView.findViewById(R.id.cb_wx_clean_new_scan_style_checkable);

        cursorIcon.setImageResource(data.getIconRes());
        cursorTitle.setText(StringResolver.resolve(data.getTitleRes()));
        cursorSummary.setText(StringResolver.resolve(data.getSummaryRes()));

        String sizeString = AppContext2.formatFileSize(data.getSize(), true);
        // The formatted size, with two trailing spaces appended, is substituted into the checkable
        // string resource, and the result becomes the checkbox label.
        String formatString = StringResolver.format(R.string.wx_clean_new_scan_style_checkable, sizeString + "  ");
        cursorCheckbox.setText(formatString);
        cursorCheckbox.setChecked(data.isChecked());

        // 点击切换选中状态
        holder.itemView.setOnClickListener(v -> {
            // The new state is taken from the checkbox view and then copied to the model, so view
            // and data agree after each click; an unchecked row becomes checked in both.
            final boolean checked = !cursorCheckbox.isChecked();
            cursorCheckbox.setChecked(checked);
            data.setChecked(checked);

            if (data.getCheckedListener() != null) {
                // The listener is optional; when set, it gets the row's current adapter position,
                // the file size and the new checked state.
                data.getCheckedListener().onScanProgress(holder.getAdapterPosition(), getData().getSize(), checked);
            }
        });
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
