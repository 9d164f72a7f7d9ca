package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Removes ticked rows from the shared list and deletes each path in the background, then refreshes
 * the adapter.
 */
public final class FileDeleteTask extends TaskExecutor.BackgroundTask<Object> {
   public final ArrayList<String> paths;
   public final WxCleanFileDetailFragment fragment;

   @Override
   public Object doInBackground() {

      // Removal depends on the ticked flag, not on the path, so the first pass clears every ticked
      // row and later passes find nothing left to remove.
      for (String path : paths) {
         ArrayList dataSet = WxCleanFileDetailFragment.getDataList(fragment);
         Iterator dataSetIterator = dataSet.iterator();

         // 从列表中移除已勾选的条目
         while(dataSetIterator.hasNext()) {
            Object item = dataSetIterator.next();
            MultiItemEntity model = (MultiItemEntity)item;
            if (model instanceof WxCleanFileGroupItem) {
               Iterator<MultiItemEntity> subIterator = ((WxCleanFileGroupItem)model).getSubItems().iterator();

               while(subIterator.hasNext()) {
                  MultiItemEntity subItem = subIterator.next();
                  // Ticked rows are dropped from inside each group; a group left empty still stays
                  // in the list.
                  if (subItem instanceof FileDetailItem && ((FileDetailItem)subItem).getFileInfo().isChecked()) {
                     subIterator.remove();
                  }
               }
            }

            if (model instanceof FileDetailItem && ((FileDetailItem)model).getFileInfo().isChecked()) {
               dataSetIterator.remove();
            }
         }

         // Each file is deleted after its rows are pruned.
         WeChatFileScanner.delete(path);
      }
      return null;
   }

   @Override
   public void onSuccess(Object result) {
      RecyclerView.Adapter listAdapter = WxCleanFileDetailFragment.getAdapter(this.fragment);
      if (listAdapter != null) {
         // Refreshes the whole list, since rows may have been removed from several groups.
         listAdapter.notifyDataSetChanged();
      }
   }

   public FileDeleteTask(ArrayList<String> paths, WxCleanFileDetailFragment fragment) {
      this.paths = paths;
      this.fragment = fragment;
   }
}
