package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.cleaner.run.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckActivity;
import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckGuideActivity;
import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckPermissionDetailActivity;
import com.daldedex.cleaner.biz_home.reward.activity.RewardSecurityCheckPermissionListActivity;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The security check behind the VIP row: installed apps' granted sensitive permissions are grouped
 * from the bundled clean_master.db catalogue, listed, and each group lists its apps.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityCheckTest {
    /**
     * PackageInfo flag bits: REQUESTED_PERMISSION_REQUIRED (1) | REQUESTED_PERMISSION_GRANTED (2)
     * = 3. NOT_GRANTED is required alone (1).
     */
    private static final int GRANTED = 3;
    private static final int NOT_GRANTED = 1;
    private Context app;

    @Before
    public void setUp() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // The scan component, the database helper and the DAOs are process singletons.
        ComponentRegistry.instances.clear();
        BatteryAwareScheduler.receiverRegistered = false;
        BatteryAwareScheduler.batteryReceiver = new BatteryReceiver();
        // Dropping the helper and DAOs makes each test open the freshly copied database.
        DatabaseHelper.instance = null;
        CleanDataCache.wxIconDao = null;
        CleanDataCache.mediaDao = null;
        CleanDataCache.rubbishDao = null;
        app = RuntimeEnvironment.getApplication();
        SdkContext.runReadyCallback(); // the user has agreed: App.initSdk copies the bundled clean_master.db
        // The copy runs asynchronously, so wait for the file before scanning.
        waitFor(() -> app.getDatabasePath("clean_master.db").exists());
        // Camera is granted to two apps and recording to one. Contacts is requested but not
        // granted, and internet is granted but outside the catalogue.
        install("com.demo.recorder", "录音机", new String[]{"android.permission.RECORD_AUDIO", "android.permission.CAMERA"},
                new int[]{GRANTED, GRANTED});
        install("com.demo.selfie", "自拍", new String[]{"android.permission.CAMERA", "android.permission.READ_CONTACTS"},
                new int[]{GRANTED, NOT_GRANTED});
        install("com.demo.maps", "地图", new String[]{"android.permission.INTERNET", "android.permission.ACCESS_COARSE_LOCATION"},
                new int[]{GRANTED, GRANTED});
    }

    @Test
    public void scanListsTheGrantedSensitiveGroupsAndAGroupListsItsApps() {
        ActivityNavigator.startActivity(app, new Bundle(), "/reward/security_check");
        RewardSecurityCheckActivity scan = open(RewardSecurityCheckActivity.class);
        // The scan page finishes itself after starting the list page.
        waitFor(scan::isFinishing);

        RewardSecurityCheckPermissionListActivity list = open(RewardSecurityCheckPermissionListActivity.class);
        // The first visit also shows the guide.
        assertEquals(RewardSecurityCheckGuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        RecyclerView rv = list.findViewById(R.id.rv_permission);
        // The adapter is set asynchronously, and rows are needed before reading the first one.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Granted only: contacts is requested but not granted, internet is not in the catalogue.
        assertEquals("3", text(list, R.id.app_count));
        View first = rv.getChildAt(0);
        // The first row is the camera group, which holds the recorder and the selfie app.
        assertEquals("拍摄照片和视频", text(first, R.id.tv_title));
        assertEquals("2个应用可使用此权限", text(first, R.id.tv_app_count));

        first.performClick();
        RewardSecurityCheckPermissionDetailActivity detail = open(RewardSecurityCheckPermissionDetailActivity.class);
        assertEquals("相机", text(detail, R.id.tv_nav_bar));
        assertEquals("共2个应用获取此权限", text(detail, R.id.tv_permission_count));
        RecyclerView apps = detail.findViewById(R.id.rv_permission);
        waitFor(() -> apps.getChildCount() == 2);
        // Row titles come from each package's nonLocalizedLabel.
        String names = text(apps.getChildAt(0), R.id.tv_title) + "," + text(apps.getChildAt(1), R.id.tv_title);
        // The order of the two apps is not fixed, so either order passes.
        assertTrue(names, names.equals("录音机,自拍") || names.equals("自拍,录音机"));

        // Coming back to the list later does not show the guide again.
        Robolectric.buildActivity(RewardSecurityCheckPermissionListActivity.class).setup();
        assertNull(nextStarted());
    }

    @Test
    public void theGuideShowsTheRiskiestGroup() {
        // The guide reads the stored scan result, so it is saved before the guide is built.
        CleanDataCache.saveRubbishItems(scanNow());
        RewardSecurityCheckGuideActivity guide = Robolectric.buildActivity(RewardSecurityCheckGuideActivity.class).setup().get();
        waitFor(() -> text(guide, R.id.tv_app_count).length() > 0);
        // Recording (threat level 3) outranks the camera group (level 2) that holds more apps.
        assertEquals("录\u2fb3", text(guide, R.id.tv_title));
        assertEquals("1个应用可使用此权限", text(guide, R.id.tv_app_count));
        guide.findViewById(R.id.layout_root).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aGrantedPermissionCountsWhateverOtherFlagsItCarries() {
        // A phone marks a permission the system added to an app as implicit, on top of granted.
        install("com.demo.dictation", "听写", new String[]{"android.permission.RECORD_AUDIO"},
                new int[]{GRANTED | PackageInfo.REQUESTED_PERMISSION_IMPLICIT});
        CleanDataCache.saveRubbishItems(scanNow());
        RewardSecurityCheckGuideActivity guide = Robolectric.buildActivity(RewardSecurityCheckGuideActivity.class).setup().get();
        waitFor(() -> text(guide, R.id.tv_app_count).length() > 0);
        assertEquals("2个应用可使用此权限", text(guide, R.id.tv_app_count));
    }

    @Test
    public void aRescanAfterTheAppsAreUninstalledListsNothing() {
        CleanDataCache.saveRubbishItems(scanNow());
        for (String name : new String[]{"com.demo.recorder", "com.demo.selfie", "com.demo.maps"}) {
            shadowOf(app.getPackageManager()).deletePackage(name);
        }
        // The empty rescan replaces the first result instead of being merged into it.
        CleanDataCache.saveRubbishItems(scanNow());
        assertTrue(CleanDataCache.getWxIconItems().isEmpty());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h1600dp")
    public void theHomeSafetyRowOpensTheCheckOnlyBehindTheRewardGate() {
        com.daldedex.cleaner.biz_home.MainActivity home =
                Robolectric.buildActivity(com.daldedex.cleaner.biz_home.MainActivity.class).setup().get();
        waitFor(() -> home.findViewById(R.id.rl_app_safety_layout) != null);
        // Drains what the home started by itself, so the next read is the click's start.
        while (nextStarted() != null) {
            // what the home opened by itself
        }
        home.findViewById(R.id.rl_app_safety_layout).performClick();
        // Without the flag, the row opens the reward loading page instead of the check.
        assertEquals(com.daldedex.cleaner.biz_home.reward.activity.RewardLoadingActivity.class.getName(),
                nextStarted().getComponent().getClassName());
        // Only a test unlocks the row; nothing in the program sets the flag.
        PrefStore.putBoolean("v_p_a_e", true);
        home.findViewById(R.id.rl_app_safety_layout).performClick();
        assertEquals(RewardSecurityCheckActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private java.util.ArrayList<AppDetail> scanNow() {
        java.util.ArrayList<AppDetail> found = new java.util.ArrayList<>();
        // Passes in what is currently cached, so each call reflects the items saved by the
        // previous one.
        PackageUtil.resolveAppList(app.getPackageManager(), found, CleanDataCache.getMediaItems(), CleanDataCache.getRubbishItems(), null);
        return found;
    }

    private void install(String name, String label, String[] permissions, int[] flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.requestedPermissions = permissions;
        // Flags are matched to requestedPermissions by index, so both arrays must have the same
        // length.
        info.requestedPermissionsFlags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private <T extends Activity> T open(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
