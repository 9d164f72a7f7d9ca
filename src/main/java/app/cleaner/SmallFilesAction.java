/*
 * Opens the small-files route from the held view's context with a source bundle tagged main_page
 * and main_tools. onMessage and onStart(Context) launch identically, and the no-argument onStart
 * and onStop do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class SmallFilesAction implements ActionCallback {

    public final View view;

    public SmallFilesAction(View view) {
        this.view = view;
    }

    @Override
    public void onMessage(String path) {
        Context context = view.getContext();
        Bundle extras = BaseTrackActivity.createSourceBundle("main_page", "main_tools");
        ActivityNavigator.startActivity(context, extras, "/space_file/small");
    }

    @Override
    public void onStart(Context context) {
        Context viewContext = view.getContext();
        Bundle extras = BaseTrackActivity.createSourceBundle("main_page", "main_tools");
        ActivityNavigator.startActivity(viewContext, extras, "/space_file/small");
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}
}
