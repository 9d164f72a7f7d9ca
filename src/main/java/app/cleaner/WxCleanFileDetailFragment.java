/*
 * Lists downloaded files grouped by age and deletes the ones the user ticks. initView sets up an
 * empty adapter with a "scanning" empty view and starts FileScanTask. That task stores its list
 * through setDataList and later pushes it to the adapter. A delete tap gathers the checked paths
 * from dataList and shows a confirm dialog. On confirm, FileDeleteTask removes the files and
 * prunes the same list. The static accessors are how these tasks read and write this fragment's
 * fields.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.file.WxCleanFileDetailAdapter;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;

public final class WxCleanFileDetailFragment extends AdFragment {

   public static final Companion Companion;
   /**
    * Null until FileScanTask calls setDataList; onDeleteClick returns quietly while it is null or
    * empty.
    */
   public ArrayList<MultiItemEntity> dataList;
   public WxCleanFileDetailAdapter adapter;
   public EmptyView emptyView;

   public static final class Companion {
      public Companion() {}
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_wx_clean_file_detail;
   }

   @Override
   public void initView(View view, Bundle savedInstanceState) {
      super.initView(view, savedInstanceState);

      // The adapter begins empty, so only the empty view shows until the scan result arrives.
      ArrayList<MultiItemEntity> list = new ArrayList<>();
      adapter = new WxCleanFileDetailAdapter(list);

      Context context = getContext();

      // The empty view is attached before the adapter goes on the RecyclerView, so "文件扫描中"
      // (scanning files) shows from the first layout.
      emptyView = new EmptyView(context);
      EmptyView empty = emptyView;
      empty.setIcon(R.drawable.pub_empty);
      empty = emptyView;
      empty.setTitle("文件扫描中……");
      BaseQuickAdapter quickAdapter = adapter;
      quickAdapter.setEmptyView(emptyView);
      RecyclerViewNoBugLinearLayoutManager manager = new RecyclerViewNoBugLinearLayoutManager(this.getContext());
      View root = this.getContentView();
      ((RecyclerView)root.findViewById(R.id.rv_wx_clean_file_detail)).setLayoutManager(manager);
      root = this.getContentView();
      ((RecyclerView)root.findViewById(R.id.rv_wx_clean_file_detail)).setAdapter(adapter);
      // The scan starts after adapter and emptyView exist; FileScanTask reads both through the
      // static getters, with a null check only on the adapter.
      scanFiles();
      View buttonRoot = this.getContentView();
      ((AppCompatButton)buttonRoot.findViewById(R.id.btn_wx_clean_file_detail_delete)).setOnClickListener(v -> onDeleteClick(this, v));
   }

   public final void scanFiles() {
      TaskExecutor.getInstance().execute(10, new FileScanTask(this));
   }

   public static final ArrayList<MultiItemEntity> getDataList(WxCleanFileDetailFragment fragment) {
      return fragment.dataList;
   }

   public static final WxCleanFileDetailAdapter getAdapter(WxCleanFileDetailFragment fragment) {
      return fragment.adapter;
   }

   public static final EmptyView getEmptyView(WxCleanFileDetailFragment fragment) {
      return fragment.emptyView;
   }

   public static final void setDataList(WxCleanFileDetailFragment fragment, ArrayList<MultiItemEntity> data) {
      fragment.dataList = data;
   }

   /**
    * Only WxCleanFileGroupItem entries are searched, and inside them only FileDetailItem rows. A
    * checked FileDetailItem at the top level is never collected here, though FileDeleteTask would
    * still prune it.
    */
   public static final void onDeleteClick(WxCleanFileDetailFragment fragment, View v) {
      // 收集已勾选文件的路径
      ArrayList checkedFiles = new ArrayList();
      Iterator dataIterator;
      if (fragment.dataList != null) {
         ArrayList data = fragment.dataList;
         if (data.size() > 0) {
            dataIterator = fragment.dataList.iterator();

            Object obj;
            while(dataIterator.hasNext()) {
               obj = dataIterator.next();
               if (obj instanceof WxCleanFileGroupItem) {
                  Iterator subIterator = ((WxCleanFileGroupItem)obj).getSubItems().iterator();

                  while(subIterator.hasNext()) {
                     Object item = subIterator.next();
                     if (item instanceof FileDetailItem) {
                        // The path comes from the model's File, the same object FileScanTask built
                        // with FileFactory.
                        FileDetailModel fileInfo = ((FileDetailItem)item).getFileInfo();
                        if (fileInfo.isChecked()) {
                           checkedFiles.add(fileInfo.getFile().getPath());
                        }
                     }
                  }
               }
            }

            // Data present but nothing ticked gives a toast and no dialog.
            if (checkedFiles.size() == 0) {
               ToastHelper.showToast(AppContext2.getContext(), "没有要删除的文件！", 0);
            } else {
               // The dialog shows the number of ticked files. Its confirm callback captures this
               // same checkedFiles list and passes it on to deletion.
               DialogHelper.showDeleteConfirmDialog(fragment.getActivity(), checkedFiles.size(), view -> onConfirmDelete(fragment, checkedFiles, view), null);
            }
         }
      }

   }

   /**
    * The View argument is not used; this only forwards the captured paths to deleteFiles.
    */
   public static final void onConfirmDelete(WxCleanFileDetailFragment fragment, ArrayList<String> checkedFiles, View it) {
      fragment.deleteFiles(checkedFiles);
   }

   /**
    * Deletion happens on a background task; the ticked rows are pruned and the adapter is
    * refreshed in its onSuccess.
    */
   public final void deleteFiles(ArrayList<String> checkedFiles) {
      TaskExecutor.getInstance().execute(new FileDeleteTask(checkedFiles, this));
   }

   static {
      Companion = new WxCleanFileDetailFragment.Companion();
   }
}
