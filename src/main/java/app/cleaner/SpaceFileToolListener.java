/*
 * Opens the big-file space screen at a fixed route with main-page tool source extras, from
 * onMessage or onStart(Context); onStop and onStart() are empty.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public final class SpaceFileToolListener implements ActionCallback {
    public final View view;

    public SpaceFileToolListener(View view) {
        this.view = view;
    }

    /**
     * Any action string leads to the same navigation.
     */
    @Override
    public void onMessage(String action) {
        final Bundle extras = new Bundle();
        final Context context = this.view.getContext();
        // The source extras go into the bundle before navigation, so the started screen receives
        // them.
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        ActivityNavigator.startActivity(context, extras, "/space_file/big");
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    /**
     * The given context is unused. The view's context starts the activity, same as onMessage.
     */
    @Override
    public void onStart(final Context context) {
        final Bundle extras = new Bundle();
        final Context context2 = this.view.getContext();
        BaseTrackActivity.putSourceExtras(extras, "main_page", "main_tools");
        ActivityNavigator.startActivity(context2, extras, "/space_file/big");
    }
}
