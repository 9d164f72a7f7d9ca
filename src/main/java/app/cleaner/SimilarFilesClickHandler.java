/*
 * Tool-entry action that opens the /space_file/similar screen with a source bundle of main_page
 * and main_tools. open and openFrom behave the same, ignoring their argument and using the stored
 * view's context; prepare and release do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class SimilarFilesClickHandler implements ToolEntryAction {
    public final View view;

    public SimilarFilesClickHandler(View view) { this.view = view; }

    @Override
    public void open(String path) {
        Bundle extras = BaseTrackActivity.createSourceBundle("main_page", "main_tools");
        ActivityNavigator.startActivity(view.getContext(), extras, "/space_file/similar");
    }

    @Override
    public void openFrom(Context context) {
        Bundle extras = BaseTrackActivity.createSourceBundle("main_page", "main_tools");
        ActivityNavigator.startActivity(view.getContext(), extras, "/space_file/similar");
    }

    @Override
    public void prepare() {
    }

    @Override
    public void release() {
    }
}
