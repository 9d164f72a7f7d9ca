/*
 * Builds the voice file list, a fixed header followed by up to five age groups of file items, in
 * doInBackground, and shows it in onSuccess. A group is added to the result only when its first
 * file arrives, so group order follows the order in which the scanner returns files, not age. The
 * fragment gets the result list by reference before it is filled, which lets its delete button
 * walk the same groups later.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 微信语音列表后台加载
 */
public final class VoiceListLoader extends TaskExecutor.BackgroundTask<List<? extends MultiItemEntity>> {

    public final WxCleanVoiceDetailFragment fragment;

    public VoiceListLoader(WxCleanVoiceDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public List<MultiItemEntity> doInBackground() {
        ArrayList<MultiItemEntity> result = new ArrayList<>();

        VoiceDetailHeaderModel headerModel = new VoiceDetailHeaderModel("由于微信对语音加密，暂不支持播放，删除后\n无法恢复。");
        result.add(new VoiceDetailHeaderProvider(headerModel));

        List<String> voiceFiles = WeChatFileScanner.getVoiceFiles();
        // Handed over before any group is added; the groups and sub-items appended below are what
        // the fragment later scans for checked files.
        fragment.setItems(result);

        VoiceDetailGroupModel olderModel = new VoiceDetailGroupModel("更早", 0L, false, 6, null);
        VoiceGroupItem olderGroupItem = new VoiceGroupItem(olderModel);

        VoiceDetailGroupModel threeMonthModel = new VoiceDetailGroupModel("三个月内", 0L, false, 6, null);
        VoiceGroupItem threeMonthGroupItem = new VoiceGroupItem(threeMonthModel);

        VoiceDetailGroupModel oneMonthModel = new VoiceDetailGroupModel("一个月内", 0L, false, 6, null);
        VoiceGroupItem oneMonthGroupItem = new VoiceGroupItem(oneMonthModel);

        VoiceDetailGroupModel oneWeekModel = new VoiceDetailGroupModel("一周内", 0L, false, 6, null);
        VoiceGroupItem oneWeekGroupItem = new VoiceGroupItem(oneWeekModel);

        VoiceDetailGroupModel threeDayModel = new VoiceDetailGroupModel("三天内", 0L, false, 6, null);
        VoiceGroupItem threeDayGroupItem =  new VoiceGroupItem(threeDayModel);

        for (String path : voiceFiles) {
            FileInfo file = FileFactory.create(path);
            long lastModify = file.lastModified();
            long current = System.currentTimeMillis();

            // Thresholds use 30-day months in long milliseconds: 7,776,000,000 for three months,
            // 2,592,000,000 for one month and 604,800,000 for one week; the three-day bound,
            // 259,200,000, is written inline further down.
            long threeMonth = 1000L * 60 * 60 * 24 * 30 * 3;
            long oneMonth =  1000L * 60 * 60 * 24 * 30;
            long oneWeek =  1000L * 60 * 60 * 24 * 7;

            if (current - lastModify > threeMonth) { //三个月以前

                // The contains check stops a group being added twice, since every later file in
                // the same age range reuses the same group item.
                if (!result.contains(olderGroupItem)) {
                    result.add(olderGroupItem);
                }

                // Each file item keeps the FileInfo itself and a back reference to its group.
                VoiceDetailModel detailModel = new VoiceDetailModel(file, olderGroupItem, false, 4, null);
                olderGroupItem.addSubItem(new WxCleanFileItem(detailModel));
            } else if (current - lastModify > oneMonth) {  //一个月以前

                if (!result.contains(threeMonthGroupItem)) {
                    result.add(threeMonthGroupItem);
                }

                VoiceDetailModel detailModel = new VoiceDetailModel(file, threeMonthGroupItem, false, 4, null);
                threeMonthGroupItem.addSubItem(new WxCleanFileItem(detailModel));
            } else if (current - lastModify > oneWeek) { //一周以前

                if (!result.contains(oneMonthGroupItem)) {
                    result.add(oneMonthGroupItem);
                }

                VoiceDetailModel detailModel = new VoiceDetailModel(file, oneMonthGroupItem, false, 4, null);
                oneMonthGroupItem.addSubItem(new WxCleanFileItem(detailModel));
            } else  if (current - lastModify > 3L * 24 * 60 * 60 * 1000) { //三天前

                if (!result.contains(oneWeekGroupItem)) {
                    result.add(oneWeekGroupItem);
                }

                VoiceDetailModel detailModel = new VoiceDetailModel(file, oneWeekGroupItem, false, 4, null);
                oneWeekGroupItem.addSubItem(new WxCleanFileItem(detailModel));
            } else {
                if (!result.contains(threeDayGroupItem)) {
                    result.add(threeDayGroupItem);
                }

                VoiceDetailModel detailModel = new VoiceDetailModel(file, threeDayGroupItem, false, 4, null);
                threeDayGroupItem.addSubItem(new WxCleanFileItem(detailModel));
            }
        }

        return result;
    }

    @Override
    public void onSuccess(List<? extends MultiItemEntity> data) {
        // The empty view and the adapter both come from the fragment; when the adapter is null,
        // the loaded list is not shown.
        EmptyView emptyView = fragment.getEmptyView();
        assert emptyView != null;
        emptyView.setTitle("暂无语音");

        if (fragment.getAdapter() != null) {
            ((BaseQuickAdapter) fragment.getAdapter()).setNewData(data);
            fragment.getAdapter().expandAll();
        }
    }
}
