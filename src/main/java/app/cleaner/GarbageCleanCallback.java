/*
 * Routes the garbage clean entry through CleanRouter.openCleanPageWithFlags with the garbage
 * last-clean key, the page route, and the title, result-title and summary resources.
 * GarbageCleaner's enabled state is read afresh on each call.
 */
package app.cleaner;

import android.content.Context;

/**
 * Entry callback for garbage clean; both start overloads route the same way and ignore their
 * argument, while the refusal callbacks do nothing.
 */
public final class GarbageCleanCallback implements ActionCallback {
    @Override
    public void onMessage(String str) {
        // The source pair here is main_page / main_clean_head, unlike the main_tools pair that
        // GarbageCleanClickHandler uses through CleanLauncher.
        boolean enabled = ComponentRegistry.getComponent(GarbageCleaner.class).isEnabled();
        CleanRouter.Companion.openCleanPageWithFlags("main_page", "main_clean_head", "key_last_garbage_clean_time", "/garbage_clean/garbage_clean", StringResources3.garbage_clean_title, StringResources3.garbage_clean_result_clean_title, Integer.valueOf(StringResources3.garbage_clean_result_clean_summary), 8, 1, enabled);
    }

    @Override
    public void onStart(Context context) {
        // Identical to onMessage; the Context argument is not used.
        boolean enabled = ComponentRegistry.getComponent(GarbageCleaner.class).isEnabled();
        CleanRouter.Companion.openCleanPageWithFlags("main_page", "main_clean_head", "key_last_garbage_clean_time", "/garbage_clean/garbage_clean", StringResources3.garbage_clean_title, StringResources3.garbage_clean_result_clean_title, Integer.valueOf(StringResources3.garbage_clean_result_clean_summary), 8, 1, enabled);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
