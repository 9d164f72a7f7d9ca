package app.cleaner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The tools tab's "space clean" row: big files, empty files, redundant files, similar pictures,
 * small pictures and app uninstall. The file buttons ask for storage access first
 * (PermissionHelper); uninstall opens its page at once.
 */
public final class SpaceCleanItem extends BaseMultiTypeItem<ToolModel, RecyclerView.ViewHolder> {

    public SpaceCleanItem(ToolModel data) {
        super(data);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.tool_item_space_clean;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set anew on each bind, replacing those left on a recycled view.
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.tool_group_title)).setText(getData().titleName);
        // Each file tool waits for storage access, and its action gets the clicked view.
        itemView.findViewById(ResourceIds.tool_group_btn_big).setOnClickListener(v -> runWithStorage(v, new SpaceFileToolListener(v)));
        itemView.findViewById(ResourceIds.tool_group_btn_empty).setOnClickListener(v -> runWithStorage(v, new ToolShortcutAction(v)));
        itemView.findViewById(ResourceIds.tool_group_btn_redan).setOnClickListener(v -> runWithStorage(v, new RedundantFileClickHandler(v)));
        itemView.findViewById(ResourceIds.tool_group_btn_similar).setOnClickListener(v -> runWithStorage(v, new SimilarFilesClickHandler(v)));
        itemView.findViewById(ResourceIds.tool_group_btn_small).setOnClickListener(v -> runWithStorage(v, new SmallFilesAction(v)));
        // Uninstall needs no storage access, so it opens at once with the main_page and main_tools
        // source.
        itemView.findViewById(ResourceIds.tool_group_btn_unapp).setOnClickListener(v -> ActivityNavigator.startActivity(
                v.getContext(), BaseTrackActivity.createSourceBundle("main_page", "main_tools"), "/app/uninstall"));
    }

    /**
     * Runs the action now when storage access is held, else after the storage permission page.
     */
    public static void runWithStorage(View view, ActionCallback action) {
        // The same main_page and main_tools source is passed along with the permission request.
        PermissionHelper.requestStoragePermission(view.getContext(), action, "main_page", "main_tools");
    }
}
