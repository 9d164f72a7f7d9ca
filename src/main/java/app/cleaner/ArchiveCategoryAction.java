/*
 * Opens the file category screen for category_type 8 with a fixed title. Both onMessage and
 * onStart(Context) do this from the held view's context, tagging main_page and main_tools as the
 * source; the no-argument onStart and onStop do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class ArchiveCategoryAction implements ActionCallback {

    public final View view;

    public ArchiveCategoryAction(View view) {
        this.view = view;
    }

    @Override
    public void onMessage(String path) {
        Bundle extras = new Bundle();
        extras.putString("title_txt", "我的压缩包");
        extras.putInt("category_type", 8);
        Context context = view.getContext();
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        // The bundle is complete before this call, so the category route receives the title, the
        // type and the source tags together.
        ActivityNavigator.startActivity(context, extras, "/space_file/category");
    }

    /**
     * Same as onMessage; the passed context is not used.
     */
    @Override
    public void onStart(Context context) {
        Bundle extras = new Bundle();
        extras.putString("title_txt", "我的压缩包");
        extras.putInt("category_type", 8);
        Context viewContext = view.getContext();
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        ActivityNavigator.startActivity(viewContext, extras, "/space_file/category");
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
