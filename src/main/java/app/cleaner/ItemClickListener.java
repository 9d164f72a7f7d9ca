/*
 * Handles item view callbacks from the home list by logging the view's adapter position while the
 * fragment is visible; it does nothing else.
 */
package app.cleaner;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements MultiTypeAdapter.ViewListener {
    public final CleanFragment fragment;

    public ItemClickListener(CleanFragment cleanFragment) {
        this.fragment = cleanFragment;
    }

    @Override
    public void onView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (CleanFragment.isVisible(fragment)) {
            View view2 = fragment.getView();
            // Gives -1 (RecyclerView.NO_POSITION) when the view is not bound to an adapter item.
            int i = ((RecyclerView) (view2 == null ? null : view2.findViewById(ResourceIds.rv_home_clean))).getChildAdapterPosition(view);
            String tag = CleanFragment.getTag(fragment);
            Log.d(tag, Intrinsics.stringPlus("onItemClickListener: ", Integer.valueOf(i)));
        }
    }
}
