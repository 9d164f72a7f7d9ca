/*
 * Builds a bottom tab bar on top of child 0, which is kept as the page content. setTabs clears
 * every other child and then adds, in order, a background, a divider line and a container of
 * equally wide tab views, so the tab container is the last child. Each tab view is registered as a
 * selection listener, and selectTab notifies every listener before it records the new tab. Height,
 * alpha and line settings are only read while the bar is built.
 */
package com.daldedex.cleaner.ui.tab.bottom;

import app.cleaner.R;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cleaner.Dp;
import app.cleaner.TabItem;
import app.cleaner.BottomTabView;
import app.cleaner.TabContainer;
import app.cleaner.ViewUtils;

public class TabBottomLayout extends FrameLayout implements TabContainer<BottomTabView, TabItem<?>> {


  /**
   * Set by setTabs. adjustTabWidths divides by its size, and selectTab looks tabs up in it, so
   * both need setTabs to have run first.
   */
  public List<TabItem<?>> tabs;
  public TabItem<?> selectedTab;
  /**
   * Static, in dp. All instances share this one value.
   */
  public static float tabHeight = 50;
  /**
   * Holds the tab views added by setTabs as well as listeners added from outside. Only the tab
   * views are removed when the tabs are rebuilt.
   */
  public List<OnTabSelectedListener<TabItem<?>>> tabSelectedListeners = new ArrayList<>();
  public float tabAlpha = 1f;
  public float bottomLineHeight = 0.5f;
  public String bottomLineColor = "#dfe0e1";

  public TabBottomLayout(Context context) {
    this(context, null);
  }

  public TabBottomLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TabBottomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public void setTabs(List<TabItem<?>> tabs) {
    // An empty list leaves the current tabs, views and selection unchanged.
    if (tabs.isEmpty()) return;
    this.tabs = tabs;
    // Counts down to index 1, so child 0, the content, survives while any earlier background, line
    // and tab container are removed.
    for (int i = getChildCount() - 1; i > 0; i--) {
      removeViewAt(i);
    }
    selectedTab = null;
    addTabBackground();
    Iterator<OnTabSelectedListener<TabItem<?>>> iterator = tabSelectedListeners.iterator();
    while (iterator.hasNext()) {
      OnTabSelectedListener<TabItem<?>> listener = iterator.next();
      if (listener instanceof BottomTabView) {
        iterator.remove();
      }
    }
    int tabHeight = Dp.toPx(TabBottomLayout.tabHeight, getResources());
    FrameLayout tabContainer = new FrameLayout(getContext());

    // Integer division. For example, a 1080 px screen with 4 tabs gives 270 px per tab, at left
    // margins 0, 270, 540 and 810.
    int tabWidth = Dp.getScreenWidth(getContext()) / tabs.size();
    tabContainer.setTag("TAG_TAB_BOTTOM");
    for (int i = 0; i < tabs.size(); i++) {
      final TabItem<?> hiTab = tabs.get(i);
      LayoutParams params = new LayoutParams(tabWidth, tabHeight);
      params.gravity = Gravity.BOTTOM;
      params.leftMargin = i * tabWidth;
      BottomTabView hiTabView = new BottomTabView(getContext());
      tabSelectedListeners.add(hiTabView);
      hiTabView.setHiTabInfo(hiTab);
      tabContainer.addView(hiTabView, params);
      hiTabView.setOnClickListener(v -> selectTab(hiTab));

    }
    // MATCH_PARENT width and WRAP_CONTENT height. The container is added after the line so that it
    // ends up as the last child.
    LayoutParams containerParams = new LayoutParams(-1, -2);
    containerParams.gravity = Gravity.BOTTOM;
    addBottomLine();
    addView(tabContainer, containerParams);
    adjustContentPadding();
  }

  public final void addBottomLine() {
    View line = new View(getContext());
    line.setBackgroundColor(Color.parseColor(bottomLineColor));
    LayoutParams lineParam = new LayoutParams(-1, Dp.toPx(bottomLineHeight, getResources()));
    lineParam.gravity = Gravity.BOTTOM;
    // Raises the divider by the bar height minus its own thickness, for example 50 - 0.5 = 49.5
    // dp, so it lies along the top edge of the bar.
    lineParam.bottomMargin = Dp.toPx(tabHeight - bottomLineHeight, getResources());
    addView(line, lineParam);
    line.setAlpha(tabAlpha);

  }

  public final void addTabBackground() {
    View backgroundView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_layout_bg, null);
    LayoutParams params = new LayoutParams(-1, Dp.toPx(tabHeight, getResources()));
    params.gravity = Gravity.BOTTOM;
    addView(backgroundView, params);
    backgroundView.setAlpha(tabAlpha);

  }

  @Override
  public void addTabSelectedListener(OnTabSelectedListener<TabItem<?>> onTabSelectedListener) {
    tabSelectedListeners.add(onTabSelectedListener);
  }

  @Override
  public void setSelectedTab(TabItem<?> info) {
    selectTab(info);
  }

  public final void selectTab(TabItem<?> selectedInfo) {
    for (OnTabSelectedListener<TabItem<?>> listener : tabSelectedListeners) {
      // Each listener gets the previous selectedTab before it is overwritten. indexOf gives -1 for
      // a tab that is not in the list.
      listener.onTabSelected(tabs.indexOf(selectedInfo), this.selectedTab, selectedInfo);
    }
    this.selectedTab = selectedInfo;
  }

  public void adjustTabWidths() {
    int screenWidth = Dp.getScreenWidth(getContext());
    int tabWidth = screenWidth / tabs.size();

    // Relies on the tab container from setTabs still being the last child.
    ViewGroup bottomTabContainer = (ViewGroup) getChildAt(getChildCount() - 1);
    int childCount = bottomTabContainer.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View childView = bottomTabContainer.getChildAt(i);
      FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) childView.getLayoutParams();
      layoutParams.width = tabWidth;
      layoutParams.leftMargin = i * tabWidth;
      childView.setLayoutParams(layoutParams);
    }
  }

  public final void adjustContentPadding() {
    // Searches child 0 for a RecyclerView, then a ScrollView, then an AbsListView.
    if (!(getChildAt(0) instanceof ViewGroup)) return;
    ViewGroup contentLayout = (ViewGroup) getChildAt(0);
    ViewGroup targetView = ViewUtils.findViewOfType(contentLayout, RecyclerView.class);
    if (null == targetView)
      targetView = ViewUtils.findViewOfType(contentLayout, ScrollView.class);
    if (null == targetView)
      targetView = ViewUtils.findViewOfType(contentLayout, AbsListView.class);
    if (null != targetView) {
      // Bottom padding equal to the bar height, with clipToPadding off, lets the content scroll
      // behind the bar while its last item can still be brought above it.
      targetView.setPadding(0, 0, 0, Dp.toPx(tabHeight, getResources()));
      targetView.setClipToPadding(false);
    }
  }

  /**
   * Writes the static field. The change shows only after setTabs rebuilds a bar, and it affects
   * every instance.
   */
  public void setTabHeight(float height) {
    TabBottomLayout.tabHeight = height;
  }

  public void setTabAlpha(float tabAlpha) {
    this.tabAlpha = tabAlpha;
  }

  public void setBottomLineHeight(float bottomLineHeight) {
    this.bottomLineHeight = bottomLineHeight;
  }

  public void setBottomLineColor(String bottomLineColor) {
    this.bottomLineColor = bottomLineColor;
  }
}
