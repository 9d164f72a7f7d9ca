/*
 * View listener that finishes the CommonCleanResultScenesActivity given at construction whenever
 * onView receives a view, after a Kotlin non-null check on that view.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.pub.ui.CommonCleanResultScenesActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CommonCleanResultScenesCloseListener implements MultiTypeAdapter.ViewListener {

    public final CommonCleanResultScenesActivity activity;

    public CommonCleanResultScenesCloseListener(CommonCleanResultScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onView(View v) {
        Intrinsics.checkNotNullParameter(v, "view");
        activity.finish();
    }
}
