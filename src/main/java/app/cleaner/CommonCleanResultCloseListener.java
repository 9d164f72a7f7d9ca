/*
 * View listener that finishes the CommonCleanResultActivity given at construction whenever onView
 * is called, after a Kotlin non-null check on the view.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.pub.ui.CommonCleanResultActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CommonCleanResultCloseListener implements MultiTypeAdapter.ViewListener {

    public final CommonCleanResultActivity activity;

    public CommonCleanResultCloseListener(CommonCleanResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onView(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        activity.finish();
    }
}
