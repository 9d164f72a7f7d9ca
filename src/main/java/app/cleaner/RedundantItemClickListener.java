/*
 * Opens a tapped file according to its numeric category. One set of categories goes to
 * FileOpener.openFile, 4 opens the preview screen with the adapter's whole list, and 5 and 6 use
 * the video and audio openers. Any other value does nothing.
 */
package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daldedex.spacefile.redundant.RedundantDetailsRecyclerAdapter;
import com.daldedex.spacefile.smallpic.CommonFileReviewActivity;

public class RedundantItemClickListener implements View.OnClickListener {
    public final RedundantDetailsRecyclerAdapter adapter;
    public final FileItem file;
    public final BaseViewHolder holder;

    public RedundantItemClickListener(RedundantDetailsRecyclerAdapter adapter, FileItem file, BaseViewHolder holder) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int category = file.category;
        if (category == 2 || category == 14 || category == 12 || category == 8 || category == 15 || category == 11) {
            FileOpener.openFile(v.getContext(), file.path);
        } else if (category == 4) {
            // The row position and the adapter's data go into PreviewFileStore before the preview
            // activity starts. The data is appended to any files the store already holds.
            PreviewFileStore.index = holder.getAdapterPosition();
            PreviewFileStore.getFiles().addAll(adapter.getData());
            Context context = holder.getConvertView().getContext();
            context.startActivity(new Intent(context, CommonFileReviewActivity.class));
        } else if (category == 5) {
            FileOpener.openVideo(v.getContext(), file.path);
        } else if (category == 6) {
            FileOpener.openAudio(v.getContext(), file.path);
        }
    }

}
