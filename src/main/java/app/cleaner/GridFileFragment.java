/*
 * Shows a list of FileItem entries in a four-column grid, with a header count, a select-all
 * checkbox and a delete button. createView builds the adapter with a GridSelectionListener, wires
 * the checkbox to onSelectAllClicked and wires the button to onDeleteClicked. The delete button
 * opens a DeleteConfirmDialog whose GridDeleteConfirmListener trims the list, then calls back into
 * updateHeader and the adapter. removeItems follows the same pattern for entries removed
 * elsewhere: it trims the list, recounts the header and calls notifyDataSetChanged.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugGridLayoutManager;
import com.daldedex.spacefile.common.FileGridCommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public class GridFileFragment extends SpaceFileBaseFragment {

    /**
     * Null until createView runs; every use in this class and its listeners checks for null first.
     */
    public FileGridCommonRecyclerAdapter adapter;

    public GridFileFragment(String title, int type, ArrayList<FileItem> spaceFileList, FileCommonTabActivity.SelectionListener iSynchronousData) {
        super(title, type, spaceFileList, iSynchronousData);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(spaceFileList, "spaceFileList");
        Intrinsics.checkNotNullParameter(iSynchronousData, "iSynchronousData");
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent, so it is not attached to any container here.
        View spaceFileCommonView = inflater.inflate(R.layout.space_file_common_fragment, null);
        // The listener gets the root view so it can reach the header checkbox and delete button.
        adapter = new FileGridCommonRecyclerAdapter(getSpaceFileList(), getType(), new GridSelectionListener(this, spaceFileCommonView));
        boolean z = false;
        int size = getSpaceFileList().size();
        // The text starts with one fixed character followed by the count, so the digits span index
        // 1 to 1 plus their length; for 12 entries that is indices 1 to 3.
        String text = "共" + size + "个" + getTitle() + " ";
        SpannableString sb = new SpannableString(text);
        // Flag 18 is Spannable.SPAN_INCLUSIVE_INCLUSIVE; only the count digits take the tint
        // colour.
        sb.setSpan(new ForegroundColorSpan(ColorResolver.getAttrColor(((AppCompatTextView) spaceFileCommonView.findViewById(R.id.file_header_common)).getContext(), R.color.tabBottomTintColor)), 1, ((size) + "").length() + 1, 18);
        ((AppCompatTextView) spaceFileCommonView.findViewById(R.id.file_header_common)).setText(sb);


        // An empty list shows the empty-state layout; nothing in this class hides it again.
        if (size <= 0) {
            z = true;
        }
        if (z) {
            LinearLayout linearLayout = (LinearLayout) spaceFileCommonView.findViewById(R.id.file_empty_common_layout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "inflate.file_empty_common_layout");
            linearLayout.setVisibility(View.VISIBLE);
        }
        ((AppCompatCheckBox) spaceFileCommonView.findViewById(R.id.file_header_checkbox_common)).setOnClickListener(view -> onSelectAllClicked(spaceFileCommonView, this, view));

        RecyclerView recyclerView = (RecyclerView) spaceFileCommonView.findViewById(R.id.file_recyclerView_common);
        // Four columns per row.
        recyclerView.setLayoutManager(new RecyclerViewNoBugGridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);

        // The button's selected and enabled states are left to GridSelectionListener.onSelectItem.
        AppCompatButton appCompatButton3 = (AppCompatButton) spaceFileCommonView.findViewById(R.id.file_button_common);
        appCompatButton3.setOnClickListener(view -> onDeleteClicked(this, spaceFileCommonView, view));

        return spaceFileCommonView;
    }

    @SuppressLint("SetTextI18n")
    public final void updateHeader(ArrayList<FileItem> arrayList) {
        int size = arrayList != null ? arrayList.size() : 0;
        String text = "共" + size + "个" + getTitle() + " ";
        SpannableString sb = new SpannableString(text);
        sb.setSpan(new ForegroundColorSpan(ColorResolver.getAttrColor(((AppCompatTextView) getContentView().findViewById(R.id.file_header_common)).getContext(), R.color.tabBottomTintColor)), 1, ((size) + "").length() + 1, 18);
        ((AppCompatTextView) getContentView().findViewById(R.id.file_header_common)).setText(sb);
    }

    @Override
    public void clearSelection() {
        super.clearSelection();
        for (FileItem fileItem : getSpaceFileList()) {
            if (fileItem != null) {
                fileItem.checked = false;
            }
        }
    }

    public final FileGridCommonRecyclerAdapter getAdapter() {
        return this.adapter;
    }

    /**
     * The click has already toggled the checkbox, so isChecked gives the new state. Checked: every
     * list entry goes into the adapter's selected set and each entry is flagged. Unchecked: the
     * set is emptied and each flag is cleared. Either way the adapter then redraws.
     */
    public static final void onSelectAllClicked(View view, GridFileFragment gridFileFragment, View view2) {
        Intrinsics.checkNotNullParameter(gridFileFragment, "gridFileFragment");
        if (((AppCompatCheckBox) view.findViewById(R.id.file_header_checkbox_common)).isChecked()) {
            FileGridCommonRecyclerAdapter fileGridCommonRecyclerAdapter = gridFileFragment.adapter;
            if (fileGridCommonRecyclerAdapter != null) {
                HashSet<FileItem> selectedItems = fileGridCommonRecyclerAdapter.getSelectedItems();
                if (selectedItems != null) {
                    selectedItems.addAll(gridFileFragment.getSpaceFileList());
                }
            }
            for (FileItem fileItem2 : gridFileFragment.getSpaceFileList()) {
                fileItem2.checked = true;
            }
        } else {
            FileGridCommonRecyclerAdapter fileGridCommonRecyclerAdapter2 = gridFileFragment.adapter;
            if (fileGridCommonRecyclerAdapter2 != null) {
                HashSet<FileItem> selectedItems2 = fileGridCommonRecyclerAdapter2.getSelectedItems();
                if (selectedItems2 != null) {
                    selectedItems2.clear();
                }
            }
            for (FileItem fileItem3 : gridFileFragment.getSpaceFileList()) {
                fileItem3.checked = false;
            }
        }
        FileGridCommonRecyclerAdapter recyclerAdapter = gridFileFragment.getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * view is the fragment root, passed on so the confirm listener can uncheck the header
     * checkbox; view2 is the clicked button and supplies only the context. With no adapter or an
     * empty selection, a toast is shown and no dialog opens.
     */
    public static final void onDeleteClicked(GridFileFragment gridFileFragment, View view, View view2) {
        HashSet<FileItem> selectedItems;
        Intrinsics.checkNotNullParameter(gridFileFragment, "gridFileFragment");
        FileGridCommonRecyclerAdapter fileGridCommonRecyclerAdapter = gridFileFragment.adapter;
        if (fileGridCommonRecyclerAdapter == null) {
            selectedItems = null;
        } else {
            selectedItems = fileGridCommonRecyclerAdapter.getSelectedItems();
        }

        if (selectedItems == null || selectedItems.size() <= 0) {
            ToastHelper.showToast(AppContext2.getContext(), "请选中文件后，删除", 0);
        } else {
            Context context = view2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // The dialog gets the selected count, and the listener gets the set itself, which is
            // emptied only after deletion completes.
            new DeleteConfirmDialog(context, selectedItems.size(), new GridDeleteDialogCallback(), new GridDeleteConfirmListener(gridFileFragment, selectedItems, view)).show();
        }
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void removeItems(ArrayList<FileItem> arrayList) {
        Intrinsics.checkNotNull(arrayList);
        getSpaceFileList().removeAll(arrayList);
        updateHeader(getSpaceFileList());
        RecyclerView.Adapter recyclerAdapter = adapter;
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }
}
