/*
 * Deletes files on disk and removes their rows from the file-detail list. doInBackground deletes
 * every path it was given, which are the paths onDeleteClick collected. onSuccess does not match
 * rows against those paths. It prunes dataList by each row's checked flag, so any row still ticked
 * is removed.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Deletes each path in the background, then, on the main thread, removes the ticked rows from the
 * shared list and refreshes the adapter.
 */
public final class FileDeleteTask extends TaskExecutor.BackgroundTask<Object> {
   public final ArrayList<String> paths;
   public final WxCleanFileDetailFragment fragment;

   @Override
   public Object doInBackground() {

      for (String path : paths) {
         WeChatFileScanner.delete(path);
      }
      // The result is not used; onSuccess ignores its argument.
      return null;
   }

   @Override
   public void onSuccess(Object result) {
      ArrayList dataSet = WxCleanFileDetailFragment.getDataList(fragment);
      Iterator dataSetIterator = dataSet.iterator();

      // 从列表中移除已勾选的条目
      while(dataSetIterator.hasNext()) {
         Object item = dataSetIterator.next();
         MultiItemEntity model = (MultiItemEntity)item;
         if (model instanceof WxCleanFileGroupItem) {
            // Rows are removed through the iterator, so the removal does not throw
            // ConcurrentModificationException while the loop runs. A group left with no sub-items
            // stays in the list.
            Iterator<MultiItemEntity> subIterator = ((WxCleanFileGroupItem)model).getSubItems().iterator();

            while(subIterator.hasNext()) {
               MultiItemEntity subItem = subIterator.next();
               if (subItem instanceof FileDetailItem && ((FileDetailItem)subItem).getFileInfo().isChecked()) {
                  subIterator.remove();
               }
            }
         }

         // A checked FileDetailItem that sits directly in dataList, not inside a group, is dropped
         // through the outer iterator.
         if (model instanceof FileDetailItem && ((FileDetailItem)model).getFileInfo().isChecked()) {
            dataSetIterator.remove();
         }
      }
      RecyclerView.Adapter listAdapter = WxCleanFileDetailFragment.getAdapter(this.fragment);
      // The refresh is skipped when the fragment has no adapter.
      if (listAdapter != null) {
         listAdapter.notifyDataSetChanged();
      }
   }

   public FileDeleteTask(ArrayList<String> paths, WxCleanFileDetailFragment fragment) {
      this.paths = paths;
      this.fragment = fragment;
   }
}
