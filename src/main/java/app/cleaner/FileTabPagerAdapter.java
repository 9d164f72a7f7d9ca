/*
 * Feeds a fixed list of fragments to a ViewPager, one page per fragment, and takes tab labels from
 * the titles list at the same positions.
 */
package app.cleaner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import java.util.List;

public class FileTabPagerAdapter extends FragmentPagerAdapter {

    public List<SpaceFileBaseFragment> fragments;
    public List<String> titles;

    public FileTabPagerAdapter(FragmentManager fragmentManager, List<SpaceFileBaseFragment> fragments, List<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles list can be shorter than the fragments list. Positions past its end get an
        // empty title instead of an index error.
        if (position < titles.size()) {
            return titles.get(position);
        }
        return "";
    }
}
