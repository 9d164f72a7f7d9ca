/*
 * Binds FileItem entries into list rows showing the name, relative modified time, size and an
 * icon, using the same icon rule as the grid adapter. Click and checkbox handling go to
 * VerticalItemClickListener and VerticalCheckChangeListener, each given this adapter and the bound
 * entry. The checkbox state is restored from the entry's checked flag on every bind.
 */
package com.daldedex.spacefile.common;

import app.cleaner.R;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.Date;
import java.util.HashSet;
import java.util.List;

import app.cleaner.FormatUtils;
import app.cleaner.FileItem;
import app.cleaner.ImageLoadUtil;
import app.cleaner.SelectionCallback;
import app.cleaner.VerticalItemClickListener;
import app.cleaner.VerticalCheckChangeListener;
import app.cleaner.FileTypeResolver;

public class FileVerticalCommonRecyclerAdapter extends FileCommonRecyclerAdapter {
    public int displayMode;
    /**
     * Selected entries for this adapter, returned live by getSelectedItems. Nothing in this class
     * adds to it; the listeners receive the adapter and can reach it through getSelectedItems.
     */
    public HashSet<FileItem> selectedItems = new HashSet<>();

    public FileVerticalCommonRecyclerAdapter(List<FileItem> data, int displayMode, SelectionCallback listener) {

        super(R.layout.space_file_vertical_item_layout, data, listener);
        this.displayMode = displayMode;
    }

    public HashSet<FileItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void convert(BaseViewHolder helper, FileItem spaceFileEntry) {
        // dateModified goes through new Date(long), so it is read as milliseconds since the epoch
        // before being formatted as a relative time.
        helper.setText(R.id.file_common_name_txt, spaceFileEntry.name)
                .setText(R.id.file_common_time_txt, FormatUtils.formatRelativeTime(new Date(spaceFileEntry.dateModified)))
                .setText(R.id.file_common_size_txt, FormatUtils.formatFileSize(spaceFileEntry.size));


        ImageView iconView = helper.getView(R.id.file_common_icon);
        bindIcon(iconView, spaceFileEntry);

        // Set before the new change listener is attached; the previous entry's listener is
        // detached first so it cannot receive this change.
        helper.setOnCheckedChangeListener(R.id.file_common_checkbox, null);
        helper.setChecked(R.id.file_common_checkbox, spaceFileEntry.checked);
        // Both listeners are created per bind with the current entry, so a recycled row's clicks
        // and check changes apply to the entry now shown.
        helper.setOnClickListener(R.id.file_common_vertical_layout, new VerticalItemClickListener(this, spaceFileEntry, helper));
        helper.setOnCheckedChangeListener(R.id.file_common_checkbox, new VerticalCheckChangeListener(this, spaceFileEntry));


    }

    /**
     * Same rule as the grid adapter: category 4, or a resolved value of 4, loads the image from
     * the file path. A resolved -1 uses the entry's drawable, and any other value is used as a
     * drawable resource id.
     */
    public final void bindIcon(ImageView iconView, FileItem spaceFileEntry) {
        int category = spaceFileEntry.category;
        if (category == 4) {
            ImageLoadUtil.loadRoundedImage(iconView, spaceFileEntry.path);
        } else {
            int resolveTypeIcon = FileTypeResolver.resolveTypeIcon(category);
            // -1: no bundled icon for this type, use the entry's own drawable
            if (resolveTypeIcon == -1) {
                iconView.setImageDrawable(spaceFileEntry.icon);
            } else if (resolveTypeIcon == 4) {
                ImageLoadUtil.loadRoundedImage(iconView, spaceFileEntry.path);
            } else {
                iconView.setImageResource(resolveTypeIcon);
            }
        }


    }
}
