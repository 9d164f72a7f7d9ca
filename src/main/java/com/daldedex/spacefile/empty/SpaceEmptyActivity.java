/*
 * Screen listing empty files and folders found by a FileScanner, where the user checks entries and
 * deletes them after confirming. EmptyLoadCallback, EmptyButtonStateUpdater and
 * EmptyDeleteConfirmListener each get this activity and work through its public methods. The
 * delete button starts disabled and unselected. onDeleteClicked opens the confirm dialog only when
 * the adapter's selection is non-empty.
 */
package com.daldedex.spacefile.empty;

import app.cleaner.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashSet;

import app.cleaner.ColorResolver;
import app.cleaner.FileItem;
import app.cleaner.FileScanner;
import app.cleaner.BaseTrackActivity;
import app.cleaner.ToastHelper;
import app.cleaner.StringResolver;
import app.cleaner.DeleteConfirmDialog;
import app.cleaner.EmptyDeleteConfirmListener;
import app.cleaner.EmptyLoadCallback;
import app.cleaner.EmptyButtonStateUpdater;
import app.cleaner.NoOpEmptyDeleteDialogListener;
import app.cleaner.AppContext2;
@Route(path = "/space_file/empty")
public final class SpaceEmptyActivity extends BaseTrackActivity {
    /**
     * The same list object is handed to the adapter, so entries added to it show once the adapter
     * is notified.
     */
    public ArrayList<FileItem> entries = new ArrayList();
    public SpaceEmptyAdapter adapter;


    @Override
    public String getPageName() {
        return "space_empty_file";
    }


    @Override
    public boolean isStatusBarTintEnabled() {
        return true;
    }


    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_empty_file);

        ((TextView) findViewById(R.id.activity_bar_title)).setText("手机碎片清理");
        ((FrameLayout) findViewById(R.id.fra_back)).setOnClickListener(view -> onBackClicked(this, view));

        ((AppCompatButton) findViewById(R.id.empty_file_button)).setSelected(false);
        ((AppCompatButton) findViewById(R.id.empty_file_button)).setEnabled(false);

        // Scan results are delivered to EmptyLoadCallback, which holds this activity.
        new FileScanner(new EmptyLoadCallback(this)).startScan();

        // Checkbox changes are reported to EmptyButtonStateUpdater, which also holds this
        // activity.
        this.adapter = new SpaceEmptyAdapter(this.entries, new EmptyButtonStateUpdater(this));
        RecyclerView rv = findViewById(R.id.recyclerView_id);
        rv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        rv.setAdapter(adapter);

        ((AppCompatButton) findViewById(R.id.empty_file_button)).setOnClickListener(view -> onDeleteClicked(this, view));
        // Only sets the empty view's title and icon; the view becomes visible through
        // showEmptyView.
        setEmptyText();
    }


    public static final void onBackClicked(SpaceEmptyActivity activity, View it) {
        activity.finish();
    }

    public static final void onDeleteClicked(SpaceEmptyActivity activity, View it) {
        SpaceEmptyAdapter adapter = activity.getAdapter();
        // A null adapter is treated the same as an empty selection and leads to the toast below.
        HashSet<FileItem> set = adapter == null ? null : adapter.getSelectedItems();
        if (set != null && set.size() > 0) {
            Context context2 = it.getContext();
            // The dialog gets the selection count, and the confirm listener gets the adapter's
            // live selected set, not a copy.
            new DeleteConfirmDialog(context2, set.size(), new NoOpEmptyDeleteDialogListener(), new EmptyDeleteConfirmListener(set, activity)).show();
        } else {
            ToastHelper.showToast(AppContext2.getContext(), "请选中文件后，删除", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Shows the empty placeholder and hides the delete button.
     */
    public final void showEmptyView() {
        ((EmptyView) findViewById(R.id.view_empty)).setVisibility(View.VISIBLE);
        ((AppCompatButton) findViewById(R.id.empty_file_button)).setVisibility(View.GONE);
    }

    public final void setEmptyText() {
        ((EmptyView) findViewById(R.id.view_empty)).setTitle(StringResolver.getString(R.string.space_empty_clean_content));
        ((EmptyView) findViewById(R.id.view_empty)).setIcon(R.drawable.pub_empty);
    }

    public final void updateHeader(ArrayList<FileItem> entryList) {
        // A null list is shown as a count of 0.
        int count = entryList == null ? 0 : entryList.size();
        ForegroundColorSpan span = new ForegroundColorSpan(ColorResolver.resolveColor(this, R.color.tabBottomTintColor));
        String text = "共" + count + " 个手机碎片";
        SpannableString string = new SpannableString(text);
        // colour only the digits of the count, right after the leading character
        int length = ("" + count).length();
        // For count 12, length is 2 and the span covers [1, 3), the two digits. Flag 18 is
        // Spanned.SPAN_INCLUSIVE_INCLUSIVE.
        string.setSpan(span, 1, (1 + length), 18);

        ((AppCompatTextView) findViewById(R.id.empty_header_files)).setText(string);
    }

    public final ArrayList<FileItem> getEntries() {
        return this.entries;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets each entry's checked flag so the items carry no selection past this screen; the
        // adapter's selectedItems set is left as it is.
        for (FileItem fileWrapper : this.entries) {
            fileWrapper.checked = false;
        }

    }

    public final SpaceEmptyAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * Static entry point for outside callbacks to switch the screen to its empty state.
     */
    public static final void showEmptyState(SpaceEmptyActivity activity2) {
        activity2.showEmptyView();
    }


}
