/*
 * Permission callback for the debris (junk file) card. Both the onMessage and onStart(Context)
 * paths open "/space_file/debris" with a "main_page" source and the garbage card's key. The
 * no-argument onStart and onStop do nothing.
 */
package app.cleaner;

import android.content.Context;

public class DebrisActionCallback implements ActionCallback {
    public final GarbageClickListener listener;

    public DebrisActionCallback(GarbageClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(String source) {
        // This path has no context of its own, so it takes one from the tapped item view of the
        // listener that created this callback.
        ActivityNavigator.startActivity(listener.holder.itemView.getContext(),
                BaseTrackActivity.createSourceBundle("main_page", GarbageCard.getKey(listener.card)),
                "/space_file/debris");
    }

    @Override
    public void onStart(Context context) {
        // This path uses the context handed in by the caller instead of the item view's context.
        ActivityNavigator.startActivity(context, BaseTrackActivity.createSourceBundle("main_page",
                GarbageCard.getKey(listener.card)), "/space_file/debris");
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
