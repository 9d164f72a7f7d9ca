package app.cleaner;

import androidx.viewpager.widget.ViewPager;

import com.daldedex.spacefile.smallpic.CommonFileReviewActivity;

/**
 * Keeps the preview screen's name and size line on the page the user swiped to.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final CommonFileReviewActivity activity;

    public PageChangeListener(CommonFileReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The position is stored before the refresh, so the name and size line describe the newly
        // selected page.
        activity.setCurrentPosition(position);
        CommonFileReviewActivity.refreshFileInfo(activity);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
