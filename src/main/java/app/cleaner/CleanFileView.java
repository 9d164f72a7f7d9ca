package app.cleaner;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.video.WxCleanVideoDetailAdapter;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared page of the video detail tabs: lists the paths a subclass supplies in age groups (built by
 * FileGroupLoader) and deletes the ticked videos after confirmation, then scans again.
 */
public abstract class CleanFileView extends AdFragment {
    /**
     * The list the adapter shows; null until the first scan has built it.
     */
    public ArrayList<MultiItemEntity> dataList;
    public WxCleanVideoDetailAdapter adapter;
    public EmptyView emptyView;

    /**
     * Paths of the videos this tab lists; called off the main thread.
     */
    public abstract List<String> getPaths();

    /**
     * The warning shown above the groups; null shows none.
     */
    public String getTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_clean_detail_image;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        adapter = new WxCleanVideoDetailAdapter(new ArrayList<>());
        emptyView = new EmptyView(getContext());
        emptyView.setIcon(R.drawable.pub_empty);
        emptyView.setTitle("视频扫描中……");
        adapter.setEmptyView(emptyView);
        RecyclerView recyclerView = getContentView().findViewById(R.id.rv_wx_clean_detail_video);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // The adapter and the empty view are set before the first scan starts, because the loader
        // is given this page.
        rescan();
        AppCompatButton deleteButton = getContentView().findViewById(R.id.btn_wx_clean_detail_video_delete);
        deleteButton.setOnClickListener(v -> onDeleteClick());
    }

    public final void rescan() {
        TaskExecutor.getInstance().execute(10, new FileGroupLoader(this));
    }

    public final void setDataList(ArrayList<MultiItemEntity> dataList) {
        this.dataList = dataList;
    }

    public final WxCleanVideoDetailAdapter getAdapter() {
        return adapter;
    }

    public final EmptyView getEmptyView() {
        return emptyView;
    }

    /**
     * Collects the ticked videos of every group; with none ticked it shows a toast, otherwise it
     * asks for confirmation with their count before deleting.
     */
    public final void onDeleteClick() {
        // Nothing happens, and no toast is shown, before the first scan has built the list or when
        // the list is empty.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        ArrayList<String> checkedFiles = new ArrayList<>();
        for (MultiItemEntity entry : dataList) {
            // Only group rows hold videos; rows of any other kind are skipped.
            if (!(entry instanceof ExpandableGroupItem)) {
                continue;
            }
            for (MultiItemEntity subItem : ((ExpandableGroupItem) entry).getSubItems()) {
                if (subItem instanceof VideoDetailGridProvider) {
                    for (VideoSelectProvider video : ((VideoDetailGridProvider) subItem).getModel().getModels()) {
                        // Ticked videos are collected across every group, so the count in the
                        // dialog covers all of them.
                        if (video.getItem().isChecked()) {
                            checkedFiles.add(video.getItem().getFilePath());
                        }
                    }
                }
            }
        }
        if (checkedFiles.isEmpty()) {
            ToastHelper.showToast(AppContext2.getContext(), "没有要删除的文件！", 0);
        } else {
            // The confirm action hands the collected paths to DeleteFilesTask through
            // TaskExecutor; null is given for the cancel action.
            DialogHelper.showDeleteConfirmDialog(getActivity(), checkedFiles.size(),
                    v -> TaskExecutor.getInstance().execute(new DeleteFilesTask(checkedFiles, this)), null);
        }
    }
}
