package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.cleaner.run.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.daldedex.cleaner.biz_home.MainActivity;
import com.daldedex.cleaner.biz_home.profile.AppSettingActivity;
import com.daldedex.cleaner.cn.biz_splash.ui.SplashActivityNew;
import com.daldedex.cleaner.cn.biz_splash.ui.UserWarrantActivity;
import com.daldedex.cleaner.pub.ui.PermissionsStorageActivity;

import app.cleaner.run.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * The end of the start path, the home tabs and their entries, the settings switch and the storage
 * permission page, each driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Frames (layout, the home's endless animations) run only as the clock is moved on.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void newUserAgreesAndHomeStarts() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, STORAGE);
        Robolectric.buildActivity(SplashActivityNew.class).setup();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent agree = nextStarted(UserWarrantActivity.class);

        Activity warrant = Robolectric.buildActivity(UserWarrantActivity.class, agree).setup().get();
        warrant.findViewById(R.id.user_agree_btn).performClick();
        Intent splash = nextStarted(SplashActivityNew.class);

        Robolectric.buildActivity(SplashActivityNew.class, splash).setup();
        ShadowLooper.idleMainLooper(8, java.util.concurrent.TimeUnit.SECONDS);
        nextStarted(MainActivity.class);
    }

    @Test
    public void returningUserGoesFromSplashToHome() {
        SdkContext.runReadyCallback();
        Robolectric.buildActivity(SplashActivityNew.class).setup();
        ShadowLooper.idleMainLooper(8, java.util.concurrent.TimeUnit.SECONDS);
        nextStarted(MainActivity.class);
    }

    @Test
    public void homeShowsThreeTabsAndCardsStartTheirRoutes() {
        SdkContext.runReadyCallback();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        List<BottomTabView> tabs = findAll(home.findViewById(R.id.tab_bottom_layout), BottomTabView.class);
        assertEquals(3, tabs.size());
        assertEquals(app.getString(R.string.home_tab_clean), tabs.get(0).tabNameView.getText().toString());
        assertEquals(app.getString(R.string.home_tab_tool), tabs.get(1).tabNameView.getText().toString());
        assertEquals(app.getString(R.string.home_tab_profile), tabs.get(2).tabNameView.getText().toString());

        // Clean tab: the boost card opens the boost page (never boosted, so it is due).
        clickShown(home, R.id.layout_one_key);
        assertEquals("com.daldedex.cleaner.biz_boost.BoostMainActivity", nextStartedName());

        // Tools tab: a file button waits for storage access, then opens its page.
        tabs.get(1).performClick();
        settle();
        clickShown(home, ResourceIds.tool_group_btn_big);
        nextStarted(PermissionsStorageActivity.class);
        shadowOf(app).grantPermissions(STORAGE);
        clickShown(home, ResourceIds.tool_group_btn_big);
        assertEquals("com.daldedex.spacefile.bigfile.BigFileActivity", nextStartedName());

        // Profile tab: the settings row opens the settings page.
        tabs.get(2).performClick();
        settle();
        clickShown(home, ResourceIds.profile_btn_setting);
        nextStarted(AppSettingActivity.class);
    }

    @Test
    public void homeClosedRightAfterOpeningTheProfileTab() {
        SdkContext.runReadyCallback();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        findAll(controller.get().findViewById(R.id.tab_bottom_layout), BottomTabView.class).get(2).performClick();
        // The tab reads the CPU temperature on a thread; home is gone before its result is shown.
        controller.pause().stop().destroy();
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void shortcutOnAFreshInstallMeetsTheAgreementFirst() throws Exception {
        Robolectric.buildActivity(MainActivity.class, AppRun.shortcut(app, "手机加速")).setup();
        nextStarted(UserWarrantActivity.class);
    }

    @Test
    public void shortcutActionOpensItsFeatureAndDoubleBackLeaves() throws Exception {
        SdkContext.runReadyCallback();
        // The launcher's static shortcut, as declared for the launcher activity.
        Intent shortcut = AppRun.shortcut(app, "超级省电");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, shortcut).setup();
        assertEquals("com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity", nextStartedName());

        MainActivity home = controller.get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        home.onBackPressed();
        assertEquals(View.GONE, home.findViewById(ResourceIds.fl_main_exit_page).getVisibility());
        home.onBackPressed();
        assertEquals(View.VISIBLE, home.findViewById(ResourceIds.fl_main_exit_page).getVisibility());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(shadowOf(home).isTaskMovedToBack());
    }

    @Test
    public void aShortcutReachesAnOpenHomeAndARebuiltHomeDoesNotReopenIt() throws Exception {
        SdkContext.runReadyCallback();
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, AppRun.shortcut(app, "超级省电")).setup();
        assertEquals("com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity", nextStartedName());
        // a configuration change builds the page again, with the intent the page holds
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        Robolectric.buildActivity(MainActivity.class, controller.get().getIntent()).setup(state);
        assertNull(shadowOf(app).getNextStartedActivity());

        controller.newIntent(AppRun.shortcut(app, "手机降温"));
        assertEquals("com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity", nextStartedName());
    }

    @Test
    public void settingsSwitchPersists() {
        ActivityController<AppSettingActivity> first = Robolectric.buildActivity(AppSettingActivity.class).setup();
        Switch notify = first.get().findViewById(ResourceIds.notify_function);
        assertTrue(notify.isChecked());
        notify.performClick();
        first.pause().stop().destroy();

        AppSettingActivity again = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        assertFalse(((Switch) again.findViewById(ResourceIds.notify_function)).isChecked());
    }

    @Test
    public void storagePageAsksThenContinuesTheAction() {
        SdkContext.runReadyCallback();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        findAll(home.findViewById(R.id.tab_bottom_layout), BottomTabView.class).get(1).performClick();
        settle();
        clickShown(home, ResourceIds.tool_group_btn_pic);
        Intent page = nextStarted(PermissionsStorageActivity.class);

        PermissionsStorageActivity storage = Robolectric.buildActivity(PermissionsStorageActivity.class, page).setup().get();
        storage.findViewById(R.id.per_sd_btn).performClick();
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(storage).getLastRequestedPermission();
        assertNotNull(request);
        assertEquals(STORAGE, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(STORAGE);
        storage.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent category = nextStarted(null);
        assertEquals("com.daldedex.spacefile.category.CategoryFileActivity", category.getComponent().getClassName());
        assertEquals(4, category.getIntExtra("category_type", 0));
        assertTrue(storage.isFinishing());
    }

    @Test
    public void storagePageRefusedLeavesTheActionUndone() {
        AppSettingActivity any = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        boolean[] ran = new boolean[1];
        PermissionHelper.requestStoragePermission(any, new ActionCallback() {
            @Override public void onStart(android.content.Context context) { ran[0] = true; }
            @Override public void onMessage(String permission) { ran[0] = true; }
            @Override public void onStart() { }
            @Override public void onStop() { }
        }, "main_page", "main_tools");
        PermissionsStorageActivity storage = Robolectric.buildActivity(PermissionsStorageActivity.class,
                nextStarted(PermissionsStorageActivity.class)).setup().get();
        storage.findViewById(R.id.per_sd_btn).performClick();
        settle();
        ShadowActivity.PermissionsRequest request = shadowOf(storage).getLastRequestedPermission();
        storage.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertFalse(ran[0]);
        assertFalse(storage.isFinishing());
    }

    // --- helpers ---

    /** Lets the main looper run a few frames. */
    private static void settle() {
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The next activity the app started; its class when one is given. */
    private Intent nextStarted(Class<? extends Activity> expected) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        if (expected != null) {
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    private String nextStartedName() {
        return nextStarted(null).getComponent().getClassName();
    }

    /** Clicks the shown view with that id (on the page of the selected tab), once it is laid out. */
    private static void clickShown(Activity activity, int id) {
        for (int tick = 0; tick < 20; tick++) {
            for (View view : findAll(activity.getWindow().getDecorView(), View.class)) {
                if (view.getId() == id && view.isShown()) {
                    view.performClick();
                    settle();
                    return;
                }
            }
            settle();
        }
        throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
    }

    private static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(findAll(group.getChildAt(i), type));
            }
        }
        return found;
    }
}
