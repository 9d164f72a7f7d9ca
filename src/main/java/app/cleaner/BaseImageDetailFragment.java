/*
 * Lists image files grouped for review and deletes the ones the user ticks. It is an abstract base
 * whose subclasses supply getPaths. initView builds an empty adapter with a "scanning"
 * placeholder, attaches it to the RecyclerView and starts the background ImageGroupLoader. Static
 * accessors let code that holds a fragment reach the adapter, the empty view and dataList. A
 * delete tap walks dataList for checked images, asks for confirmation, then hands the paths to
 * DeleteImagesTask on the executor.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.image.WxCleanImageDetailAdapter;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseImageDetailFragment extends AdFragment {

   public static final Companion Companion;
   /**
    * Null until someone calls setDataList; while it is null or empty, onDeleteClick does nothing,
    * not even show a toast.
    */
   public ArrayList<MultiItemEntity> dataList;
   public WxCleanImageDetailAdapter adapter;
   public EmptyView emptyView;

   public static final class Companion {
      public Companion() {}
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_wx_clean_detail_image;
   }

   public abstract List<String> getPaths();

   /**
    * Returns null here; a subclass can override it to give its own title.
    */
   public String getTitle() {
      return null;
   }

   @Override
   public void initView(View view, Bundle savedInstanceState) {
      super.initView(view, savedInstanceState);

      // The adapter starts on an empty list, so the empty view set below is what shows until data
      // arrives.
      ArrayList<MultiItemEntity> list = new ArrayList<>();
      adapter = new WxCleanImageDetailAdapter(list);

      Context context = getContext();

      // The placeholder title reads "scanning images"; it is attached to the adapter before the
      // adapter goes on the RecyclerView, so the first frame already shows it.
      emptyView = new EmptyView(context);
      EmptyView empty = emptyView;
      empty.setIcon(R.drawable.pub_empty);
      empty = emptyView;
      empty.setTitle("图片扫描中……");
      BaseQuickAdapter quickAdapter = adapter;
      quickAdapter.setEmptyView(emptyView);
      RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this.getContext());
      View root = this.getContentView();
      ((RecyclerView)root.findViewById(R.id.rv_wx_clean_detail_video)).setLayoutManager(layoutManager);
      root = this.getContentView();
      ((RecyclerView)root.findViewById(R.id.rv_wx_clean_detail_video)).setAdapter(adapter);
      // The scan starts only after adapter and emptyView are assigned, so the loader can reach
      // both through the static accessors.
      scanImages();
      View buttonRoot = this.getContentView();
      ((AppCompatButton)buttonRoot.findViewById(R.id.btn_wx_clean_detail_video_delete)).setOnClickListener(v -> BaseImageDetailFragment.onDeleteClick(this, v));
   }

   public final void scanImages() {
      // The loader gets this fragment as its only argument and runs on the shared TaskExecutor.
      TaskExecutor.getInstance().execute(10, new ImageGroupLoader(this));
   }

   public static final void scanImages(BaseImageDetailFragment fragment) {
      fragment.scanImages();
   }

   public static final WxCleanImageDetailAdapter getAdapter(BaseImageDetailFragment fragment) {
      return fragment.adapter;
   }

   public static final EmptyView getEmptyView(BaseImageDetailFragment fragment) {
      return fragment.emptyView;
   }

   public static final void setDataList(BaseImageDetailFragment fragment, ArrayList<MultiItemEntity> data) {
      fragment.dataList = data;
   }

   /**
    * Walks three levels: each WxCleanGroupItem in dataList, then each VideoGridProvider among its
    * sub-items, then each model's item. It collects the file path of every image whose checked
    * flag is set. Entries of any other type are skipped at each level.
    */
   public static final void onDeleteClick(BaseImageDetailFragment fragment, View it) {
      // 收集已勾选图片的路径
      ArrayList checkedFiles = new ArrayList();
      Iterator dataIterator;
      if (fragment.dataList != null) {
         ArrayList data = fragment.dataList;
         if (data.size() > 0) {
            dataIterator = fragment.dataList.iterator();

            Object entry;
            Object subItem;
            Iterator subIterator;
            while(dataIterator.hasNext()) {
               entry = dataIterator.next();
               if (entry instanceof WxCleanGroupItem) {

                  subIterator = ((WxCleanGroupItem)entry).getSubItems().iterator();

                  while(subIterator.hasNext()) {
                     subItem = subIterator.next();

                     if (subItem instanceof VideoGridProvider) {

                        Iterator<VideoItemProvider> imageIterator = ((VideoGridProvider)subItem).getModel().getModels().iterator();

                        while(imageIterator.hasNext()) {
                           ImageDetailModel image = imageIterator.next().getItem();

                           if (image.isChecked()) {
                              checkedFiles.add(image.getFilePath());
                           }
                        }
                     }
                  }
               }
            }

            // Some data but nothing ticked gives a toast and no dialog.
            if (checkedFiles.size() == 0) {
               ToastHelper.showToast(AppContext2.getContext(), "没有要删除的文件！", 0);
            } else {
               // The dialog shows the count, for example 3 ticked images gives 3. The confirm
               // callback captures this same checkedFiles list, so the paths collected now are the
               // ones deleted.
               DialogHelper.showDeleteConfirmDialog(fragment.getActivity(), checkedFiles.size(), view -> onConfirmDelete(fragment, checkedFiles, view), null);
            }
         }
      }

   }

   public static final void onConfirmDelete(BaseImageDetailFragment fragment, ArrayList<String> checkedFiles, View it) {
      fragment.deleteFiles(checkedFiles);
   }

   public final void deleteFiles(ArrayList<String> checkedFiles) {
      // Deletion runs as a DeleteImagesTask on the executor, which gets the path list and this
      // fragment.
      TaskExecutor.getInstance().execute(new DeleteImagesTask(checkedFiles, this));
   }

   static {
      Companion = new BaseImageDetailFragment.Companion();
   }
}
