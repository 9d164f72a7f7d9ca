/*
 * Loads file paths from a CleanFileView in the background and turns them into an expandable list
 * grouped by how long ago each file was modified. showFileGroups creates five group items in
 * newest-first order, each holding one grid sub-item built from its own list. It sorts each path
 * into one of those lists, drops groups left empty, and hands the result to the presenter's
 * adapter fully expanded. The list is registered with the presenter before it is filled.
 */
package app.cleaner;

import androidx.fragment.app.FragmentManager;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 清理文件后台加载
 */
public final class FileGroupLoader extends TaskExecutor.BackgroundTask<List<String>> {

    /**
     * Source of the paths, title, fragment manager, empty view and adapter; it also receives the
     * data list.
     */
    public final CleanFileView presenter;

    public FileGroupLoader(CleanFileView presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<String> result) {
        showFileGroups(result);
    }

    @Override
    public List<String> doInBackground() {
        return presenter.getPaths();
    }

    public void showFileGroups(@NonNull List<String> data) {
        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        // Registered before any item is added; everything appended later reaches the presenter
        // through this same list reference.
        presenter.setDataList(dataList);

        VideoDetailGroupModel olderModel = new VideoDetailGroupModel("更早", 0L, false, 6, null);
        ExpandableGroupItem olderGroupItem = new ExpandableGroupItem(olderModel);

        VideoDetailGroupModel threeMonthModel = new VideoDetailGroupModel("三个月内", 0L, false, 6, null);
        ExpandableGroupItem threeMonthGroupItem = new ExpandableGroupItem(threeMonthModel);

        VideoDetailGroupModel oneMonthModel = new VideoDetailGroupModel("一个月内", 0L, false, 6, null);
        ExpandableGroupItem oneMonthGroupItem = new ExpandableGroupItem(oneMonthModel);

        VideoDetailGroupModel oneWeekModel = new VideoDetailGroupModel("一周内", 0L, false, 6, null);
        ExpandableGroupItem oneWeekGroupItem = new ExpandableGroupItem(oneWeekModel);

        VideoDetailGroupModel threeDayModel = new VideoDetailGroupModel("三天内", 0L, false, 6, null);
        ExpandableGroupItem threeDayGroupItem = new ExpandableGroupItem(threeDayModel);

        // A header row is added only when the presenter has a title and at least one path came
        // back, and it then comes first, ahead of the groups.
        if (presenter.getTitle() != null && !data.isEmpty()) {
            VideoDetailHeaderModel headerModel = new VideoDetailHeaderModel(presenter.getTitle());
            dataList.add(new DataItemRenderer(headerModel));
        }

        ArrayList<VideoSelectProvider> oldList = new ArrayList<>(); //更早的
        ArrayList<VideoSelectProvider> threeList = new ArrayList<>(); //三个月内的
        ArrayList<VideoSelectProvider> oneList = new ArrayList<>(); //一个月内的
        ArrayList<VideoSelectProvider> weekList = new ArrayList<>(); //一周内的
        ArrayList<VideoSelectProvider> shortList = new ArrayList<>(); //三天内的

        // Groups are appended newest first, which fixes their display order; each gets its single
        // grid sub-item here, built from the list that the loop below fills.
        dataList.add(threeDayGroupItem);
        VideoDetailGridModel shortModel  = new VideoDetailGridModel(shortList);
        threeDayGroupItem.addSubItem(new VideoDetailGridProvider(shortModel));

        dataList.add(oneWeekGroupItem);
        VideoDetailGridModel weekModel  = new VideoDetailGridModel(weekList);
        oneWeekGroupItem.addSubItem(new VideoDetailGridProvider(weekModel));

        dataList.add(oneMonthGroupItem);
        VideoDetailGridModel oneModel  = new VideoDetailGridModel(oneList);
        oneMonthGroupItem.addSubItem(new VideoDetailGridProvider(oneModel));

        dataList.add(threeMonthGroupItem);
        VideoDetailGridModel threeModel = new VideoDetailGridModel(threeList);
        threeMonthGroupItem.addSubItem(new VideoDetailGridProvider(threeModel));

        dataList.add(olderGroupItem);
        VideoDetailGridModel oldModel = new VideoDetailGridModel(oldList);
        olderGroupItem.addSubItem(new VideoDetailGridProvider(oldModel));

        for (String path : data) {
            FileInfo file = FileFactory.create(path);
            long lastModify = file.lastModified();
            long current = System.currentTimeMillis();

            // The 1000L literal keeps the arithmetic in long, because the 90-day product of
            // 7,776,000,000 ms would overflow int. A month is counted as 30 days: one month is
            // 2,592,000,000 ms, one week 604,800,000 ms and three days 259,200,000 ms.
            long threeMonth = 1000L * 60 * 60 * 24 * 30 * 3;
            long oneMonth = 1000L * 60 * 60 * 24 * 30;
            long oneWeek = 1000L * 60 * 60 * 24 * 7;
            long threeDay = 1000L * 60 * 60 * 24 * 3;

            // The longest span is tested first with strict comparisons, so each path lands in
            // exactly one bucket. A file modified 10 days ago fails the 90-day and 30-day tests,
            // passes the 7-day test and goes to the one-month group; one exactly 3 days old stays
            // in the three-day group.
            if (current - lastModify > threeMonth) { //三个月以前
                long size = file.length();
                // Each detail model records the file's size, its owning group item and the host
                // fragment manager.
                FragmentManager fm= presenter.getHostFragmentManager();
                VideoDetailModel detailModel = new VideoDetailModel(path, size, olderGroupItem, fm, false, 16, null);
                oldList.add(new VideoSelectProvider(detailModel));

            } else if (current - lastModify > oneMonth) {  //一个月以前
                long size = file.length();
                FragmentManager fm = presenter.getHostFragmentManager();
                VideoDetailModel detailModel = new VideoDetailModel(path, size, threeMonthGroupItem, fm, false, 16, null);
                threeList.add(new VideoSelectProvider(detailModel));
            } else if (current - lastModify > oneWeek) {
                long size = file.length();
                FragmentManager fm = presenter.getHostFragmentManager();
                VideoDetailModel detailModel = new VideoDetailModel(path, size, oneMonthGroupItem, fm, false, 16, null);
                oneList.add(new VideoSelectProvider(detailModel));
            } else if (current - lastModify > threeDay) { //一周之内
                long size = file.length();
                FragmentManager fm = presenter.getHostFragmentManager();
                VideoDetailModel detailModel = new VideoDetailModel(path, size, oneWeekGroupItem, fm, false, 16, null);
                weekList.add(new VideoSelectProvider(detailModel));
            } else {
                long size = file.length();
                FragmentManager fm = presenter.getHostFragmentManager();
                VideoDetailModel detailModel = new VideoDetailModel(path, size, threeDayGroupItem, fm, false, 16, null);
                shortList.add(new VideoSelectProvider(detailModel));
            }
        }

        // Groups whose lists stayed empty are removed; if no paths came back, no header was added
        // either and the list ends up empty.
        if (oldList.size() == 0) {
            dataList.remove(olderGroupItem);
        }

        if (threeList.size() == 0) {
            dataList.remove(threeMonthGroupItem);
        }

        if (oneList.size() == 0) {
            dataList.remove(oneMonthGroupItem);
        }

        if (weekList.size() == 0) {
            dataList.remove(oneWeekGroupItem);
        }

        if (shortList.size() == 0) {
            dataList.remove(threeDayGroupItem);
        }

        EmptyView emptyView = presenter.getEmptyView();
        assert emptyView != null;
        emptyView.setTitle("暂无视频");

        // When the adapter is absent, the list is built and registered but not displayed;
        // expandAll opens every group so the grids are visible at once.
        if (presenter.getAdapter() != null) {
            presenter.getAdapter().setNewData(dataList);
            presenter.getAdapter().expandAll();
        }
    }
}
