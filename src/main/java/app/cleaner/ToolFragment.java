/*
 * Builds the tool tab. When the view is created, it gives the tool_home recycler a linear layout
 * manager and a MultiTypeAdapter. It then fills the adapter with three entries, each wrapping a
 * ToolModel with a fixed title. It also creates a coloured full-width view from the fragment's
 * context.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ToolFragment extends AdFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tool;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        // getView is called again for each lookup. A null view would turn into a null
        // RecyclerView, and the call on it would throw.
        View view2 = getView();
        ((RecyclerView) (view2 == null ? null : view2.findViewById(ResourceIds.tool_home))).setLayoutManager(linearLayoutManager);
        Context context = this.getContext();
        // MultiTypeAdapter is given a non-null context. If the fragment is not attached,
        // getContext returns null and checkNotNull throws here.
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullExpressionValue(context, "context!!");
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(context);;
        View view3 = getView();
        ((RecyclerView) (view3 == null ? null : view3.findViewById(ResourceIds.tool_home))).setAdapter(multiTypeAdapter);
        Context context2 = getContext();
        android.view.View view4 = new android.view.View(context2);
        // -1 is MATCH_PARENT, so the view spans its parent's width. Its height is 20 pixels.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(
                -1, 20
        );
        view4.setLayoutParams(layoutParams);
        int idRes = R.color.color_1DD18B;
        view4.setBackgroundResource(idRes);
        // The order of the adds sets the display order: the space cleaning item, then the
        // ToolsAdapter entry, then the file manager item.
        ArrayList arrayList = new ArrayList();
        ToolModel spaceCleanModel = new ToolModel("空间清理");
        SpaceCleanItem spaceCleanItem = new SpaceCleanItem(spaceCleanModel);
        arrayList.add(spaceCleanItem);
        ToolModel performanceModel = new ToolModel("性能优化");
        ToolsAdapter toolsAdapter = new ToolsAdapter(performanceModel);
        arrayList.add(toolsAdapter);
        ToolModel fileManagerModel = new ToolModel("我的文件");
        FileManagerItem fileItem = new FileManagerItem(fileManagerModel);
        arrayList.add(fileItem);
        // All three entries go to the adapter in a single call, after the adapter is already
        // attached to the recycler.
        multiTypeAdapter.addItems(arrayList, true);
    }

}
