/*
 * Routes a clean request either to a feature page or to the shared /common/clean page.
 * openCleanPage asks TimestampStore.isDue for the caller's key. When it is due, the routerPath
 * page opens with the module type and source extras. Otherwise startCleanPage turns the resource
 * ids into strings, opens /common/clean and logs a pv_show event. openCleanPageWithFlags adds a
 * bypass switch and a garbage_again path. All logic lives in Companion, and the static
 * openCleanPage only delegates to it.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CleanRouter {

    /**
     * Single shared instance. The null argument selects the marker constructor, which chains to
     * the no-argument one.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * The static form Kotlin callers use (CleanRouter.openCleanPage); same as Companion's.
     */
    public static void openCleanPage(String fromSource, String rootFromSource, String lastCleanKey, String routerPath, int navTitle, int title, Integer summary, int type) {
        Companion.openCleanPage(fromSource, rootFromSource, lastCleanKey, routerPath, navTitle, title, summary, type);
    }

    public static final class Companion {

        public Companion() {
        }

        public final void openCleanPage(String fromSource, String rootFromSource, String lastCleanKey, String routerPath, int navTitle, int title, Integer summary, int type) {
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Intrinsics.checkNotNullParameter(lastCleanKey, "lastCleanKey");
            Intrinsics.checkNotNullParameter(routerPath, "routerPath");

            // Due means the routerPath page is opened, receiving only key_module_type plus the
            // source extras. Not due means the generic clean page is shown instead. Either way a
            // type of 3 arrives as key_module_type 3.
            if (TimestampStore.isDue(lastCleanKey)) {
                Bundle bundle = new Bundle();
                bundle.putInt("key_module_type", type);
                Context context = AppContext2.getContext();
                BaseTrackActivity.putSourceExtras(bundle, fromSource, rootFromSource);
                ActivityNavigator.startActivity(context, bundle, routerPath);
            } else {
                startCleanPage(fromSource, rootFromSource, navTitle, title, summary, type);
            }
        }        
        /**
         * bypassTimeCheck=true skips the due branch even when isDue is true. The call then falls
         * through to the garbage_again check, where a value of exactly 1 opens routerPath and any
         * other value goes to startCleanPage.
         */
        public final void openCleanPageWithFlags(String fromSource, String rootFromSource, 
                                          String lastCleanKey, String routerPath, int navTitle, 
                                          int title, Integer summary, int type, 
                                          int garbageAgain, boolean bypassTimeCheck) {
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Intrinsics.checkNotNullParameter(lastCleanKey, "lastCleanKey");
            Intrinsics.checkNotNullParameter(routerPath, "routerPath");
            boolean cleanDue = TimestampStore.isDue(lastCleanKey);
            if (cleanDue && !bypassTimeCheck) {

                // Unlike openCleanPage, this due branch sends only the source extras, with no
                // key_module_type.
                Bundle bundle = BaseTrackActivity.createSourceBundle(fromSource, rootFromSource);
                ActivityNavigator.startActivity(AppContext2.getContext(), bundle, routerPath);
                return;
            }
            // Reached when not due or when bypassed. For example, cleanDue=true,
            // bypassTimeCheck=true and garbageAgain=1 open routerPath with garbage_again=1 and no
            // module type.
            if (garbageAgain == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("garbage_again", garbageAgain);

                Context context = AppContext2.getContext();
                BaseTrackActivity.putSourceExtras(bundle, fromSource, rootFromSource);
                ActivityNavigator.startActivity(context, bundle, routerPath);
            } else {
                startCleanPage(fromSource, rootFromSource, navTitle, title, summary, type);
            }
        }

        /**
         * navTitle, title and summary are string resource ids resolved to text here. summary is
         * optional, so passing null leaves common_clean_arg_summary out of the extras.
         */
        public final void startCleanPage(String fromSource, String rootFromSource, int navTitle, int title, Integer summary, int moduleType) {
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Bundle extras = new Bundle();

            String titleName = StringResolver.resolveString(navTitle);
            extras.putString("common_clean_arg_nav_title", titleName);
            extras.putInt("key_module_type", moduleType);
            String td = StringResolver.resolveString(title);
            extras.putString("common_clean_arg_title", td);
            // set summary if provided
            if (summary != null) {
                String sumt = StringResolver.resolveString(summary);
                extras.putString("common_clean_arg_summary", sumt);
            }
            // navigate to clean page
            BaseTrackActivity.putSourceExtras(extras, fromSource, rootFromSource);
            // The route is fixed to /common/clean; no routerPath is used on this path.
            ActivityNavigator.startActivity(AppContext2.getContext(), extras, "/common/clean");
            // The resolved nav title must be non-null because it becomes the tracked page name. A
            // null throws here, after navigation has already been started.
            Intrinsics.checkNotNullExpressionValue(titleName, "titleName");
            trackCleanPageShow(fromSource, rootFromSource, titleName);

        }

        /**
         * Builds a fresh five-entry map per call and hands it to PageEventTracker. name carries
         * the resolved nav title, while special_one is fixed to repeat_function and action to
         * pv_show.
         */
        public final void trackCleanPageShow(String fromSource, String rootFromSource, String titleName) {
            Intrinsics.checkNotNullParameter(fromSource, "fromSource");
            Intrinsics.checkNotNullParameter(rootFromSource, "rootFromSource");
            Intrinsics.checkNotNullParameter(titleName, "titleName");
            HashMap<String, Object> galleryShow = new HashMap<>();
            galleryShow.put("name", titleName);
            galleryShow.put("special_one", "repeat_function");
            galleryShow.put("action", "pv_show");
            galleryShow.put("from_source", fromSource);
            galleryShow.put("root_from_source", rootFromSource);
            PageEventTracker.getInstance().trackEvent(galleryShow);
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }
}
