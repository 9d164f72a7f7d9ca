/*
 * Loads a fragment's image paths in the background and rebuilds its list as age groups.
 * doInBackground asks the fragment for paths, and onPostExecute hands them to bindImages.
 * bindImages registers a fresh list with the fragment, adds an optional title row and five headers
 * newest-first, and files each image under one header by last-modified age. It then removes
 * headers left empty and gives the list to the adapter with every group expanded.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImageGroupLoader extends TaskExecutor.BackgroundTask {

    public final BaseImageDetailFragment source;

    public ImageGroupLoader(BaseImageDetailFragment source){
        this.source = source;
    }

    public void bindImages(List<String> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        ArrayList arrayList = new ArrayList<>();
        BaseImageDetailFragment.setDataList(source, arrayList);
        // Headers are created oldest-first here but added to the list newest-first below, and that
        // later order is the display order.
        ImageDetailGroupModel group3 = new ImageDetailGroupModel("更早", 0L, false, 6, null);
        WxCleanGroupItem header3 = new WxCleanGroupItem(group3);
        ImageDetailGroupModel group2 = new ImageDetailGroupModel("三个月内", 0L, false, 6, null);
        WxCleanGroupItem header2 = new WxCleanGroupItem(group2);
        ImageDetailGroupModel group1 = new ImageDetailGroupModel("一个月内", 0L, false, 6, null);
        WxCleanGroupItem header1 = new WxCleanGroupItem(group1);
        ImageDetailGroupModel group0 = new ImageDetailGroupModel("一周内", 0L, false, 6, null);
        WxCleanGroupItem header0 = new WxCleanGroupItem(group0);
        ImageDetailGroupModel groupToday = new ImageDetailGroupModel("三天内", 0L, false, 6, null);
        WxCleanGroupItem headerToday = new WxCleanGroupItem(groupToday);
        // A title row needs both a title and at least one path; with no paths every header is
        // removed below and the list ends up empty.
        if (source.getTitle() != null && images.size() > 0) {
            String title = source.getTitle();
            Intrinsics.checkNotNull(title);
            ImageDetailHeaderModel headerModel = new ImageDetailHeaderModel(title);
            DetailTitleProvider headerProvider = new DetailTitleProvider(headerModel);
            arrayList.add(headerProvider);
        }

        // Each list is wrapped in a grid model and attached to its header before the loop below
        // fills it.
        ArrayList<VideoItemProvider> models3 = new ArrayList<>();
        ArrayList<VideoItemProvider> models2 = new ArrayList<>();
        ArrayList<VideoItemProvider> models1 = new ArrayList<>();
        ArrayList<VideoItemProvider> models0 = new ArrayList<>();
        ArrayList<VideoItemProvider> modelsToday = new ArrayList<>();
        arrayList.add(headerToday);
        ImageDetailGridModel modelToday = new ImageDetailGridModel(modelsToday);
        headerToday.addSubItem(new VideoGridProvider(modelToday));
        arrayList.add(header0);
        ImageDetailGridModel model0Week = new ImageDetailGridModel(models0);
        header0.addSubItem(new VideoGridProvider(model0Week));
        arrayList.add(header1);
        ImageDetailGridModel model1Month = new ImageDetailGridModel(models1);
        header1.addSubItem(new VideoGridProvider(model1Month));
        arrayList.add(header2);
        ImageDetailGridModel model3Month = new ImageDetailGridModel(models2);
        header2.addSubItem(new VideoGridProvider(model3Month));
        arrayList.add(header3);
        ImageDetailGridModel modelEarly = new ImageDetailGridModel(models3);
        header3.addSubItem(new VideoGridProvider(modelEarly));
        Iterator iterator = images.iterator();

        while(iterator.hasNext()) {
            String file = (String)iterator.next();
            FileInfo video = FileFactory.create(file);
            long lastModify = video.lastModified();
            // A file modified 10 days ago gives 864,000,000 ms. That is not above 7,776,000,000 or
            // 2,592,000,000 but is above 604,800,000, so the file goes under header1. Bounds are
            // strict, so a file exactly 3 days old stays in the newest band, as does a negative
            // age from a future timestamp.
            long age = System.currentTimeMillis() - lastModify;
            // older than 90 days
            if (age > 7776000000L) {
                long fileSize = video.length();
                ImageDetailModel model = new ImageDetailModel(file, fileSize, header3,false,8,null);
                models3.add(new VideoItemProvider(model));
            // older than 30 days
            } else if (age > 2592000000L) {
                long fileSize = video.length();
                ImageDetailModel model = new ImageDetailModel(file, fileSize, header2,false,8,null);
                models2.add(new VideoItemProvider(model));
            // older than 7 days
            } else if (age > 604800000L) {
                long fileSize = video.length();
                ImageDetailModel model = new ImageDetailModel(file, fileSize, header1,false,8,null);
                models1.add(new VideoItemProvider(model));
            // older than 3 days
            } else if (age > 259200000L) {
                long fileSize = video.length();
                ImageDetailModel model = new ImageDetailModel(file, fileSize, header0,false,8,null);
                models0.add(new VideoItemProvider(model));
            } else {
                long fileSize = video.length();
                ImageDetailModel model = new ImageDetailModel(file, fileSize, headerToday,false,8,null);
                modelsToday.add(new VideoItemProvider(model));
            }
        }

        // Only populated bands survive, and they keep their newest-to-oldest order.
        if (models3.size() == 0) {
            arrayList.remove(header3);
        }

        if (models2.size() == 0) {
            arrayList.remove(header2);
        }

        if (models1.size() == 0) {
            arrayList.remove(header1);
        }

        if (models0.size() == 0) {
            arrayList.remove(header0);
        }

        if (modelsToday.size() == 0) {
            arrayList.remove(headerToday);
        }

        EmptyView emptyView = BaseImageDetailFragment.getEmptyView(source);
        Intrinsics.checkNotNull(emptyView);
        // The caption is set on every bind, whether or not any group survived; checkNotNull throws
        // if the fragment has no empty view.
        emptyView.setTitle("暂无图片");
        // Each adapter call is skipped when no adapter is set; expandAll after setNewData opens
        // every header so the grids show without a tap.
        BaseQuickAdapter adapter = BaseImageDetailFragment.getAdapter(source);
        if(adapter != null) {
            adapter.setNewData(arrayList);
        }
        BaseQuickAdapter expandAdapter = BaseImageDetailFragment.getAdapter(source);
        if(expandAdapter != null) {
            expandAdapter.expandAll();
        }

    }

    @Override
    public void onPostExecute(Object obj) {
        // The cast relies on doInBackground returning the path list; a null result fails the check
        // in bindImages.
        bindImages((List<String>) obj);
    }

    @Override
    public List<String> doInBackground() {
        // Called as the task's doInBackground step, and its result is what onPostExecute receives.
        return source.getPaths();
    }
}
