/*
 * Shows one group of similar pictures in a three-column grid so the user can select some and open
 * a delete confirmation for them. The group is read from CurrentDetailHolder when the activity is
 * created, and its items list backs the adapter. The adapter's selectedItems set is the one
 * selection that the select-all checkbox, the delete button and the SimilarButtonStateUpdater
 * callback all act on, while each MediaItem's checked flag mirrors that set for drawing. The
 * header shows the group's item count and total size with the numbers tinted. On destroy, the
 * checked flags of the group's items are cleared.
 */
package com.daldedex.spacefile.similar;

import app.cleaner.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.List;

import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.ColorResolver;
import app.cleaner.CurrentDetailHolder;
import app.cleaner.DeleteConfirmDialog;
import app.cleaner.DuplicateGroup;
import app.cleaner.FormatUtils;
import app.cleaner.MediaItem;
import app.cleaner.NoOpSimilarDeleteDialogListener;
import app.cleaner.SimilarButtonStateUpdater;
import app.cleaner.SimilarDeleteConfirmListener;
import app.cleaner.ToastHelper;

public final class SimilarDetailsActivity extends BaseTrackActivity {
    /**
     * Read from CurrentDetailHolder in onCreate and may be null, so every use checks it first.
     */
    public DuplicateGroup similarGroup;
    /**
     * Holds the selection set that the select-all checkbox and the delete button read and change.
     */
    public SimilarDetailsRecyclerAdapter adapter;

    /**
     * Static hook that rebuilds the header text of the given activity.
     */
    public static final void refreshHeader(SimilarDetailsActivity activity) {
        activity.updateHeader();
    }

    @Override
    public String getPageName() {
        return "space_similar_detail";
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_space_similar_details);

        // Must be read before updateHeader and before the adapter is built, since both use
        // similarGroup.
        similarGroup = CurrentDetailHolder.getCurrentDetail();

        initTitleBar();
        updateHeader();

        // The adapter reports each checkbox change through the SimilarButtonStateUpdater built
        // around this activity.
        adapter = new SimilarDetailsRecyclerAdapter(similarGroup == null ? null : similarGroup.items, new SimilarButtonStateUpdater(this));

        ((RecyclerView) findViewById(R.id.similar_details_recyclerview)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView)findViewById(R.id.similar_details_recyclerview)).setAdapter(adapter);

        // 选择全部点击监听
        ((AppCompatCheckBox) findViewById(R.id.similar_details_header_checkbox))
                .setOnClickListener(v -> {
                    Integer selectedSize = null;
                    // The checkbox has already toggled when the click arrives, so checked means
                    // select everything and unchecked means clear everything.
                    if (((AppCompatCheckBox) findViewById(R.id.similar_details_header_checkbox)).isChecked()) {
                        SimilarDetailsRecyclerAdapter adp = adapter;

                        if (adp != null) {
                            HashSet<MediaItem> selected = adapter.getSelectedItems();

                            if (selected != null) {
                                // Clearing before adding leaves the set equal to exactly the
                                // group's items, with nothing left over from an earlier selection.
                                selected.clear();
                            }
                        }

                        adp = adapter;
                        if (adp != null) {
                            HashSet<MediaItem> set = adapter.getSelectedItems();

                            if (set != null) {
                                DuplicateGroup sim = similarGroup;
                                List<MediaItem> items = sim == null ? null : sim.items;

                                if (items != null) {
                                    set.addAll(items);
                                }
                            }
                        }

                        // The checked flags are copied from the set because convert() draws each
                        // cell's checkbox from mediaItem.checked.
                        adp = adapter;
                        if (adp != null) {
                            Iterable<MediaItem> set = adapter.getSelectedItems();

                            if (set != null) {
                                for (MediaItem item : set) {
                                    item.checked = true;
                                }
                            }
                        }
                    } else {
                        // Flags are reset before the set is cleared, since an emptied set would
                        // leave nothing to iterate.
                        if (adapter != null) {
                            Iterable<MediaItem> set = adapter.getSelectedItems();

                            if (set != null) {
                                for (MediaItem item : set) {
                                    item.checked = false;
                                }
                            }

                            HashSet<MediaItem> selected = adapter.getSelectedItems();

                            if (selected != null) {
                                selected.clear();
                            }
                        }
                    }

                    SimilarDetailsRecyclerAdapter adp = adapter;
                    if (adp != null) {
                        HashSet<MediaItem> plSet = adapter.getSelectedItems();
                        if (plSet != null) {
                            // The selection count decides the button state: it is selected and
                            // enabled only when at least one item is chosen.
                            selectedSize = plSet.size();
                        }
                    }

                    ((AppCompatButton) findViewById(R.id.similar_details_button)).setSelected(selectedSize > 0);
                    ((AppCompatButton) findViewById(R.id.similar_details_button)).setEnabled(selectedSize > 0);

                    if (adapter != null) {
                        // Full rebind so that every visible cell's checkbox picks up the new
                        // checked flags.
                        adapter.notifyDataSetChanged();
                    }
                });

        ((AppCompatButton) findViewById(R.id.similar_details_button)).setSelected(false);
        ((AppCompatButton) findViewById(R.id.similar_details_button)).setEnabled(false);

        // 删除按钮点击监听
        ((AppCompatButton) findViewById(R.id.similar_details_button))
                .setOnClickListener(v -> {

                    HashSet<MediaItem> selected = null;

                    if (adapter != null) {
                        selected = adapter.getSelectedItems();
                    }

                    // A non-empty selection opens the confirmation dialog; an empty one shows a
                    // short toast instead.
                    if (selected != null && selected.size() > 0) {
                        Context ctx = v.getContext();

                        int ite = selected.size();

                        NoOpSimilarDeleteDialogListener listener1 = new NoOpSimilarDeleteDialogListener();
                        // The confirm listener gets this activity and the same set object that the
                        // adapter holds.
                        SimilarDeleteConfirmListener listener2 = new SimilarDeleteConfirmListener(SimilarDetailsActivity.this, selected);

                        // 弹出对话框
                        DeleteConfirmDialog fullscreen = new DeleteConfirmDialog(ctx, ite, listener1, listener2);

                        fullscreen.show();
                    } else {
                        ToastHelper.showToast(AppContext2.getContext(), "\u8bf7\u9009\u4e2d\u6587\u4ef6\u540e\uff0c\u5220\u9664", Toast.LENGTH_SHORT);
                    }
                });
    }

    public final SimilarDetailsRecyclerAdapter getAdapter() {
        return adapter;
    }

    /**
     * Sets the fixed title text and makes the back area finish the activity through onBackClick.
     */
    public final void initTitleBar() {
        ((TextView) findViewById(R.id.activity_bar_title)).setText("\u76f8\u4f3c\u56fe\u7247");
        ((FrameLayout) findViewById(R.id.fra_back)).setOnClickListener(v -> onBackClick(SimilarDetailsActivity.this, v));
    }

    public final void updateHeader() {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver.resolveColor(this, R.color.tabBottomTintColor));
        // Boxed so that a null group gives a null count rather than a default number.
        Integer i = this.similarGroup == null ? null : Integer.valueOf(similarGroup.itemCount);

        String similarPicSize = "\u5171" + i + "\u5f20\u76f8\u4f3c\u7167\u7247";
        SpannableString msp = new SpannableString(similarPicSize);
        SpannableString msp2 = msp;

        // The prefix is one character, so the span starts at 1 and covers the decimal digits of i;
        // for example, i = 12 tints the range 1 to 3.
        msp2.setSpan(colorSpan, 1, 1 + ("" + i).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        Long size = similarGroup == null ? null : similarGroup.totalSize;
        String sz = FormatUtils.formatFileSize(size);
        String similarPicLength = "\u53ef\u8282\u7701\u5b58\u50a8" + sz;

        SpannableString msp3 = new SpannableString(similarPicLength);

        // This prefix is five characters, so the span covers exactly the formatted size; for
        // example, a seven-character sz is tinted from 5 to 12.
        msp3.setSpan(colorSpan, 5, 5 + sz.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        ((AppCompatTextView) findViewById(R.id.similar_details_header_length)).setText(msp3);
        ((AppCompatTextView) findViewById(R.id.similar_details_header_size)).setText(msp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These MediaItems belong to the group that the list screen also holds, so clearing the
        // flags lets the group open unselected next time.
        if (similarGroup != null) {
            List<MediaItem> items = similarGroup.items;
            if (items != null) {
                for (MediaItem item : items) {
                    item.checked = false;
                }
            }
        }
    }

    public final DuplicateGroup getSimilarGroup() {
        return similarGroup;
    }

    /**
     * Static back-click target; the view argument is not used.
     */
    public static final void onBackClick(SimilarDetailsActivity activity, View it) {
        activity.finish();
    }
}
