/*
 * Handles a tap on a file in a grid list by opening it according to its category. Document
 * categories go to FileOpener.openFile, 4 opens the in-app preview screen, 5 and 6 open as video
 * or audio, and any other category does nothing.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daldedex.spacefile.common.FileGridCommonRecyclerAdapter;
import com.daldedex.spacefile.smallpic.CommonFileReviewActivity;

public class GridItemClickListener implements View.OnClickListener {
    public final FileGridCommonRecyclerAdapter adapter;
    public final FileItem item;
    public final BaseViewHolder holder;

    public GridItemClickListener(FileGridCommonRecyclerAdapter adapter, FileItem item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int category = item.category;
        // The six categories excluded here (2, 14, 12, 8, 15 and 11) are the ones handed to
        // openFile, which then picks an intent by extension.
        if (category != 2 && category != 14 && category != 12 && category != 8 && category != 15 && category != 11) {
            if (category == 4) {
                // The preview screen reads its start position and file list from the static
                // PreviewFileStore, so both are set before it starts. addAll appends to whatever
                // the store already holds.
                PreviewFileStore.index = holder.getAdapterPosition();
                PreviewFileStore.getFiles().addAll(adapter.getData());

                Context context = holder.getConvertView().getContext();
                context.startActivity(new Intent(context, CommonFileReviewActivity.class));
                return;
            }
            if (category == 5) {
                FileOpener.openVideo(v.getContext(), item.path);
                return;
            }
            if (category == 6) {
                FileOpener.openAudio(v.getContext(), item.path);
            }
            return;
        }
        FileOpener.openFile(v.getContext(), item.path);
    }
}
