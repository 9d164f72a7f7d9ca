/*
 * Sends both onMessage and onStart(Context) through CleanLauncher.launch with the WX last-clean
 * key, module type 4 and the main_page / main_tools source. It uses the held view's context and
 * ignores the argument.
 */
package app.cleaner;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

// WxCleanClickHandler — WX clean entry (shared CleanLauncher path).
public final class WxCleanClickHandler implements ActionCallback {

    public final View view;

    public WxCleanClickHandler(View view) {
        this.view = view;
    }

    @Override
    public void onMessage(String p0) {
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        // The summary resource int is boxed to a non-null Integer, so the result page always gets
        // a summary. If the WX key is due, "/wxclean/scan" opens instead.
        CleanLauncher.Companion.launch("main_page", "main_tools", "key_last_wx_clean_time", "/wxclean/scan", StringResources3.wx_clean_title, StringResources3.wxclean_result_clean_title, StringResources3.wxclean_result_clean_summary, context, 4);
    }

    @Override
    public void onStart(Context p0) {
        Context context = this.view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        CleanLauncher.Companion.launch("main_page", "main_tools", "key_last_wx_clean_time", "/wxclean/scan", StringResources3.wx_clean_title, StringResources3.wxclean_result_clean_title, StringResources3.wxclean_result_clean_summary, context, 4);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
