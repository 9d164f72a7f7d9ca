/*
 * A GridLayoutManager whose child layout pass catches IndexOutOfBoundsException and prints its
 * stack trace instead of letting it propagate.
 */
package com.daldedex.cleaner.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 布局时捕获 IndexOutOfBoundsException
 *
 */
public class RecyclerViewNoBugGridLayoutManager extends GridLayoutManager {
  public RecyclerViewNoBugGridLayoutManager(Context context, int spanCount) {
    super(context, spanCount);
  }

  public RecyclerViewNoBugGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    // If the superclass throws this exception partway through, the rest of that layout pass is
    // skipped. Other exception types still propagate.
    try {
      super.onLayoutChildren(recycler, state);
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }

  }
}
