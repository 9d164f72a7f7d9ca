/*
 * Builds the grouped list of downloaded files in the background. It starts with a header row, then
 * places each file in one of five age buckets by how long ago it was last modified. On success it
 * sets the empty-view text to "no files", gives the list to the fragment's adapter and expands
 * every group. The same list object is also stored as the fragment's dataList, and the delete flow
 * later walks and prunes that list.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileScanTask extends TaskExecutor.BackgroundTask<List<? extends MultiItemEntity>> {
   public final WxCleanFileDetailFragment fragment;

   @Override
   public List<MultiItemEntity> doInBackground() {
      ArrayList<MultiItemEntity> items = new ArrayList<>();
      // The header row is added first, so it sits at index 0 and comes before every group.
      HeaderModel header = new HeaderModel("查看的文件，删除后将无法查看");
      items.add(new DetailHeaderProvider(header));
      List files = WeChatFileScanner.getDownloadFiles();
      // The list is stored in the fragment while it is still being filled. It is the same object,
      // so the groups added below also show up through getDataList.
      WxCleanFileDetailFragment.setDataList(this.fragment, items);
      // All five buckets are created up front. Each one enters items only when its first file
      // arrives, so an empty bucket never shows.
      WxCleanFileGroupItem olderGroup = new WxCleanFileGroupItem(new GroupInfo("更早", 0L, false, 6, null));
      WxCleanFileGroupItem threeMonthsGroup = new WxCleanFileGroupItem(new GroupInfo("三个月内", 0L, false, 6, null));
      WxCleanFileGroupItem monthGroup = new WxCleanFileGroupItem(new GroupInfo("一个月内", 0L, false, 6, null));
      WxCleanFileGroupItem weekGroup = new WxCleanFileGroupItem(new GroupInfo("一周内", 0L, false, 6, null));
      WxCleanFileGroupItem threeDaysGroup = new WxCleanFileGroupItem(new GroupInfo("三天内", 0L, false, 6, null));
      Iterator fileIterator = files.iterator();

      // 按最后修改时间距今的长短分组
      while(fileIterator.hasNext()) {
         String path = (String)fileIterator.next();
         FileInfo file = FileFactory.create(path);
         long timeLastModified = file.lastModified();
         long timeMillisCurrent = System.currentTimeMillis();
         long millisDiff = timeMillisCurrent - timeLastModified;
         // DAYS is 86,400,000 ms, and its int product fits an int. MONTHS and THREE_MONTHS are
         // multiplied from the long DAYS, so 30 days (2,592,000,000 ms) does not overflow. WEEKS
         // and THREE_DAYS stay within int range.
         long MILLIS_DIVIDE_DAYS = 1000 * 60 * 60 * 24;
         long MILLIS_DIVIDE_MONTHS = MILLIS_DIVIDE_DAYS * 30;
         long MILLIS_DIVIDE_THREE_MONTHS = MILLIS_DIVIDE_MONTHS * 3;
         long MILLIS_DIVIDE_WEEKS = 1000 * 60 * 60 * 24 * 7;
         long MILLIS_DIVIDE_THREE_DAYS = 1000 * 60 * 60 * 24 * 3;
         // Tests go from oldest to newest, and each comparison is strict. A file 10 days old is
         // more than 7 days but not more than 30, so it goes into "一个月内". A file exactly 3 days
         // old is not more than 3 days, so it goes into "三天内".
         if (millisDiff > MILLIS_DIVIDE_THREE_MONTHS) {
            // Groups appear in the order their first file is met, not in age order.
            if (!items.contains(olderGroup)) {
               items.add(olderGroup);
            }

            FileDetailModel fileDetailModel = new FileDetailModel(file, olderGroup, false, 4, null);
            olderGroup.addSubItem(new FileDetailItem(fileDetailModel));
         } else if (millisDiff > MILLIS_DIVIDE_MONTHS) {
            if (!items.contains(threeMonthsGroup)) {
               items.add(threeMonthsGroup);
            }

            FileDetailModel fileDetailModel = new FileDetailModel(file, threeMonthsGroup, false, 4, null);
            threeMonthsGroup.addSubItem(new FileDetailItem(fileDetailModel));
         } else if (millisDiff > MILLIS_DIVIDE_WEEKS) {
            if (!items.contains(monthGroup)) {
               items.add(monthGroup);
            }

            FileDetailModel fileDetailModel = new FileDetailModel(file, monthGroup, false, 4, null);
            monthGroup.addSubItem(new FileDetailItem(fileDetailModel));
         } else if (millisDiff > MILLIS_DIVIDE_THREE_DAYS) {
            if (!items.contains(weekGroup)) {
               items.add(weekGroup);
            }

            FileDetailModel fileDetailModel = new FileDetailModel(file, weekGroup, false, 4, null);
            weekGroup.addSubItem(new FileDetailItem(fileDetailModel));
         } else {
            if (!items.contains(threeDaysGroup)) {
               items.add(threeDaysGroup);
            }

            FileDetailModel fileDetailModel = new FileDetailModel(file, threeDaysGroup, false, 4, null);
            threeDaysGroup.addSubItem(new FileDetailItem(fileDetailModel));
         }
      }

      return items;
   }

   @Override
   public void onSuccess(List<? extends MultiItemEntity> result) {
      // The empty view's title changes from "scanning" to "no files" (暂无文件), so an empty result no
      // longer reads as still loading.
      EmptyView empty = WxCleanFileDetailFragment.getEmptyView(this.fragment);
      empty.setTitle("暂无文件");
      BaseQuickAdapter quickAdapter = WxCleanFileDetailFragment.getAdapter(this.fragment);
      if (quickAdapter != null) {
         quickAdapter.setNewData(result);
      }

      quickAdapter = WxCleanFileDetailFragment.getAdapter(this.fragment);
      if (quickAdapter != null) {
         // Groups are expanded after the new data is set, so the file rows are visible without the
         // user opening each group.
         quickAdapter.expandAll();
      }

   }

   public FileScanTask(WxCleanFileDetailFragment fragment) {
      this.fragment = fragment;
   }
}
