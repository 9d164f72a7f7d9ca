/*
 * Renders each group as one row showing a colored file count, a colored reclaimable size, and
 * previews of up to four files in fixed slots, with a marker when there are more. The slot helpers
 * map an index from 0 to 3 to the matching image and name views, and bindItem fills one slot.
 * Tapping a row stores that group in SharedState and opens RedundantDetailsActivity, which reads
 * it back in its onCreate.
 */
package com.daldedex.spacefile.redundant;

import app.cleaner.R;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.cleaner.ColorResolver;
import app.cleaner.FileItem;
import app.cleaner.FileTypeResolver;
import app.cleaner.Folder;
import app.cleaner.FormatUtils;
import app.cleaner.ImageLoadUtil;
import app.cleaner.SharedState;
public class RedundantRecyclerAdapter extends BaseQuickAdapter<Folder, BaseViewHolder> {
    public RedundantRecyclerAdapter(List<Folder> data) {
        super(R.layout.space_redundant_item_adapter_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Folder item) {
        // The texts are built from the list entry at the holder's adapter position, while the
        // click handler below uses the item passed in.
        Folder data = this.getData().get(helper.getAdapterPosition());
        int color = ColorResolver.resolveColor(helper.getConvertView().getContext(), R.color.tabBottomTintColor);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // The span covers the count's digits after the one-character prefix: count 25 gives
        // indices 1 to 3. The size text's prefix is five characters, so its span starts at 5.
        SpannableString redundantfilesizeSpannableString = new SpannableString("共" + data.count + "个" + "冗余文件");
        redundantfilesizeSpannableString.setSpan(span, 1, String.valueOf(data.count).length() + 1, 18);

        String redundantfileSizeString = FormatUtils.formatFileSize(data.size);
        SpannableString redundantfilelengthSpannableString = new SpannableString("可节省存储" + redundantfileSizeString);
        redundantfilelengthSpannableString.setSpan(span, 5, 5 + redundantfileSizeString.length(), 18);

        TextView view = helper.getView(R.id.redundant_file_size);
        TextView view1 = helper.getView(R.id.redundant_file_length);
        view.setText(redundantfilesizeSpannableString);
        view1.setText(redundantfilelengthSpannableString);

        int size = data.items.size();
        List<FileItem> fileItems;

        // Slot visibility follows the file count. Four or more files show all four slots, and the
        // more marker appears only above four: 6 files show four previews plus the marker. Fewer
        // files hide the unused trailing slots.
        if (size >= 4) {
            if (size > 4) {
                helper.getView(R.id.space_more_file).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.space_more_file).setVisibility(View.GONE);
            }
            helper.getView(R.id.redundant_file_item_4).setVisibility(View.VISIBLE);
            helper.getView(R.id.redundant_file_item_3).setVisibility(View.VISIBLE);
            helper.getView(R.id.redundant_file_item_2).setVisibility(View.VISIBLE);

            fileItems = data.items;

            // Only the first four files are previewed, whatever the group's size.
            for (int i = 0; i < 4; i++) {
                ImageView iv = getImageView(helper, i);
                TextView tv = getNameView(helper, i);
                if (i <= fileItems.size() - 1)
                    this.bindItem(iv, tv, fileItems.get(i));
            }
        } else if (size == 3) {
            helper.getView(R.id.space_more_file).setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the empty slots' space, so the shown previews stay
            // in place.
            helper.getView(R.id.redundant_file_item_4).setVisibility(View.INVISIBLE);
            helper.getView(R.id.redundant_file_item_3).setVisibility(View.VISIBLE);
            helper.getView(R.id.redundant_file_item_2).setVisibility(View.VISIBLE);

            fileItems = data.items;

            for (int i = 0; i < 3; i++) {
                ImageView iv = getImageView(helper, i);
                TextView tv = getNameView(helper, i);
                if (i <= fileItems.size() - 1)
                    this.bindItem(iv, tv, fileItems.get(i));
            }
        } else if (size == 2) {
            helper.getView(R.id.space_more_file).setVisibility(View.GONE);
            helper.getView(R.id.redundant_file_item_4).setVisibility(View.INVISIBLE);
            helper.getView(R.id.redundant_file_item_3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.redundant_file_item_2).setVisibility(View.VISIBLE);

            fileItems = data.items;

            for (int i = 0; i < 2; i++) {
                ImageView iv = getImageView(helper, i);
                TextView tv = getNameView(helper, i);
                if (i <= fileItems.size() - 1)
                    this.bindItem(iv, tv, fileItems.get(i));
            }
        } else if (size == 1) {
            helper.getView(R.id.space_more_file).setVisibility(View.GONE);
            helper.getView(R.id.redundant_file_item_4).setVisibility(View.INVISIBLE);
            helper.getView(R.id.redundant_file_item_3).setVisibility(View.INVISIBLE);
            helper.getView(R.id.redundant_file_item_2).setVisibility(View.INVISIBLE);

            fileItems = data.items;
            ImageView iv = getImageView(helper, 0);
            TextView tv = getNameView(helper, 0);

            this.bindItem(iv, tv, fileItems.get(0));
        }

        // Stores the group before starting the activity, since the detail screen's onCreate reads
        // it from SharedState. The extras label the source screens.
        helper.setOnClickListener(R.id.redundant_adapter_layout, v -> {
            Intent intent = new Intent(v.getContext(), RedundantDetailsActivity.class);
            intent.putExtra("FROM_SOURCE", "space_redundant_file");
            intent.putExtra("ROOT_FROM_SOURCE", "main_tools");
            SharedState.setCurrentItem(item);
            v.getContext().startActivity(intent);
        });
    }

    /**
     * Returns null for any index outside 0 to 3, so callers must stay within the four slots.
     */
    public TextView getNameView(BaseViewHolder helper, int i) {
        TextView tv = null;
        if (i == 0) {
            tv = helper.getView(R.id.redundant_file_text_1);
        } else if (i == 1) {
            tv = helper.getView(R.id.redundant_file_text_2);
        } else if (i == 2) {
            tv = helper.getView(R.id.redundant_file_text_3);
        } else if (i == 3) {
            tv = helper.getView(R.id.redundant_file_text_4);
        }
        return tv;
    }

    /**
     * The icon choice matches the detail adapter's: -1 takes the item's own drawable, 4 loads the
     * file at its path rounded, and anything else is a resource id. The file name goes in the text
     * view.
     */
    public final void bindItem(ImageView iv, TextView tv, FileItem fileItem) {
        int icon = FileTypeResolver.resolveTypeIcon(fileItem.category);
        if (icon == -1) {
            iv.setImageDrawable(fileItem.icon);
        } else if (icon == 4) {
            ImageLoadUtil.loadRoundedImage(iv, fileItem.path);
        } else {
            iv.setImageResource(icon);
        }
        tv.setText(fileItem.name);
    }

    /**
     * Same index mapping as getNameView, for the image views, with null outside 0 to 3.
     */
    public ImageView getImageView(BaseViewHolder helper, int i) {
        ImageView iv = null;
        if (i == 0) {
            iv = helper.getView(R.id.redundant_file_image_1);
        } else if (i == 1) {
            iv = helper.getView(R.id.redundant_file_image_2);
        } else if (i == 2) {
            iv = helper.getView(R.id.redundant_file_image_3);
        } else if (i == 3) {
            iv = helper.getView(R.id.redundant_file_image_4);
        }
        return iv;
    }
}
