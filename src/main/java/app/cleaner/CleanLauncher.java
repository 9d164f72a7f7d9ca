/*
 * Sends the user either to a module's own clean page or to the shared "/common/clean" result page,
 * depending on whether TimestampStore.isDue reports the module's last-clean key as due. The static
 * launch methods forward to the Companion singleton. The eight-argument form goes through
 * launch$default with bit 0x100 set, which replaces the module type with 0. Every path puts the
 * source extras into the Bundle before ActivityNavigator starts the page, and only the result-page
 * path reports a page-show event to CleanRouter.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// CleanLauncher — opens a module's clean page when its clean is due,
// otherwise the common clean result page.
public final class CleanLauncher {
    /**
     * Single shared instance. Both static launch methods and the click handlers reach the logic
     * through it.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The static forms Kotlin callers use (CleanLauncher.launch); same as Companion's. Without a
     * module type the page gets type 0.
     */
    public static void launch(String fromSource, String rootFromSource, String lastCleanKey, String routerPath, int navTitleRes, int titleRes, Integer summaryRes, Context context, int moduleType) {
        Companion.launch(fromSource, rootFromSource, lastCleanKey, routerPath, navTitleRes, titleRes, summaryRes, context, moduleType);
    }

    public static void launch(String fromSource, String rootFromSource, String lastCleanKey, String routerPath, int navTitleRes, int titleRes, Integer summaryRes, Context context) {
        // The 0 in the moduleType slot is not what reaches the page: mask 0x100 makes
        // launch$default substitute 0, and the null marker is never read.
        Companion.launch$default(Companion, fromSource, rootFromSource, lastCleanKey, routerPath, navTitleRes, titleRes, summaryRes, context, 0, 0x100, null);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is not read; the static Companion field is built through this constructor
         * with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Garbage clean uses a fixed decision instead of the generic launch. The dedicated page
         * opens only when the garbage last-clean key is due and the GarbageCleaner component is
         * not enabled, so an enabled component lands on the result page even when due. Module type
         * 8 is put on both paths.
         */
        public final void launchGarbageClean(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            boolean isRunning = ComponentRegistry.getComponent(GarbageCleaner.class).isEnabled();
            Bundle args = new Bundle();
            args.putInt("key_module_type", 8);
            if (TimestampStore.isDue("key_last_garbage_clean_time") && !isRunning) {
                BaseTrackActivity.putSourceExtras(args, "main_page", "main_tools");
                ActivityNavigator.startActivity(context, args, "/garbage_clean/garbage_clean");
                return;
            }
            // Resolved separately from the nav title string below and used only for the tracking
            // call. Its null check runs after the page has already been started.
            String titleName = StringResolver.resolve(StringResources3.garbage_clean_title);
            args.putString("common_clean_arg_nav_title", StringResolver.resolve(StringResources3.garbage_clean_title));
            args.putString("common_clean_arg_title", StringResolver.resolve(StringResources3.garbage_clean_result_clean_title));
            args.putString("common_clean_arg_summary", StringResolver.resolve(StringResources3.garbage_clean_result_clean_summary));
            BaseTrackActivity.putSourceExtras(args, "main_page", "main_tools");
            ActivityNavigator.startActivity(context, args, "/common/clean");
            Intrinsics.checkNotNullExpressionValue(titleName, "titleName");
            CleanRouter.Companion.trackCleanPageShow("main_page", "main_tools", (titleName));
        }

        // Uses module type 0 when bit 0x100 of mask is set.
        public static void launch$default(Companion companion, String fromSource, String rootFromSource, String lastCleanKey, String routerPath, int navTitleRes, int titleRes, Integer summaryRes, Context context, int moduleType, int mask, Object marker) {
            // Example: mask 0x100 with moduleType 4 passes 0, while mask 0 passes 4 unchanged. No
            // other mask bit is examined.
            companion.launch(fromSource, rootFromSource, lastCleanKey, routerPath, navTitleRes, titleRes, summaryRes, context, (mask & 0x100) != 0 ? 0 : moduleType);
        }

        /**
         * Precondition: the four strings and the context must be non-null, or a
         * NullPointerException is thrown before any navigation. navTitleRes, titleRes and
         * summaryRes are resolved to text only on the result-page path.
         */
        public final void launch(String fromSource, String rootFromSource, String lastCleanKey, String routerPath, int navTitleRes, int titleRes, Integer summaryRes, Context context, int moduleType) {
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Intrinsics.checkNotNullParameter(lastCleanKey, "lastCleanKey");
            Intrinsics.checkNotNullParameter(routerPath, "routerPath");
            Intrinsics.checkNotNullParameter(context, "context");
            // When due, opens the module's own routerPath with only the module type and source
            // extras, then returns without tracking.
            if (TimestampStore.isDue(lastCleanKey)) {
                Bundle args = new Bundle();
                args.putInt("key_module_type", moduleType);
                BaseTrackActivity.putSourceExtras(args, fromSource, rootFromSource);
                ActivityNavigator.startActivity(context, args, routerPath);
                return;
            }
            String titleName = StringResolver.resolve(navTitleRes);
            Bundle args2 = new Bundle();
            args2.putString("common_clean_arg_nav_title", titleName);
            args2.putString("common_clean_arg_title", StringResolver.resolve(titleRes));
            args2.putInt("key_module_type", moduleType);
            // A null summaryRes leaves the summary key out of the Bundle entirely.
            if (summaryRes != null) {
                args2.putString("common_clean_arg_summary", StringResolver.resolve(summaryRes.intValue()));
            }
            BaseTrackActivity.putSourceExtras(args2, fromSource, rootFromSource);
            ActivityNavigator.startActivity(context, args2, "/common/clean");
            CleanRouter.Companion companion = CleanRouter.Companion;
            Intrinsics.checkNotNullExpressionValue(titleName, "titleName");
            // Reported with the same source pair given to the page, so the event matches the
            // extras the result page receives.
            companion.trackCleanPageShow(fromSource, rootFromSource, titleName);
        }
    }
}
