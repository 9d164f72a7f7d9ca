/*
 * Builds the home screen's three bottom tabs and keeps the tab bar and the fragment pager on the
 * same index. The constructor restores the selected index from saved state before initTabs runs;
 * initTabs creates the tabs, binds the pager, hooks the bar's selection listener and selects the
 * stored tab. saveState writes the index under the same key the constructor reads.
 */
package app.cleaner;

import androidx.fragment.app.FragmentManager;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.daldedex.cleaner.common.tab.FragmentTabView;
import com.daldedex.cleaner.ui.tab.bottom.TabBottomLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeTabController {

    /**
     * The owner supplies view lookup, resources, strings and its fragment manager, so its layout
     * must already be set before construction.
     */
    public interface Host {
        <T extends View> T findViewById(int id);
        Resources getResources();
        String getString(int resId);
        FragmentManager getHostFragmentManager();
    }

    public List<TabItem<?>> tabs;
    public TabBottomLayout tabBottomLayout;
    public FragmentTabView fragmentTabView;
    /**
     * Index into tabs; stays 0, the clean tab, when nothing was saved.
     */
    public int currentId;
    public Host host;

    public HomeTabController(Host host, Bundle savedInstanceState) {
        super();
        this.host = host;
        if (savedInstanceState != null) {
            currentId = savedInstanceState.getInt("SAVED_CURRENT_ID");
        }
        initTabs();
    }

    public int getCurrentId() {
        return currentId;
    }

    public TabBottomLayout getTabBottomLayout() {
        return tabBottomLayout;
    }

    public final void initTabs() {
        tabBottomLayout = host.findViewById(ResourceIds.tab_bottom_layout);
        tabs = new ArrayList<>();
        int defaultColor = host.getResources().getColor(R.color.tabBottomDefaultColor);
        int tintColor = host.getResources().getColor(R.color.tabBottomTintColor);
        TabItem mainTab = new TabItem<>(
                host.getString(StringResources3.home_tab_clean),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_clean_normal),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_clean_highlight),
                defaultColor, tintColor);
        mainTab.fragmentClass = CleanFragment.class;
        TabItem toolsTab = new TabItem<>(host.getString(StringResources3.home_tab_tool),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_tool_normal),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_tool_highlight),
                defaultColor, tintColor);
        toolsTab.fragmentClass = ToolFragment.class;
        TabItem menuTab = new TabItem<>(
                host.getString(StringResources3.home_tab_profile),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_profile_normal),
                BitmapFactory.decodeResource(host.getResources(), R.drawable.home_tab_profile_highlight),
                defaultColor, tintColor);
        menuTab.fragmentClass = ProfileFragment.class;
        // Insertion order sets the indices: 0 clean, 1 tools, 2 profile.
        tabs.add(mainTab);
        tabs.add(toolsTab);
        tabs.add(menuTab);
        tabBottomLayout.setTabs(tabs);
        // The pager is bound before the listener and the first selection, because the listener
        // moves fragmentTabView.
        initFragmentTabView();
        tabBottomLayout.addTabSelectedListener((index, prevIndex, nextIndex) -> {
            fragmentTabView.setCurrentItem(index);
            currentId = index;
        });
        // A saved index outside 0 to 2 would make tabs.get throw IndexOutOfBoundsException.
        tabBottomLayout.setSelectedTab(tabs.get(currentId));
    }

    public final void initFragmentTabView() {
        FragmentTabAdapter tabPagerAdapter = new FragmentTabAdapter(host.getHostFragmentManager(), tabs);
        fragmentTabView = host.findViewById(ResourceIds.fragment_tab_view);
        fragmentTabView.setAdapter(tabPagerAdapter);
    }

    public void saveState(Bundle outState) {
        outState.putInt("SAVED_CURRENT_ID", currentId);
    }

    /**
     * Sets currentId directly, then asks the bar to select the same tab; index must be 0 to 2.
     */
    public void selectTab(int index) {
        currentId = index;
        tabBottomLayout.setSelectedTab(tabs.get(index));
    }
}
