/*
 * Shows a list of FileItem entries in a single-column list, with a header count, a select-all
 * checkbox and a delete button. createView builds the adapter with a VerticalSelectionListener,
 * disables the delete button, then attaches onSelectAllClicked to the checkbox and onDeleteClicked
 * to the button. Confirming a delete runs VerticalDeleteConfirmListener, which trims the list and
 * calls back into updateHeader and the adapter. removeItems does the same trim, recount and redraw
 * for entries removed elsewhere.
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

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;
import com.daldedex.spacefile.common.FileVerticalCommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

public class VerticalFileFragment extends SpaceFileBaseFragment {
    /**
     * Null until createView runs; each reader checks for null before use.
     */
    public FileVerticalCommonRecyclerAdapter adapter;

    public VerticalFileFragment(String title, int type, ArrayList<FileItem> spaceFileList, FileCommonTabActivity.SelectionListener iSynchronousData) {
        super(title, type, spaceFileList, iSynchronousData);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(spaceFileList, "spaceFileList");
        Intrinsics.checkNotNullParameter(iSynchronousData, "iSynchronousData");
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent, so it is not attached to a container here.
        View spaceFileCommonView = inflater.inflate(R.layout.space_file_common_fragment, null);

        // The listener keeps the root view to reach the header checkbox and delete button.
        adapter = new FileVerticalCommonRecyclerAdapter(getSpaceFileList(), getType(), new VerticalSelectionListener(this, spaceFileCommonView));
        boolean z = false;
        int size = getSpaceFileList().size();
        // One fixed character precedes the count, so the tinted span runs from index 1 to 1 plus
        // the digit count; 5 entries give indices 1 to 2.
        String text = "共" + size + "个" + getTitle() + " ";
        SpannableString sb = new SpannableString(text);
        // Flag 18 is Spannable.SPAN_INCLUSIVE_INCLUSIVE.
        sb.setSpan(new ForegroundColorSpan(ColorResolver.getAttrColor(((AppCompatTextView) spaceFileCommonView.findViewById(R.id.file_header_common)).getContext(), R.color.tabBottomTintColor)), 1, ((size) + "").length() + 1, 18);
        ((AppCompatTextView) spaceFileCommonView.findViewById(R.id.file_header_common)).setText(sb);

        // With no entries the empty-state layout becomes visible and stays so.
        if (size <= 0) {
            z = true;
        }
        if (z) {
            LinearLayout linearLayout = (LinearLayout) spaceFileCommonView.findViewById(R.id.file_empty_common_layout);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "inflate.file_empty_common_layout");
            linearLayout.setVisibility(View.VISIBLE);
        }
        ((AppCompatCheckBox) spaceFileCommonView.findViewById(R.id.file_header_checkbox_common)).setOnClickListener(view -> onSelectAllClicked(spaceFileCommonView, this, view));

        AppCompatButton appCompatButton = (AppCompatButton) spaceFileCommonView.findViewById(R.id.file_button_common);
        // The delete button starts unselected and disabled; VerticalSelectionListener.onSelectItem
        // turns it on once something is selected.
        appCompatButton.setSelected(false);
        appCompatButton.setEnabled(false);

        RecyclerView recyclerView = (RecyclerView) spaceFileCommonView.findViewById(R.id.file_recyclerView_common);
        // A single-column vertical list.
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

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
            fileItem.checked = false;
        }
    }

    /**
     * The checkbox is already toggled when this runs, so isChecked is its new state. Checked: all
     * list entries are added to the adapter's selected set and flagged. Unchecked: the set is
     * cleared and the flags are reset. Afterwards the whole adapter redraws.
     */
    public static final void onSelectAllClicked(View view, VerticalFileFragment verticalFileFragment, View view2) {
        Intrinsics.checkNotNullParameter(verticalFileFragment, "verticalFileFragment");
        if (((AppCompatCheckBox) view.findViewById(R.id.file_header_checkbox_common)).isChecked()) {
            FileVerticalCommonRecyclerAdapter fileVerticalCommonRecyclerAdapter = verticalFileFragment.adapter;
            if (fileVerticalCommonRecyclerAdapter != null) {
                HashSet<FileItem> selectedItems = fileVerticalCommonRecyclerAdapter.getSelectedItems();
                if (selectedItems != null) {
                    selectedItems.addAll(verticalFileFragment.getSpaceFileList());
                }
            }

            for (FileItem fileItem : verticalFileFragment.getSpaceFileList()) {
                fileItem.checked = true;
            }
        } else {
            FileVerticalCommonRecyclerAdapter fileVerticalCommonRecyclerAdapter2 = verticalFileFragment.adapter;
            if (fileVerticalCommonRecyclerAdapter2 != null) {
                HashSet<FileItem> selectedItems2 = fileVerticalCommonRecyclerAdapter2.getSelectedItems();
                if (selectedItems2 != null) {
                    selectedItems2.clear();
                }
            }

            for (FileItem fileItem2 : verticalFileFragment.getSpaceFileList()) {
                fileItem2.checked = false;
            }
        }
        FileVerticalCommonRecyclerAdapter recyclerAdapter = verticalFileFragment.getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * view is the fragment root, handed to the confirm listener; view2 is the clicked button, used
     * for its context. An absent adapter or empty selection shows a toast instead of the dialog.
     */
    public static final void onDeleteClicked(VerticalFileFragment fragment, View view, View view2) {
        HashSet<FileItem> selectedItems;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        FileVerticalCommonRecyclerAdapter fileVerticalCommonRecyclerAdapter = fragment.adapter;
        if (fileVerticalCommonRecyclerAdapter == null) {
            selectedItems = null;
        } else {
            selectedItems = fileVerticalCommonRecyclerAdapter.getSelectedItems();
        }

        if (selectedItems == null || selectedItems.size() <= 0) {
            ToastHelper.showToast(AppContext2.getContext(), "请选中文件后，删除", 0);
        } else {
            Context context = view2.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // The dialog shows the selected count; the listener keeps the set itself until
            // deletion finishes.
            new DeleteConfirmDialog(context, selectedItems.size(), new VerticalDeleteDialogCallback(), new VerticalDeleteConfirmListener(fragment, selectedItems, view)).show();

        }
    }

    public final FileVerticalCommonRecyclerAdapter getAdapter() {
        return this.adapter;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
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
