/*
 * Tool-entry action that opens the category file screen at route /space_file/category with a fixed
 * title and category_type 6, tagged with main_page and main_tools as its source. Both entry points
 * ignore their argument and take the context from the view given at construction; prepare and
 * release do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class MusicCategoryClickHandler implements ToolEntryAction {
    public final View view;

    public MusicCategoryClickHandler(View view) { this.view = view; }

    @Override
    public void open(String path) {
        Bundle extras = new Bundle();
        extras.putString("title_txt", "\u6211\u7684\u97f3\u4e50");
        extras.putInt("category_type", 6);
        Context context = view.getContext();
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        ActivityNavigator.startActivity(context, extras, "/space_file/category");
    }

    @Override
    public void openFrom(Context context) {
        Bundle extras = new Bundle();
        extras.putString("title_txt", "\u6211\u7684\u97f3\u4e50");
        extras.putInt("category_type", 6);
        Context context2 = view.getContext();
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        ActivityNavigator.startActivity(context2, extras, "/space_file/category");
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }
}
