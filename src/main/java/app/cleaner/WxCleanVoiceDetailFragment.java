/*
 * Screen that lists voice files by age and deletes the ones the user checks. initView attaches an
 * adapter with an empty starting list to the recycler view and starts VoiceListLoader, which hands
 * back its item list through setItems and fills the adapter. The delete button collects checked
 * paths from those items, asks for confirmation and runs DeleteCheckedFilesTask. When that task
 * succeeds it calls reload, which runs the loader again.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.adapter.voice.WxCleanVoiceDetailAdapter;
import com.daldedex.cleaner.pub.ui.widget.EmptyView;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

public final class WxCleanVoiceDetailFragment extends AdFragment {

    public static final Companion Companion = new Companion(null);

    public WxCleanVoiceDetailAdapter adapter;


    /**
     * Companion carries no state; its second constructor ignores the marker and delegates to the
     * no-argument one.
     */
    public static final class Companion {
        public Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_clean_file_detail;
    }

    public EmptyView emptyView;

    public void reload() {
        loadVoiceFiles();
    }

    public WxCleanVoiceDetailAdapter getAdapter() {
        return adapter;
    }

    public EmptyView getEmptyView() {
        return emptyView;
    }

    public final void loadVoiceFiles() {
        TaskExecutor.getInstance().execute(10, new VoiceListLoader(this));
    }

    /**
     * Set by VoiceListLoader to the list it is building and read by the delete button; it stays
     * null until a load has begun.
     */
    public ArrayList<MultiItemEntity> items;

    public void setItems(@NonNull ArrayList<MultiItemEntity> items) {
        this.items = items;
    }


    @Override
    public void initView(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.initView(view, savedInstanceState);
        ArrayList<MultiItemEntity> dataList = new ArrayList<>();
        adapter = new WxCleanVoiceDetailAdapter(dataList);

        // The empty view first shows a scanning title, which VoiceListLoader replaces once loading
        // succeeds.
        emptyView = new EmptyView(getContext());
        assert emptyView != null;
        getEmptyView().setIcon(R.drawable.pub_empty);
        getEmptyView().setTitle("语音扫描中……");

        assert adapter != null;
        adapter.setEmptyView(emptyView);

        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        View contentView = getContentView();
        RecyclerView recyclerView = (RecyclerView) (contentView == null ? null : contentView.findViewById(R.id.rv_wx_clean_file_detail));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter is created and attached before loading starts, so VoiceListLoader finds it
        // when it succeeds.
        loadVoiceFiles();

        contentView = getContentView();
        AppCompatButton button = (AppCompatButton) (contentView == null ? null : contentView.findViewById(R.id.btn_wx_clean_file_detail_delete));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 收集已勾选的文件路径
                ArrayList<String> checkedFile = new ArrayList<>();
                // While items is null or empty, a click does nothing, not even the toast.
                // Otherwise only WxCleanFileItem children of VoiceGroupItem entries are examined,
                // so the header is skipped.
                if (items != null &&  items.size() > 0) {
                    for (MultiItemEntity multiItemEntity : items) {
                        if (multiItemEntity instanceof VoiceGroupItem) {
                            VoiceGroupItem groupItem = (VoiceGroupItem) multiItemEntity;
                            for (MultiItemEntity subItem : groupItem.getSubItems()) {
                                if (subItem instanceof WxCleanFileItem) {
                                    WxCleanFileItem fileItem = (WxCleanFileItem) subItem;
                                    VoiceDetailModel model = fileItem.getData();
                                    if (model.isChecked()) {
                                        checkedFile.add(model.getFile().getPath());
                                    }
                                }
                            }
                        }
                    }
                    // When paths were collected, the confirm dialog shows their count and deletes
                    // them on confirmation; two checked files give a count of 2. With none, a
                    // short toast is shown instead.
                    if (checkedFile.size() != 0) { // 展示对话框弹窗
                        DialogHelper.showDeleteConfirmDialog(getActivity(), checkedFile.size(), v1 -> deleteFiles(checkedFile), null);

                    } else {
                        ToastHelper.showToast(AppContext2.getContext(), "没有要删除的文件！", Toast.LENGTH_SHORT);
                    }
                }


            }
        });
    }

    /**
     * Deletion runs through the task executor; the task reloads this fragment when it succeeds,
     * rebuilding the list from a fresh scan.
     */
    public final void deleteFiles(ArrayList<String> paths) {
        TaskExecutor.getInstance().execute(new DeleteCheckedFilesTask(paths, this));
    }
}
