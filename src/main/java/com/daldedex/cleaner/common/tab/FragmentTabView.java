package com.daldedex.cleaner.common.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.cleaner.FragmentTabAdapter;

/**
 * The page area of the bottom tabs: it shows the page of the selected tab, one at a time.
 */
public class FragmentTabView extends FrameLayout {

    public FragmentTabAdapter adapter;
    /**
     * -1 means no page is shown yet, so the first valid setCurrentItem always shows a page.
     */
    public int currentPosition = -1;

    public FragmentTabView(Context context) {
        super(context);
    }

    public FragmentTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FragmentTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Takes the first adapter given; later ones are ignored.
     */
    public void setAdapter(FragmentTabAdapter adapter) {
        // A null adapter is ignored as well, leaving the view with no pages.
        if (this.adapter != null || adapter == null) {
            return;
        }
        this.adapter = adapter;
        currentPosition = -1;
    }

    public FragmentTabAdapter getAdapter() {
        return adapter;
    }

    /**
     * Shows the page at position; an index out of range or the page already shown changes nothing.
     */
    public void setCurrentItem(int position) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        // Selecting the tab already shown does not instantiate its page again.
        if (currentPosition != position) {
            currentPosition = position;
            adapter.instantiateItem(this, position);
        }
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    public Fragment getCurrentFragment() {
        return adapter == null ? null : adapter.getCurrentFragment();
    }
}
