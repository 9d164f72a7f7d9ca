/*
 * Binds each similar-picture group to a row showing its item count and saveable size with tinted
 * numbers, plus up to three rounded thumbnails. Tapping a row stores that group in
 * CurrentDetailHolder and then starts SimilarDetailsActivity, which reads the group in onCreate.
 * The row and the detail screen therefore share the same group object and its items list.
 */
package com.daldedex.spacefile.similar;

import app.cleaner.R;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.cleaner.ColorResolver;
import app.cleaner.CurrentDetailHolder;
import app.cleaner.DuplicateGroup;
import app.cleaner.FormatUtils;
import app.cleaner.ImageLoadUtil;
import app.cleaner.MediaItem;

public class SimilarRecyclerAdapter extends BaseQuickAdapter<DuplicateGroup, BaseViewHolder> {
    public SimilarRecyclerAdapter(List<DuplicateGroup> picGroup) {
        super(R.layout.similar_item_adapter_layout, picGroup);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DuplicateGroup picGroup) {
        View hv = baseViewHolder.getConvertView();

        // The color is resolved from the row's context, and the one span object is set on both
        // strings.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.resolveColor(hv.getContext(), R.color.tabBottomTintColor));

        String similarPicSize = "\u5171" + picGroup.itemCount + "\u5f20\u76f8\u4f3c\u7167\u7247";

        SpannableString msp = new SpannableString(similarPicSize);

        SpannableString msp2 = msp;
        // The prefix is one character, so with itemCount 4 the span covers range 1 to 2, just the
        // digit.
        msp2.setSpan(colorSpan, 1, 1 + ("" + picGroup.itemCount).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        String sz = FormatUtils.formatFileSize(picGroup.totalSize);

        String similarPicLength = "\u53ef\u8282\u7701\u5b58\u50a8" + sz;

        SpannableString msp3 = new SpannableString(similarPicLength);
        SpannableString msp4 = msp3;

        // The five-character prefix puts the formatted size at offset 5, so only that part is
        // tinted.
        msp4.setSpan(colorSpan, 5, 5 + sz.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        baseViewHolder.setText(R.id.similar_item_pic_size, msp).
                setText(R.id.similar_item_pic_length, msp3);

        // Three or more items: slots 2 and 3 are made visible and only the first three thumbnails
        // are loaded, so the index check always passes here.
        if (picGroup.items.size() >= 3) {
            // A recycled row may have hidden these slots for a smaller group, so they are made
            // visible again.
            baseViewHolder.getView(R.id.similar_item_image_3).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.similar_item_image_2).setVisibility(View.VISIBLE);
            List<MediaItem> items = picGroup.items;

            for (int index = 0; index < 3; index++) {
                ImageView imageView = getImageView(baseViewHolder, index);

                if (index < items.size()) {
                    ImageLoadUtil.loadRoundedImage(imageView, items.get(index).path);
                }
            }
        } else if (picGroup.items.size() == 2) {
            // Two items: slot 3 is INVISIBLE rather than GONE, so it still takes up its space in
            // the row.
            baseViewHolder.getView(R.id.similar_item_image_3).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.similar_item_image_2).setVisibility(View.VISIBLE);
            List<MediaItem> items = picGroup.items;

            for (int index = 0; index < 2; index++) {
                ImageView imageView = getImageView(baseViewHolder, index);

                if (index < items.size()) {
                    ImageLoadUtil.loadRoundedImage(imageView, items.get(index).path);
                }
            }
        } else if (picGroup.items.size() == 1) {
            // One item: only the first slot is loaded. A group with zero items matches no branch,
            // so the row's images and their visibility stay as they were.
            baseViewHolder.getView(R.id.similar_item_image_3).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.similar_item_image_2).setVisibility(View.INVISIBLE);
            List<MediaItem> items = picGroup.items;

            ImageView imageView = getImageView(baseViewHolder, 0);

            ImageLoadUtil.loadRoundedImage(imageView, items.get(0).path);
        }

        baseViewHolder.setOnClickListener(R.id.similar_pic_layout, v -> {
            Intent intent = new Intent(v.getContext(), SimilarDetailsActivity.class);
            // Stored before startActivity so that the detail screen's onCreate finds this group.
            CurrentDetailHolder.setCurrentDetail(picGroup);
            // The source value equals SimilarPicActivity's page name.
            intent.putExtra("FROM_SOURCE", "space_similar_file");
            intent.putExtra("ROOT_FROM_SOURCE", "main_tools");
            v.getContext().startActivity(intent);
        });
    }

    /**
     * Maps indexes 0 to 2 to the three image slots; any other index returns null.
     */
    public ImageView getImageView(BaseViewHolder baseViewHolder, int index) {
        if (index == 0) {
            return baseViewHolder.getView(R.id.similar_image_1);
        } else if (index == 1) {
            return baseViewHolder.getView(R.id.similar_image_2);
        } else if (index == 2) {
            return baseViewHolder.getView(R.id.similar_image_3);
        }

        return null;
    }
}
