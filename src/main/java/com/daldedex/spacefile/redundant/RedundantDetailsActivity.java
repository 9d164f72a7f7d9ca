/*
 * Shows one group of files found by the redundant scan in a three-column grid. A header gives the
 * group's file count and reclaimable size, and the screen has a select-all checkbox and a delete
 * button. The group is read from SharedState in onCreate, so the screen that opens this one must
 * store it there first. Selection lives in two places that the code keeps in step: the adapter's
 * selected set, and each FileItem's checked flag, which grid cells rebind from. The delete button
 * is enabled only while the set is non-empty.
 */
package com.daldedex.spacefile.redundant;

import app.cleaner.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;

import app.cleaner.AppContext;
import app.cleaner.BaseTrackActivity;
import app.cleaner.ColorResolver;
import app.cleaner.DeleteConfirmDialog;
import app.cleaner.FileItem;
import app.cleaner.Folder;
import app.cleaner.FormatUtils;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.NoOpRedundantDeleteDialogListener;
import app.cleaner.RedundantButtonStateUpdater;
import app.cleaner.RedundantDeleteConfirmListener;
import app.cleaner.SharedState;
import app.cleaner.ToastHelper;
public final class RedundantDetailsActivity extends BaseTrackActivity {
    /**
     * The group being shown. If SharedState held no current item it is null: the header then
     * prints the count as null, and select-all fails its not-null check.
     */
    public Folder group;
    public RedundantDetailsRecyclerAdapter adapter;

    /**
     * Lets code outside the class redraw the header through a static call.
     */
    public static final void refreshHeader(RedundantDetailsActivity redundantDetailsActivity) {
        redundantDetailsActivity.bindHeader();
    }

    /**
     * Runs after the click has already toggled the header checkbox, so isChecked is the new state.
     * Checking rebuilds the selected set from the whole group and marks every item. Unchecking
     * clears the flags first and the set second, because the loop walks the set and would find
     * nothing if the set were emptied earlier.
     */
    public static final void onSelectAllClick(RedundantDetailsActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (((AppCompatCheckBox) activity.findViewById(R.id.similar_details_header_checkbox)).isChecked()) {
            RedundantDetailsRecyclerAdapter adapter = activity.getAdapter();
            HashSet<FileItem> selected = adapter == null ? null : adapter.getSelected();
            if (selected != null) {
                selected.clear();
            }
            RedundantDetailsRecyclerAdapter adapter2 = activity.getAdapter();
            HashSet<FileItem> selected2 = adapter2 == null ? null : adapter2.getSelected();
            if (selected2 != null) {
                Folder group = activity.getGroup();
                ArrayList<FileItem> arrayList = group == null ? null : group.items;
                // Throws if the group or its item list is null. The set was just cleared, so on
                // success it holds exactly the group's items, with duplicates collapsed by the
                // HashSet.
                Intrinsics.checkNotNull(arrayList);
                selected2.addAll(arrayList);
            }
            RedundantDetailsRecyclerAdapter adapter3 = activity.getAdapter();
            HashSet<FileItem> selected3 = adapter3 == null ? null : adapter3.getSelected();
            if (selected3 != null) {
                for (FileItem fileItem : selected3) {
                    fileItem.checked = true;
                }
            }
        } else {
            RedundantDetailsRecyclerAdapter adapter4 = activity.getAdapter();
            HashSet<FileItem> selected4 = adapter4 == null ? null : adapter4.getSelected();
            if (selected4 != null) {
                for (FileItem fileItem2 : selected4) {
                    fileItem2.checked = false;
                }
            }
            RedundantDetailsRecyclerAdapter adapter5 = activity.getAdapter();
            HashSet<FileItem> selected5 = adapter5 == null ? null : adapter5.getSelected();
            if (selected5 != null) {
                selected5.clear();
            }
        }
        RedundantDetailsRecyclerAdapter adapter6 = activity.getAdapter();
        HashSet<FileItem> selected6 = adapter6 == null ? null : adapter6.getSelected();
        Integer valueOf = selected6 == null ? null : Integer.valueOf(selected6.size());
        // Both button states follow the final set size: for example, 3 selected enables the delete
        // button and 0 disables it.
        Intrinsics.checkNotNull(valueOf);
        ((AppCompatButton) activity.findViewById(R.id.similar_details_button)).setSelected(valueOf.intValue() > 0);
        ((AppCompatButton) activity.findViewById(R.id.similar_details_button)).setEnabled(valueOf.intValue() > 0);
        // A full rebind makes every cell's checkbox pick up the changed checked flags. convert
        // detaches the change listener before setting each box, so this rebind triggers no
        // selection callbacks.
        RecyclerView.Adapter<?> adapter7 = activity.getAdapter();
        if (adapter7 != null) {
            adapter7.notifyDataSetChanged();
        }
    }

    public static final void onDeleteClick(RedundantDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        RedundantDetailsRecyclerAdapter adapter = activity.getAdapter();
        HashSet<FileItem> selected = adapter == null ? null : adapter.getSelected();
        // With a non-empty selection, a confirmation dialog is shown with the count (for example,
        // 7 for seven files). The live selected set is handed to RedundantDeleteConfirmListener
        // together with this activity. Otherwise only a short toast is shown.
        if (selected != null && selected.size() > 0) {
            Context context = it.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            int size = selected.size();
            NoOpRedundantDeleteDialogListener noOpRedundantDeleteDialogListener = new NoOpRedundantDeleteDialogListener();
            RedundantDeleteConfirmListener redundantDeleteConfirmListener = new RedundantDeleteConfirmListener(activity, selected);
            new DeleteConfirmDialog(context, size, noOpRedundantDeleteDialogListener, redundantDeleteConfirmListener).show();
            return;
        }
        ToastHelper.showToast(AppContext.getContext(), "请选中文件后，删除", 0);
    }

    public final RedundantDetailsRecyclerAdapter getAdapter() {
        return adapter;
    }

    public final void initViews() {
        ((TextView) findViewById(R.id.activity_bar_title)).setText("冗余文件");
        ((FrameLayout) findViewById(R.id.fra_back)).setOnClickListener((v) -> onBackClick(this, v));
    }

    /**
     * Builds two colored header lines. The count text is a one-character prefix, the number, then
     * a suffix. The span runs from index 1 over the number's digits: count 12 colors indices 1 to
     * 3. Flag 18 is SPAN_INCLUSIVE_INCLUSIVE. The size text has a five-character prefix, so the
     * formatted size is colored from index 5 to 5 plus its length.
     */
    public final void bindHeader() {
        int resolveColor = ColorResolver.resolveColor(this, R.color.tabBottomTintColor);
        ForegroundColorSpan span = new ForegroundColorSpan(resolveColor);
        Integer count = this.group == null ? null : this.group.count;

        SpannableString redundantHeadersizeSpannableString = new SpannableString("共" + count + "冗余文件");
        redundantHeadersizeSpannableString.setSpan(span, 1, String.valueOf(this.group == null ? null : this.group.count).length() + 1, 18);

        SpannableString redundantHeaderLengthSpannableString;
        String sizeString;
        Long size = this.group == null ? null : this.group.size;
        // Both header views are set only when the group has a size.
        if (size != null) {
            size = this.group == null ? null : this.group.size;
            Intrinsics.checkNotNull(size);
            sizeString = FormatUtils.formatFileSize(size.longValue());
            redundantHeaderLengthSpannableString = new SpannableString(Intrinsics.stringPlus("可节省存储", sizeString));
            redundantHeaderLengthSpannableString.setSpan(span, 5, sizeString.length() + 5, 18);
            ((AppCompatTextView) this.findViewById(R.id.similar_details_header_length)).setText(redundantHeaderLengthSpannableString);
            ((AppCompatTextView) this.findViewById(R.id.similar_details_header_size)).setText(redundantHeadersizeSpannableString);
        }
    }

    public final Folder getGroup() {
        return this.group;
    }

    @Override
    public String getPageName() {
        return "space_redundant_detail";
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_similar_details);
        // The group must be read before bindHeader and before the adapter is built, since both use
        // it. The adapter gets the group's own item list, not a copy.
        this.group = SharedState.getCurrentItem();
        this.initViews();
        this.bindHeader();
        ArrayList<FileItem> arrayList = this.group == null ? null : this.group.items;
        // RedundantButtonStateUpdater receives the adapter's per-item and select-all callbacks for
        // this activity.
        this.adapter = new RedundantDetailsRecyclerAdapter(arrayList, new RedundantButtonStateUpdater(this));
        ((RecyclerView) this.findViewById(R.id.similar_details_recyclerview)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) this.findViewById(R.id.similar_details_recyclerview)).setAdapter(this.adapter);
        ((AppCompatCheckBox) this.findViewById(R.id.similar_details_header_checkbox)).setOnClickListener((v) -> onSelectAllClick(this, v));
        ((AppCompatButton) this.findViewById(R.id.similar_details_button)).setSelected(false);
        ((AppCompatButton) this.findViewById(R.id.similar_details_button)).setEnabled(false);
        ((AppCompatButton) this.findViewById(R.id.similar_details_button)).setOnClickListener((v) -> onDeleteClick(this, v));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets every item's checked flag, so the shared FileItem objects do not carry this
        // screen's selection back into the group.
        if (this.group != null) {
            ArrayList<FileItem> arrayList = this.group.items;
            if (arrayList != null) {
                for (FileItem fileItem : arrayList) {
                    fileItem.checked = false;
                }
            }
        }
    }

    public static final void onBackClick(RedundantDetailsActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }
}
