/*
 * Grid adapter for one group's MediaItems: each cell shows the formatted file size and a rounded
 * thumbnail. Each cell's checkbox keeps the item's checked flag and the selectedItems set in step.
 * Every change is reported to the SelectionCallback, with an extra select-all signal when the
 * selection reaches, or drops from, the full list.
 */
package com.daldedex.spacefile.similar;

import app.cleaner.R;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashSet;
import java.util.List;

import app.cleaner.FormatUtils;
import app.cleaner.ImageLoadUtil;
import app.cleaner.MediaItem;
import app.cleaner.SelectionCallback;
import app.cleaner.SimilarItemClickListener;

public class SimilarDetailsRecyclerAdapter extends BaseQuickAdapter<MediaItem, BaseViewHolder> {
    /**
     * The selection shared with the activity; because it is a HashSet, adding an item that is
     * already selected changes nothing.
     */
    public HashSet<MediaItem> selectedItems = new HashSet<>();
    public SelectionCallback listener;

    public SimilarDetailsRecyclerAdapter(List<MediaItem> mediaItems, SelectionCallback listener) {
        super(R.layout.similar_item_details_adapter_layout, mediaItems);

        this.listener = listener;
    }

    public HashSet<MediaItem> getSelectedItems() {
        return selectedItems;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, MediaItem mediaItem) {
        baseViewHolder.setText(R.id.similar_details_size_txt_id, FormatUtils.formatFileSize(mediaItem.size));

        View v = baseViewHolder.getConvertView();

        ImageView imageView = v.findViewById(R.id.similar_details_image_id);

        ImageLoadUtil.loadRoundedImage(imageView, mediaItem.path);

        baseViewHolder.setOnClickListener(R.id.similar_item_child, new SimilarItemClickListener(this));

        baseViewHolder.setOnCheckedChangeListener(R.id.similar_details_common_checkbox, (compoundButton, isChecked) -> {
            mediaItem.checked = isChecked;

            if (isChecked) {
                selectedItems.add(mediaItem);
            } else {
                selectedItems.remove(mediaItem);
            }

            // Runs for every change, before the select-all check below.
            listener.onSelectItem(isChecked);

            if (isChecked) {
                // With 6 items, checking the sixth makes the size 6, so onSelectAll(true) fires.
                if (selectedItems.size() == this.getData().size()) {
                    listener.onSelectAll(true);
                }
            } else {
                // After an uncheck, size + 1 equals the data size only if every item was selected
                // just before (6 becomes 5), so onSelectAll(false) fires only when leaving a full
                // selection.
                if (selectedItems.size() + 1 == this.getData().size()) {
                    listener.onSelectAll(false);
                }
            }
        });

        // Applied after the listener is attached, so if this changes a recycled checkbox's state,
        // the listener runs and updates selectedItems to match.
        baseViewHolder.setChecked(R.id.similar_details_common_checkbox, mediaItem.checked);
    }
}
