// Stand-in for XTabLayout (com.androidkun.xtablayout): a Material TabLayout whose tabs are XTabLayout.Tab, filled from a ViewPager by setupWithViewPager.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabs are created by {@link #newTab()}, labelled with setText and added with addTab;
 * setupWithViewPager (inherited) keeps the selected tab and the pager's page in step and refills the
 * tabs from the pager adapter's page titles.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A new tab of this layout, not yet added. */
    @Override
    public Tab newTab() {
        return (Tab) super.newTab();
    }

    /** Every tab of this layout, including those setupWithViewPager creates, is an XTabLayout.Tab. */
    @Override
    protected TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    /** One tab (text, icon, selection) of an XTabLayout. */
    public static class Tab extends TabLayout.Tab {
    }
}
