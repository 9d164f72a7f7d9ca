/*
 * Opens the "/space_file/redundant" page from both onMessage and onStart(Context), always with the
 * main_page / main_tools source bundle and no due check. The argument is ignored in favour of the
 * held view's context.
 */
package app.cleaner;

import android.content.Context;
import android.view.View;

// RedundantFileClickHandler — launches the redundant-file page.
public final class RedundantFileClickHandler implements ActionCallback {

    /**
     * Provides the Context for both launches.
     */
    public final View view;

    public RedundantFileClickHandler(View view) {
        this.view = view;
    }

    @Override
    public void onMessage(String p0) {
        Context ctx = view.getContext();
        ActivityNavigator.startActivity(ctx, BaseTrackActivity.createSourceBundle("main_page", "main_tools"), "/space_file/redundant");
    }

    @Override
    public void onStart(Context p0) {
        Context ctx = view.getContext();
        ActivityNavigator.startActivity(ctx, BaseTrackActivity.createSourceBundle("main_page", "main_tools"), "/space_file/redundant");
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
