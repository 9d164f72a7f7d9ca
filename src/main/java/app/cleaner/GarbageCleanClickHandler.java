/*
 * Sends both onMessage and onStart(Context) to CleanLauncher.launchGarbageClean using the held
 * view's context. The no-argument onStart and onStop do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// GarbageCleanClickHandler — main-page tools click handler.
// Dispatches either to the garbage clean page or to the clean result page.
public final class GarbageCleanClickHandler implements ActionCallback {

    /**
     * Supplies the Context for every launch; the Context passed to onStart is ignored.
     */
    public final View view;

    public GarbageCleanClickHandler(View view) {
        this.view = view;
    }

    @Override
    public void onMessage(String p0) {
        Context context = view.getContext();
        // Throws NullPointerException if the view returns a null context, before any navigation.
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        CleanLauncher.Companion.launchGarbageClean(context);
    }

    @Override
    public void onStart(Context p0) {
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        CleanLauncher.Companion.launchGarbageClean(context);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
