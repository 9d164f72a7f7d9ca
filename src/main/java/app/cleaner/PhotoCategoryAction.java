/*
 * Opens the file category screen for category_type 4 with a fixed title. Both onMessage and
 * onStart(Context) do this from the held view's context, tagging main_page and main_tools as the
 * source; the no-argument onStart and onStop do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class PhotoCategoryAction implements ActionCallback {

    public final View view;

    public PhotoCategoryAction(View view) {
        this.view = view;
    }

    @Override
    public void onMessage(String path) {
        Bundle extras = new Bundle();
        extras.putString("title_txt", "我的图片");
        extras.putInt("category_type", 4);
        Context context = view.getContext();
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        ActivityNavigator.startActivity(context, extras, "/space_file/category");
    }

    @Override
    public void onStart(Context context) {
        Bundle extras = new Bundle();
        extras.putString("title_txt", "我的图片");
        extras.putInt("category_type", 4);
        Context viewContext = view.getContext();
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        ActivityNavigator.startActivity(viewContext, extras, "/space_file/category");
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
