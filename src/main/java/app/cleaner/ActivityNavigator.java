package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens a page by its route path (the paths in the pages' @Route annotations). Pages are named
 * by class name, so a route needs no compile-time link to its page.
 */
public final class ActivityNavigator {

    public static final String TAG = "ActivityNavigator";

    /**
     * Route path to the fully qualified name of its activity.
     */
    public static final Map<String, String> ROUTES;

    static {
        // Pages are named by string, so a moved or renamed activity is caught only at run time,
        // when startActivity fails.
        Map<String, String> m = new HashMap<>();
        m.put("/user/splash", "com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew");
        m.put("/user/agree", "com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantActivity");
        m.put("/user/agreestay", "com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantStayActivity");
        m.put("/pop/privacy", "app.cleaner.WebPageActivity");
        m.put("/home/main", "com.daldedex.cleaner.biz_home.MainActivity");
        m.put("/home/setting", "com.daldedex.cleaner.biz_home.profile.AppSettingActivity");
        m.put("/home/about", "com.daldedex.cleaner.biz_home.profile.AppAboutActivity");
        m.put("/home/feedback", "com.daldedex.cleaner.biz_home.profile.UserFeedBackActivity");
        m.put("/boost/boost", "com.daldedex.cleaner.biz_boost.BoostMainActivity");
        m.put("/cool_down/cool_down", "com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity");
        m.put("/save_power/save_power", "com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity");
        m.put("/garbage_clean/garbage_clean", "com.daldedex.cleaner.biz_garbage.GarbageCleanActivity");
        m.put("/optimization/optimization", "com.daldedex.cleaner.biz_optimization.OptimizationMainActivity");
        // VirusMainScenesActivity carries the same path; callers mean the normal scan page.
        m.put("/antivirus/scan", "com.daldedex.cleaner.biz_virus.VirusMainActivityNew");
        m.put("/wxclean/scan", "com.daldedex.cleaner.biz_wxclean.WxCleanScanActivity");
        m.put("/app/uninstall", "com.daldedex.cleaner.biz_filemanager.AppUninstallActivity");
        m.put("/common/clean", "com.daldedex.cleaner.pub.ui.CommonCleanActivity");
        m.put("/common/permissions_storage", "com.daldedex.cleaner.pub.ui.PermissionsStorageActivity");
        m.put("/reward/security_check", "com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckActivity");
        m.put("/short_video/scan", "com.daldedex.cleaner.biz_shortvideo.ShortVideoActivity");
        m.put("/space_file/big", "com.daldedex.spacefile.bigfile.BigFileActivity");
        m.put("/space_file/category", "com.daldedex.spacefile.category.CategoryFileActivity");
        m.put("/space_file/debris", "com.daldedex.spacefile.empty.SpaceDebrisActivity");
        m.put("/space_file/empty", "com.daldedex.spacefile.empty.SpaceEmptyActivity");
        m.put("/space_file/redundant", "com.daldedex.spacefile.redundant.RedundantFileActivity");
        m.put("/space_file/similar", "com.daldedex.spacefile.similar.SimilarPicActivity");
        m.put("/space_file/small", "com.daldedex.spacefile.smallpic.SmallPicActivity");
        // Unmodifiable, so no route can be added after the class is loaded.
        ROUTES = Collections.unmodifiableMap(m);
    }

    /**
     * No instances; every member is static.
     */
    private ActivityNavigator() {
    }

    /**
     * Starts the page registered under path with the given extras. A context that is not an
     * Activity (e.g. the application) starts it in a new task. An unknown path is logged and
     * nothing is started.
     */
    public static void startActivity(Context context, Bundle extras, String path) {
        // A null context falls back to AppContextProvider's context. That context is not an
        // Activity, so the page gets a new task below.
        if (context == null) {
            context = AppContextProvider.getContext();
        }
        String className = ROUTES.get(path);
        // An unknown path and a context that is still null both end here with the same warning.
        if (className == null || context == null) {
            Log.w(TAG, "no page for route " + path);
            return;
        }
        // setClassName(Context, String) takes the package from the context, so every route must
        // name an activity of this app.
        Intent intent = new Intent().setClassName(context, className);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK makes
        // the platform throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A class that is not a declared activity of this app makes this throw
        // ActivityNotFoundException; nothing here catches it.
        context.startActivity(intent);
    }
}
