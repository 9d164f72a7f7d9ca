package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the category screen for the download folder (category type 20), like the other file
 * category actions; both entry points use the view's context.
 */
public final class DownloadCategoryAction implements ActionCallback {

    public final View view;

    public DownloadCategoryAction(View view) {
        this.view = view;
    }

    @Override
    public void onMessage(String permission) {
        // The permission name is ignored; every entry point opens the same screen.
        open();
    }

    @Override
    public void onStart(Context context) {
        open();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    private void open() {
        Bundle extras = new Bundle();
        extras.putString("title_txt", "我的下载");
        // These extra keys and the type value must match what the category screen reads.
        extras.putInt("category_type", 20);
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        // The route must match the one the category screen is registered under.
        ActivityNavigator.startActivity(view.getContext(), extras, "/space_file/category");
    }
}
