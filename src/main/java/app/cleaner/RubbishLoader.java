/*
 * Scans WeChat storage and turns the results into the rows of the scan fragment's expandable list.
 * Eight category scans run as executor tasks, while rubbish and cache files are collected on the
 * loader's own thread. Every result goes into the fragment's shared type-to-paths map, and all row
 * sizes are read back from it. loadData waits for each task before building the garbage, cache and
 * chat groups. onPostExecute then either leaves for the empty-result page or shows the total on
 * the clean button and refreshes the list.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.WxCleanFileDetailActivity;
import com.daldedex.cleaner.biz_wxclean.WxCleanImageDetailActivity;
import com.daldedex.cleaner.biz_wxclean.WxCleanVideoDetailActivity;
import com.daldedex.cleaner.biz_wxclean.WxCleanVoiceDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;

/**
 * Loads all WeChat file categories and populates scan groups and types map.
 */
public final class RubbishLoader extends TaskExecutor.BackgroundTask<Map<String, List<String>>> {
    /**
     * Every read and write of scan state goes to this fragment through its static accessors: the
     * type map, entity list, total-size holder, groups and adapter.
     */
    public final WxCleanNewScanFragment presenter;

    public RubbishLoader(WxCleanNewScanFragment fragment) {
        this.presenter = fragment;
    }

    /**
     * Rows built here reach the screen only once onPostExecute notifies the adapter.
     */
    @Override
    public Map<String, List<String>> loadData() {
        // Holds one future per category task, so the method can wait for all eight before sizing
        // the chat rows.
        List<Future<?>> categoryScans = new ArrayList<>();
        // 背景 加载文件
        categoryScans.add(TaskExecutor.getInstance().submit(() -> {
            // Each task puts its list into the fragment's shared map under a fixed key. The same
            // key strings are read back when the row sizes are built, so a rename must change both
            // places.
            Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
            List<String> files = WeChatFileScanner.getChatVideos();
            // A null list makes this check throw inside the task. The wait loop only prints that
            // exception, and the key is then never put.
            Intrinsics.checkNotNullExpressionValue(files, "chatVideo()");
            map.put("rubbish_type_chat_video", files);
        }));

        categoryScans.add(TaskExecutor.getInstance().submit(() -> {
            Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
            List<String> files = WeChatFileScanner.getWeixinVideos();
            Intrinsics.checkNotNullExpressionValue(files, "captureVideo()");
            map.put("rubbish_type_capture_video", files);
        }));

        categoryScans.add(TaskExecutor.getInstance().submit(() -> {
            Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
            List<String> files = WeChatFileScanner.getSavedVideos();
            Intrinsics.checkNotNullExpressionValue(files, "savedVideo()");
            map.put("rubbish_type_saved_video", files);
        }));

        categoryScans.add(TaskExecutor.getInstance().submit(() -> {
            Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
            List<String> files = WeChatFileScanner.getWeixinPngFiles();
            Intrinsics.checkNotNullExpressionValue(files, "chatImage()");
            map.put("rubbish_type_chat_image", files);
        }));

        categoryScans.add(TaskExecutor.getInstance().submit(() -> {
            Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
            List<String> files = WeChatFileScanner.getCameraPictures();
            Intrinsics.checkNotNullExpressionValue(files, "captureImage()");
            map.put("rubbish_type_capture_image", files);
        }));

        categoryScans.add(TaskExecutor.getInstance().submit(() -> {
            Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
            List<String> files = WeChatFileScanner.getPictures();
            Intrinsics.checkNotNullExpressionValue(files, "savedImage()");
            map.put("rubbish_type_saved_image", files);
        }));

        categoryScans.add(TaskExecutor.getInstance().submit(() -> {
            Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
            List<String> files = WeChatFileScanner.getDownloadFiles();
            Intrinsics.checkNotNullExpressionValue(files, "receiveFiles()");
            map.put("rubbish_type_received_file", files);
        }));

        // 背景 加载文件
        categoryScans.add(TaskExecutor.getInstance().submit(() -> {
            Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
            List<String> files = WeChatFileScanner.getVoiceFiles();
            Intrinsics.checkNotNullExpressionValue(files, "voice2()");
            map.put("rubbish_type_voice", files);
        }));

        // 背景 加载文件
        Map map = WxCleanNewScanFragment.getTypeFiles(presenter);
        // Rubbish is collected on this thread, not as a task. The callback adds the length of each
        // item it is handed to the fragment's scanned size as scanning runs, so two items of
        // lengths 200 and 300 add 500.
        List<String> rubbishFiles = WeChatFileScanner.collectRubbishFiles(it ->
                WxCleanNewScanFragment.addScannedSize(presenter, it.length())
        );
        Intrinsics.checkNotNullExpressionValue(rubbishFiles, "rubbish {\n                    updateHeaderSize(it.length())\n                }");
        map.put("rubbish_type_rubbish", rubbishFiles);

        // 背景 加载文件
        Map map2 = WxCleanNewScanFragment.getTypeFiles(presenter);
        // Cache collection follows the same pattern and adds into the same running figure, then
        // its list is stored under the wechat icon key.
        List<String> cacheFiles = WeChatFileScanner.collectCacheFiles(it ->
                WxCleanNewScanFragment.addScannedSize(presenter, it.length())
        );
        Intrinsics.checkNotNullExpressionValue(cacheFiles, "cache {\n                    updateHeaderSize(it.length())\n                }");
        map2.put("rubbish_type_wechat_icon", cacheFiles);

        // The chat rows below are sized from the eight category lists, so their scans must have
        // finished first.
        for (Future<?> scan : categoryScans) {
            try {
                // get blocks until that task ends. An exception from a failed task is printed, and
                // the loop goes on to the next future.
                scan.get();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 背景 加载文件后
        for (MultiItemEntity model : WxCleanNewScanFragment.getScanGroups(presenter)) {
            // Rows listed in the fragment's scan groups are taken out of the entity list before
            // the result groups are appended to it.
            WxCleanNewScanFragment.getEntities(presenter).remove(model);
        }

        // 信息
        WxCleanNewScanFragment.getTotalSize(presenter).setSize(
                WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_rubbish")) +
                        WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_wechat_icon"))
        );
        // The total set just above covers only rubbish and cache: 3 MB of rubbish plus 1 MB of
        // cache gives 4 MB. Chat media sizes appear only on their own rows.
        WxCleanNewScanFragment.getTotalSize(presenter).setSelected(true);

        // 垃圾
        AbstractExpandableItem<MultiItemEntity> rubbishItem = new FileGroupItem(R.string.wx_clean_new_scan_group_title_garbage);
        WxCleanNewScanFragment.getEntities(presenter).add(rubbishItem);

        CheckableFileItem rubbishFileItem = new CheckableFileItem(new CheckableItemModel(
                R.drawable.icon_wxlj, R.string.wx_clean_new_scan_style_checkable_title_garbage, R.string.wx_clean_new_scan_style_checkable_summary_garbage,
                WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_rubbish")), presenter, false, 32, null));
        // The garbage row is stored on the fragment, then read back from it as the group's only
        // child.
        WxCleanNewScanFragment.setRubbishGroup(presenter, rubbishFileItem);
        rubbishItem.addSubItem(WxCleanNewScanFragment.getRubbishGroup(presenter));

        // 微信缓存
        AbstractExpandableItem<MultiItemEntity> wechatIconItem = new FileGroupItem(R.string.wx_clean_new_scan_group_title_mini_program);
        WxCleanNewScanFragment.getEntities(presenter).add(wechatIconItem);

        // This row is sized from the wechat icon list alone, which holds the cache files collected
        // above.
        CheckableFileItem wechatIconFileItem = new CheckableFileItem(new CheckableItemModel(
                R.drawable.icon_tbhc, R.string.wx_clean_new_scan_style_checkable_icon_title_mini_program, R.string.wx_clean_new_scan_style_checkable_icon_summary_mini_program,
                WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_wechat_icon")), presenter, false, 32, null));

        // The group is stored on the fragment, and the next line reads it back from there.
        WxCleanNewScanFragment.setWechatIconGroup(presenter, wechatIconFileItem);
        wechatIconItem.addSubItem(WxCleanNewScanFragment.getWechatIconGroup(presenter));

        // 聊天文件
        AbstractExpandableItem<MultiItemEntity> mediaItem = new FileGroupItem(R.string.wx_clean_new_scan_group_title_chat);
        WxCleanNewScanFragment.getEntities(presenter).add(mediaItem);

        // The three video lists are summed for one entry.
        ScanNavItem videoNavItem = new ScanNavItem(new NavModel(
                R.drawable.icon_wxsp, R.string.wx_clean_new_scan_style_nav_title_video, R.string.wx_clean_new_scan_style_nav_summary_video, WxCleanVideoDetailActivity.class,
                WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_chat_video")) +
                        WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_capture_video")) +
                        WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_saved_video"))));
        // With 10, 20 and 5 MB of chat, capture and saved video, this row shows 35 MB and leads to
        // the video detail screen.
        mediaItem.addSubItem(videoNavItem);

        // Images repeat the video pattern, adding the chat, capture and saved image totals into
        // one row.
        ScanNavItem imageNavItem = new ScanNavItem(new NavModel(
                R.drawable.icon_lttp, R.string.wx_clean_new_scan_style_nav_title_image, R.string.wx_clean_new_scan_style_nav_summary_image, WxCleanImageDetailActivity.class,
                WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_chat_image")) +
                        WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_capture_image")) +
                        WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_saved_image"))));
        mediaItem.addSubItem(imageNavItem);

        // Received files and voice each come from a single list, so each row shows that list's
        // total alone.
        ScanNavItem fileNavItem = new ScanNavItem(new NavModel(
                R.drawable.icon_wj, R.string.wx_clean_new_scan_style_nav_title_file, R.string.wx_clean_new_scan_style_nav_summary_file, WxCleanFileDetailActivity.class,
                WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_received_file"))));
        mediaItem.addSubItem(fileNavItem);

        ScanNavItem voiceNavItem = new ScanNavItem(new NavModel(
                R.drawable.icon_wxyy, R.string.wx_clean_new_scan_style_nav_title_voice, R.string.wx_clean_new_scan_style_nav_summary_voice, WxCleanVoiceDetailActivity.class,
                WeChatFileScanner.getTotalSize(WxCleanNewScanFragment.getTypeFiles(presenter).get("rubbish_type_voice"))));
        mediaItem.addSubItem(voiceNavItem);

        // Returns the fragment's type map as filled above. onPostExecute only checks it for null
        // and works from the fragment's state.
        return WxCleanNewScanFragment.getTypeFiles(presenter);
    }

    @Override
    public void onPostExecute(Map<String, List<String>> t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Once the fragment is no longer alive, nothing is touched: neither the page switch nor
        // the button.
        if (!presenter.isFragmentAlive()) {
            return;
        }
        // A zero total ends the scan. The time is stored under the same key passed to the result
        // page, the empty-result page opens, and the host activity is finished.
        if (WxCleanNewScanFragment.getTotalSize(presenter).getSize() == 0) {
            PrefStore.putLong("key_last_wx_clean_time", System.currentTimeMillis());
            CleanRouter.Companion.openCleanPage(
                    "wx_clean_scan_page", "wx_clean_scan_page", "key_last_wx_clean_time", "/wxclean/scan",
                    R.string.wx_clean_title, R.string.wxclean_result_clean_empty_title, Integer.valueOf(R.string.wxclean_result_clean_summary), 4);
            Activity activity = presenter.getActivity();
            // getActivity is null when the fragment is detached, hence the check.
            if (activity != null) {
                activity.finish();
            }
            return;
        }
        View view = presenter.getContentView();
        AppCompatButton btn = (AppCompatButton) (view == null ? null : view.findViewById(R.id.btn_wx_clean_new_scan_clean));
        // The button shows the header total through formatFileSize, so the 4 MB example above
        // would appear here.
        btn.setText(presenter.getString(R.string.wx_clean_new_scan_button, AppContext2.formatFileSize(WxCleanNewScanFragment.getTotalSize(presenter).getSize(), true)));
        RecyclerView.Adapter adapter = WxCleanNewScanFragment.getAdapter(presenter);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        BaseQuickAdapter adapter2 = WxCleanNewScanFragment.getAdapter(presenter);
        Intrinsics.checkNotNull(adapter2);
        // expandAll opens every group, so the rebuilt rows show without a tap.
        adapter2.expandAll();
        // The button state is refreshed from the same total used for its text.
        WxCleanNewScanFragment.refreshCleanButton(presenter, WxCleanNewScanFragment.getTotalSize(presenter).getSize());
    }
}
