/*
 * Opens the short-video scan flow through CleanLauncher with a fixed page, source, preference key,
 * route and set of string resources. onMessage and onStart(Context) both perform that launch,
 * while onStop and the no-argument onStart do nothing.
 */
package app.cleaner;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ShortVideoToolListener implements ActionCallback {
    public final View view;

    public ShortVideoToolListener(View view) {
        this.view = view;
    }

    /**
     * The action string is ignored, so every message launches the scan.
     */
    @Override
    public void onMessage(String action) {
        final CleanLauncher.Companion launcher = CleanLauncher.Companion;
        // The same values appear in onStart(Context), so change both together to keep the two
        // entry points identical.
        final String page = "main_page";
        final String source = "main_tools";
        final String time = "key_last_short_video_clean_time";
        final String path = "/short_video/scan";
        final int title = R.string.short_video_title;
        final int n1 = R.string.short_video_result_clean_title;
        final Integer n2 = R.string.short_video_result_clean_summary;
        final Context context = this.view.getContext();
        // This throws if the view has no context, so launch never receives null.
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        launcher.launch(page, source, time, path, title, n1, n2, context, 6);
    }

    /**
     * onStop and the no-argument onStart do nothing; only the other two callbacks launch.
     */
    @Override
    public void onStop() {
    }

    @Override
    public void onStart() {
    }

    /**
     * Same launch as onMessage. The passed context is ignored in favour of the view's own context.
     */
    @Override
    public void onStart(final Context context2) {
        final CleanLauncher.Companion launcher = CleanLauncher.Companion;
        final String page = "main_page";
        final String source = "main_tools";
        final String time = "key_last_short_video_clean_time";
        final String path = "/short_video/scan";
        final int title = R.string.short_video_title;
        final int n = R.string.short_video_result_clean_title;
        final Integer n2 = R.string.short_video_result_clean_summary;
        final Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        launcher.launch(page, source, time, path, title, n, n2, context, 6);
    }
}
