package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.cleaner.run.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.daldedex.cleaner.biz_boost.BoostMainActivity;
import com.daldedex.cleaner.biz_cooldown.CoolDownMainActivity;
import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;
import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;
import com.daldedex.cleaner.biz_powersave.PowerSaveSceneActivity;
import com.daldedex.cleaner.pub.ui.CommonCleanActivity;
import com.daldedex.cleaner.pub.ui.result.scenes.PowerSaveScenesResultActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Boost, cool down, power save and optimization on a phone with a few launchable apps installed
 * and a battery at 45 % and 38.6 degrees.
 */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest {
    /**
     * Three launchable user apps. The 3s asserted below ("3/3", "已停止3个耗电应用") follow from this
     * list's size.
     */
    private static final List<String> APPS = Arrays.asList("com.tencent.mm", "com.ss.android.ugc.aweme", "com.taobao.taobao");
    private Context app;

    @Before
    public void setUp() {
        // The scan components and the battery receiver are process singletons.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Clearing the registry makes every test build fresh scan components instead of reusing
        // the previous test's.
        ComponentRegistry.instances.clear();
        // The receiver must register again against this test's application, so the flag is reset
        // and a fresh receiver replaces the old one.
        BatteryAwareScheduler.receiverRegistered = false;
        BatteryAwareScheduler.batteryReceiver = new BatteryReceiver();
        AdItemSource.items = null;
        app = RuntimeEnvironment.getApplication();
        // Sent sticky, so a receiver registered later still gets it at once. Level 45 of scale 100
        // is 45 %, and the temperature is in tenths: 386 is 38.6 degrees.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 386));
    }

    @Test
    public void boostListsTheRunningAppsStopsThemAndOpensTheResult() {
        install(APPS);
        BoostMainActivity page = open("/boost/boost", BoostMainActivity.class);
        // The app list is filled asynchronously, so wait until it exists before counting.
        waitFor(() -> page.appList != null);
        assertEquals(APPS.size(), page.appList.size());
        // The banner holds one real item per listed app.
        assertEquals(APPS.size(), page.appBanner.getAdapter().getRealCount());

        waitFor(page::isFinishing);
        // The shadow keeps only the last package it was asked to kill, so any of the three is
        // accepted here.
        assertTrue(APPS.contains(shadowOf(activityManager()).getBackgroundPackage()));
        Intent clean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommonCleanActivity.class.getName(), clean.getComponent().getClassName());
        // Module type 1 is boost. Cool down uses 3, power save 7 and optimization 2.
        assertEquals(1, clean.getIntExtra("key_module_type", 0));
        // Only the fixed prefix is checked, because the rest depends on the amount freed.
        assertTrue(clean.getStringExtra("common_clean_arg_summary").startsWith("手机速度提升"));
    }

    @Test
    public void boostWithNothingRunningStillEndsOnTheResult() {
        BoostMainActivity page = open("/boost/boost", BoostMainActivity.class);
        waitFor(page::isFinishing);
        // With nothing installed the list is empty, yet the flow still opens the boost result.
        assertEquals(0, page.appList.size());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("key_module_type", 0));
    }

    @Test
    public void coolDownShowsTheTemperatureFallingAndOpensTheResult() {
        CoolDownMainActivity page = open("/cool_down/cool_down", CoolDownMainActivity.class);
        TextView temperature = page.findViewById(R.id.tv_phone_temp);
        // The display starts at 38.0℃, the whole degrees of the 386 tenths broadcast in setUp.
        waitFor(() -> "38.0℃".equals(temperature.getText().toString()));

        waitFor(page::isFinishing);
        Intent clean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(3, clean.getIntExtra("key_module_type", 0));
        assertEquals("温度已降低" + page.targetTemp + "℃", clean.getStringExtra("common_clean_arg_summary"));
        assertEquals((38 - page.targetTemp) + ".0℃", temperature.getText().toString());
        // Finishing a cool down stores its time, so another one is not due right away.
        assertTrue(!TimestampStore.isDue("key_last_cool_down_time"));
    }

    @Test
    public void powerSaveReadsTheBatteryStopsTheAppsAndOpensTheResult() {
        install(APPS);
        PowerSaveMainActivity page = open("/save_power/save_power", PowerSaveMainActivity.class);
        waitFor(page::isFinishing);
        // The level comes from the sticky broadcast sent in setUp.
        assertEquals(45, BatteryAwareScheduler.batteryReceiver.level);
        // Apps are stopped in list order, so the last one killed is the last in APPS.
        assertEquals(APPS.get(APPS.size() - 1), shadowOf(activityManager()).getBackgroundPackage());
        assertEquals(APPS.size() + "/" + APPS.size(), ((TextView) page.findViewById(R.id.tv_app_scan)).getText().toString());
        Intent clean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(7, clean.getIntExtra("key_module_type", 0));
        assertEquals("已停止3个耗电应用", clean.getStringExtra("common_clean_arg_title"));
    }

    @Test
    public void powerSaveAfterAnAppIsRemovedNoLongerCountsIt() {
        install(APPS);
        PowerSaveMainActivity first = open("/save_power/save_power", PowerSaveMainActivity.class);
        waitFor(first::isFinishing);
        shadowOf(app.getPackageManager()).deletePackage(APPS.get(0));
        // Drains the started-activity queue so that open() below reads the second run's start, not
        // an earlier intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the first run's result page
        }
        PowerSaveMainActivity second = open("/save_power/save_power", PowerSaveMainActivity.class);
        waitFor(second::isFinishing);
        Intent clean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The count drops to 2, so the second run reads the package manager again instead of
        // reusing the first run's list.
        assertEquals("已停止2个耗电应用", clean.getStringExtra("common_clean_arg_title"));
    }

    @Test
    public void powerSaveSceneStopsTheAppsAndOpensItsResultAfterTheScan() {
        install(APPS);
        // The scene page is built directly rather than reached through a route.
        PowerSaveSceneActivity page = Robolectric.buildActivity(PowerSaveSceneActivity.class).setup().get();
        waitFor(page::isFinishing);
        assertTrue(APPS.contains(shadowOf(activityManager()).getBackgroundPackage()));
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PowerSaveScenesResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(7, result.getIntExtra("key_module_type", 0));
    }

    @Test
    public void optimizationListsTheAppsRemovesThemOneByOneAndOpensTheResult() {
        // Seven apps, one more than the six the list shows, so the cap is exercised while the
        // count still reads 7.
        List<String> apps = Arrays.asList("a.one", "a.two", "a.three", "a.four", "a.five", "a.six", "a.seven");
        install(apps);
        OptimizationMainActivity page = open("/optimization/optimization", OptimizationMainActivity.class);
        waitFor(() -> page.optAdapter != null);
        // At most six of the seven apps are listed to be optimised.
        assertEquals(6, page.optAdapter.getItemCount());
        assertEquals("7", ((TextView) page.findViewById(R.id.layout_opt_app_count)).getText().toString());

        waitFor(page::isFinishing);
        // Every listed app is removed from the adapter before the page finishes.
        assertEquals(0, page.optAdapter.getItemCount());
        Intent clean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(2, clean.getIntExtra("key_module_type", 0));
        assertEquals("已优化7个应用", clean.getStringExtra("common_clean_arg_title"));
    }

    @Test
    public void backOnCoolDownAsksAndLeavingEndsWithoutAResult() {
        CoolDownMainActivity page = open("/cool_down/cool_down", CoolDownMainActivity.class);
        page.onBackPressed();
        // Lets the back press post its confirmation dialog.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(page.isFinishing());
        // Ten seconds lets any pending timers run, to show that no clean page is started after
        // leaving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Another activity may still have been started, so only a CommonCleanActivity start fails
        // the test.
        assertTrue(next == null || !CommonCleanActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    private <T extends Activity> T open(String route, Class<T> type) {
        // The shadow records the started intent without creating the activity, so the page is
        // built here from that same intent.
        ActivityNavigator.startActivity(app, new Bundle(), route);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Installs user apps that have a launcher activity and an icon. */
    private void install(List<String> packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // No FLAG_SYSTEM, so each package counts as a user app.
            info.applicationInfo.flags = 0;
            shadowOf(app.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(name, name + ".MainActivity");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
            shadowOf(app.getPackageManager()).setApplicationIcon(name, new ColorDrawable(Color.GREEN));
        }
    }

    /**
     * Its shadow records the package passed to the last kill request.
     */
    private ActivityManager activityManager() {
        return (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    }
}
