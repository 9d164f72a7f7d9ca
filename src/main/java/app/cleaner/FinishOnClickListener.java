/*
 * Adapter view callback that finishes the activity hosting the held fragment. The view argument
 * must be non-null, but its contents are not otherwise used.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnClickListener implements MultiTypeAdapter.ViewListener {
    public final ShortVideoFragment fragment;

    public FinishOnClickListener(ShortVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final Activity act = this.fragment.getActivity();
        // getActivity returns null once the fragment is detached, so in that case nothing is
        // finished and no exception is raised.
        if (act != null) {
            act.finish();
        }
    }

}
