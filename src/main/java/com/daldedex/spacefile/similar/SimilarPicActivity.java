/*
 * Lists groups of similar pictures that come from a MediaScanner callback, hiding the loading
 * layout once the callback runs and showing the empty layout when there are no groups. Tapping a
 * group passes it through CurrentDetailHolder to the detail screen. When the user returns and the
 * holder's dirty flag is set, groups with at most one item are removed from the list and the list
 * is redrawn. On destroy, the holder's group and its flag are reset.
 */
package com.daldedex.spacefile.similar;

import app.cleaner.R;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.BaseTrackActivity;
import app.cleaner.CurrentDetailHolder;
import app.cleaner.DuplicateGroup;
import app.cleaner.MediaScanner;

@Route(path = "/space_file/similar")
public final class SimilarPicActivity extends BaseTrackActivity {
    public SimilarRecyclerAdapter adapter;
    /**
     * Null until the scan callback runs, which is why onResume checks it.
     */
    public List<DuplicateGroup> groups;

    public final SimilarRecyclerAdapter getAdapter() {
        return adapter;
    }

    public final void setAdapter3(SimilarRecyclerAdapter adapter) {
        this.adapter = adapter;
    }

    public final List<DuplicateGroup> getGroups() {
        return groups;
    }

    public final void setGroups(List<DuplicateGroup> groups) {
        this.groups = groups;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_space_similar_pic);

        TextView title = findViewById(R.id.activity_bar_title);
        title.setText("\u76f8\u4f3c\u56fe\u7247");
        findViewById(R.id.fra_back).setOnClickListener(v -> {
            finish();
        });

        // The adapter wraps this same list, so removals made later in onResume appear after
        // notifyDataSetChanged.
        MediaScanner scanner = new MediaScanner(groups -> {
            this.setGroups(groups);
            adapter = new SimilarRecyclerAdapter(this.getGroups());

            // With no groups the empty layout is shown, but the recycler still gets its adapter
            // and the loading layout is still hidden.
            if (groups.size() <= 0) {
                View llyt = findViewById(R.id.file_empty_common_layout);

                llyt.setVisibility(View.VISIBLE);
            }

            ((RecyclerView) findViewById(R.id.similar_recyclerView_common)).setLayoutManager(
                    new RecyclerViewNoBugLinearLayoutManager(SimilarPicActivity.this));
            ((RecyclerView) findViewById(R.id.similar_recyclerView_common)).setAdapter(adapter);

            View loadingLayout = findViewById(R.id.feedback_loading_layout);

            loadingLayout.setVisibility(View.GONE);
        });

        // The scan starts only after its callback is in place.
        scanner.startScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Reset so that no later screen reads this screen's last opened group or its dirty flag.
        CurrentDetailHolder.setCurrentDetail(null);

        CurrentDetailHolder.dirty = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (CurrentDetailHolder.dirty) {
            // Removals are collected first, because removing from groups while the for-each loop
            // runs would throw ConcurrentModificationException.
            ArrayList<DuplicateGroup> toRemove = new ArrayList<>();

            if (groups != null) {
                for (DuplicateGroup group : groups) {
                    // A group left with one item or none is dropped.
                    if (group.items.size() <= 1) {
                        toRemove.add(group);
                    }
                }
            }

            if (groups != null) {
                groups.removeAll(toRemove);
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public static final void onBackClick(SimilarPicActivity activity, View it) {
        activity.finish();
    }

    @Override
    public String getPageName() {
        return "space_similar_file";
    }
}
