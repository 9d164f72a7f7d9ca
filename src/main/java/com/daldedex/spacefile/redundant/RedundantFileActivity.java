/*
 * Runs the redundant-file scan when opened and lists the resulting groups once the scanner's
 * callback arrives. It then hides the loading view, and shows an empty view if no group was found.
 * The list holds its own copy of the groups, which the adapter shares. When the screen resumes
 * with SharedState.isBusy set and the list already loaded, groups left with one file or none are
 * dropped from both the list and ScanCache.cachedGroups. The busy flag is reset on create and
 * destroy, and the current item is cleared on destroy.
 */
package com.daldedex.spacefile.redundant;

import app.cleaner.R;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import app.cleaner.BaseTrackActivity;
import app.cleaner.ColorResolver;
import app.cleaner.DuplicateFileScanner;
import app.cleaner.Folder;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.ScanCache;
import app.cleaner.SharedState;
@Route(path = "/space_file/redundant")
public final class RedundantFileActivity extends BaseTrackActivity {
    public RedundantRecyclerAdapter adapter;

    /**
     * Set only at the end of onGroupsLoaded. onResume checks it so pruning never runs before the
     * groups exist.
     */
    public boolean loaded;

    public ArrayList<Folder> groups;

    public final void setAdapter(RedundantRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public final RedundantRecyclerAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public String getPageName() {
        return "space_redundant_file";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_redundant_file);
        // Starts the screen with the busy flag off, so onResume prunes only after something else
        // sets it.
        SharedState.isBusy = false;
        ((TextView) this.findViewById(R.id.activity_bar_title)).setText("冗余文件");
        ((FrameLayout) this.findViewById(R.id.fra_back)).setOnClickListener((view) -> onBackClick(this, view));
        new DuplicateFileScanner((groupMap) -> onGroupsLoaded(this, groupMap)).startScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedState.setCurrentItem(null);
        SharedState.isBusy = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (SharedState.isBusy && this.loaded) {
            // Drop groups that no longer hold more than one file
            ArrayList<Folder> remove = new ArrayList<>();
            if (this.groups != null) {
                for (Folder folder : this.groups) {
                    // A group must hold at least two files to stay listed; for example, a group
                    // cut from 3 files to 1 is removed.
                    if (folder.items.size() <= 1) {
                        remove.add(folder);
                        ScanCache.cachedGroups.remove(folder.title);
                    }
                }
            }
            // Removal happens after the loop, because removing inside the for-each would throw
            // ConcurrentModificationException.
            if (this.groups != null)
                this.groups.removeAll(remove);
            if (this.adapter != null) {
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public static final void onBackClick(RedundantFileActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public static final void onGroupsLoaded(RedundantFileActivity activity, HashMap<String, Folder> groupArrayMap) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Collection<Folder> groups = groupArrayMap.values();
        Intrinsics.checkNotNullExpressionValue(groups, "groupArrayMap.values");
        int color = ColorResolver.resolveColor(activity, R.color.tabBottomTintColor);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        // The header is the prefix character, the group count and a suffix, with the count's
        // digits colored: 8 groups colors index 1 only.
        SpannableString redundantFileSpannableString = new SpannableString("共" + groupArrayMap.size() + "组冗余文件");
        redundantFileSpannableString.setSpan(span, 1, String.valueOf(groupArrayMap.size()).length() + 1, 18);

        ((LinearLayout) activity.findViewById(R.id.redundant_total_length_layout)).setVisibility(View.VISIBLE);
        if (groupArrayMap.size() <= 0) {
            ((LinearLayout) activity.findViewById(R.id.file_empty_common_layout)).setVisibility(View.VISIBLE);
        }
        ((AppCompatTextView) activity.findViewById(R.id.redundant_total_length_text)).setText(redundantFileSpannableString);
        ((RelativeLayout) activity.findViewById(R.id.feedback_loading_layout)).setVisibility(View.GONE);

        // Copies the map's values into a list. The adapter is given this same list, so onResume's
        // removals show after notifyDataSetChanged.
        activity.groups = new ArrayList<>(groups);
        activity.setAdapter(new RedundantRecyclerAdapter(activity.groups));
        ((RecyclerView) activity.findViewById(R.id.redundant_recyclerView_common)).setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(activity));
        ((RecyclerView) activity.findViewById(R.id.redundant_recyclerView_common)).setAdapter(activity.getAdapter());
        activity.loaded = true;
    }
}
