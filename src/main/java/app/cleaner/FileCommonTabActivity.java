/*
 * Base screen that shows file lists in tabs grouped by age, one fragment per group, inside a
 * ViewPager linked to a TabLayout. onCreate sets up the title bar and then calls the subclass's
 * startLoading. The subclass later calls loadData with the grouped lists, which hides the loading
 * layout and builds the tabs. All fragments get one SelectionDispatcher, which passes a list of
 * entries to removeItems on each of them.
 */
package app.cleaner;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class FileCommonTabActivity extends BaseTrackActivity {
    /**
     * Both values are set by loadData and passed to each fragment that gets created. pageTitle
     * first holds getPageTitle from the title bar setup.
     */
    public int tabTitleIndex;
    public String pageTitle = "";

    public SelectionDispatcher tabAdapterData;
    public FileTabPagerAdapter pagerAdapter;

    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<SpaceFileBaseFragment> fragments = new ArrayList<>();
    /**
     * Holds one list of entries per tab. loadData replaces it.
     */
    public List<? extends ArrayList<FileItem>> localData = new ArrayList<>();

    /**
     * Builds the fragment for a tab position. It is used when getTabMode returns 0, and every
     * result it returns is added.
     */
    public abstract SpaceFileBaseFragment createFragment(
            int position, String title, int tabTitleIndex, List<? extends FileItem> data, SelectionDispatcher iSynchronousDataImpl);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_file_common);
        initTitleBar();
        // startLoading runs after setContentView, so the views that loadData looks up already
        // exist.
        startLoading();
    }

    public final void initTitleBar() {
        pageTitle = getPageTitle();
        ((TextView) findViewById(R.id.activity_bar_title)).setText(pageTitle);
        ((FrameLayout) findViewById(R.id.fra_back)).setOnClickListener((View v) -> this.finish());
    }

    public abstract String getPageTitle();

    public abstract void startLoading();

    /**
     * Returns getScreenName, which is an empty string unless a subclass overrides it.
     */
    public String getPageName() {
        return getScreenName();
    }

    /** The page name of the tab screens that name it this way (Category, Big). */
    public String getScreenName() {
        return "";
    }

    public final void loadData(String str, int tabTitleIndex, List<? extends ArrayList<FileItem>> data) {
        localData = data;
        pageTitle = str;
        this.tabTitleIndex = tabTitleIndex;
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.feedback_loading_layout);
        relativeLayout.setVisibility(View.GONE);
        // The dispatcher stores the same fragments list object rather than a copy. Fragments that
        // setupTabs adds right after this are therefore reached by it.
        tabAdapterData = new SelectionDispatcher(fragments);
        setupTabs();
    }

    public final void setupTabs() {
        TabLayout.Tab tabAt;
        int position = 0;
        for (ArrayList<FileItem> arrayList : localData) {
            // Titles depend only on position. Positions 1 to 4 get age ranges, and 0 or anything
            // past 4 gets 全部. For example, five lists give 全部, 半年以前, 3个月以前, 30天之前, 最近30天.
            String tabTitle = position == 1 ? "半年以前" : position == 2 ? "3个月以前" : position == 3 ? "30天之前" : position == 4 ? "最近30天" : "全部";
            tabTitles.add(tabTitle);
            // Mode 0 adds a fragment for every list. Any other mode uses createFragmentOrNull and
            // skips nulls, so fragments can end up shorter than tabTitles.
            if (getTabMode() == 0) {
                fragments.add(createFragment(position, pageTitle, tabTitleIndex, arrayList, tabAdapterData));
            } else {
                SpaceFileBaseFragment createFragmentOrNull = createFragmentOrNull(position, pageTitle, tabTitleIndex, arrayList, tabAdapterData);
                if (createFragmentOrNull != null) {
                    fragments.add(createFragmentOrNull);
                }
            }
            position++;
        }
        // An offscreen limit of size - 1 keeps every page alive once it is created. setTabMode(0)
        // makes the tabs scrollable, and setupWithViewPager builds the tabs from the adapter's
        // count and titles.
        pagerAdapter = new FileTabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        ((ViewPager) findViewById(R.id.file_common_viewpager)).setOffscreenPageLimit(fragments.size() - 1);
        ((ViewPager) findViewById(R.id.file_common_viewpager)).setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.file_common_tab_layout)).setTabMode(0);
        ((TabLayout) findViewById(R.id.file_common_tab_layout)).setupWithViewPager((ViewPager) findViewById(R.id.file_common_viewpager));
        // Gives each tab a custom text view. Only the first tab is bold, since Typeface style 1 is
        // bold. The loop runs i from 0 to tabTitles.size() - 1, e.g. 0 to 4 for five titles, and
        // does not run at all when there are no titles.
        int i = 0;
        int size = tabTitles.size() - 1;
        if (0 <= size) {
            while (true) {
                int i3 = i + 1;
                tabAt = ((TabLayout) findViewById(R.id.file_common_tab_layout)).getTabAt(i);
                tabAt.setCustomView(R.layout.space_layout_tablayout_text);
                View view = tabAt.getCustomView();
                TextView textView = (TextView) view.findViewById(R.id.text_tab_layout);
                if (i == 0) {
                    textView.setTypeface(Typeface.defaultFromStyle(1));
                }
                textView.setText(tabTitles.get(i));
                if (i3 > size) {
                    break;
                }
                i = i3;
            }
        }
    }

    /**
     * Used instead of createFragment when getTabMode is not 0. The default returns null, so no
     * fragment is added.
     */
    public SpaceFileBaseFragment createFragmentOrNull(int i, String str, int tabTitleIndex, List<? extends FileItem> data, SelectionDispatcher iSynchronousDataImpl) {
        return null;
    }

    /**
     * Returning 0 uses createFragment for each tab. Any other value switches setupTabs to
     * createFragmentOrNull.
     */
    public int getTabMode() {
        return 0;
    }

    public interface SelectionListener {
        void onSelectionChanged(ArrayList<FileItem> selectedEntries);
    }

    /**
     * Passes a list of entries to removeItems on each fragment in list order. When the fragment
     * list is empty it does nothing.
     */
    public static final class SelectionDispatcher implements SelectionListener {
        public ArrayList<SpaceFileBaseFragment> fragmentList;

        public SelectionDispatcher(ArrayList<SpaceFileBaseFragment> fragmentList) {
            this.fragmentList = fragmentList;
        }

        @Override
        public void onSelectionChanged(ArrayList<FileItem> selectedEntries) {
            int size = fragmentList.size() - 1;
            if (0 <= size) {
                int i = 0;
                while (true) {
                    int i2 = i + 1;
                    fragmentList.get(i).removeItems(selectedEntries);
                    if (i2 > size) {
                        return;
                    } else {
                        i = i2;
                    }
                }
            }
        }
    }
}
