package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Switch;

import com.daldedex.cleaner.biz_boost.BoostMainActivity;
import com.daldedex.cleaner.biz_home.profile.AppSettingActivity;
import com.tz.clean.common.processmanager.accessibility.service.AccessibilityHelperService;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * The parts that run in the background once the user has agreed: the scene reminders raised by
 * system broadcasts and the settings switch over them, the network receiver, and the
 * accessibility service's hand-over to the force-stop run.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    private Application app;
    private TimeZone savedZone;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reminders are shown from 8:00 to 22:59 only (remote-config defaults): run at local noon.
        savedZone = TimeZone.getDefault();
        // Shift the default zone so local time is noon. With UTC hour 20 this gives GMT-08:00;
        // with UTC hour 3 it gives GMT+09:00. The minutes are kept, and 12 - utcHour always lies
        // between -11 and +12, a valid offset.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - utcHour)));
        // The settings switch is on, as it is for a new user (the store outlives a test).
        NotifyPrefs.getInstance("notify_common_scenes").putBoolean("common_notify", true);
    }

    @After
    public void tearDown() {
        // The default zone belongs to the whole JVM and would leak into later tests.
        TimeZone.setDefault(savedZone);
        // Some tests turn the switch off, and the store outlives the test.
        NotifyPrefs.getInstance("notify_common_scenes").putBoolean("common_notify", true);
    }

    @Test
    public void unlockPostsBoostReminderOnceWithinTheCooldown() throws Exception {
        SdkContext.runReadyCallback(); // the user agrees: App.initSdk -> Bootstrap.init
        // After init the network receiver must be registered exactly once; a second registration
        // would count 2.
        assertEquals(1, shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION))
                .stream().filter(r -> r == AppLaunchHelper.networkReceiver).count());
        // Junk just cleaned, power just saved, risks fixed: only the memory reminder is due.
        PrefStore.putLong("key_last_garbage_clean_time", System.currentTimeMillis());
        PrefStore.putLong("key_last_save_power_time", System.currentTimeMillis());
        PrefsStore.putBoolean("virus_paste", true);
        PrefsStore.putBoolean("virus_protect", true);
        PrefsStore.putBoolean("virus_address", true);
        NotificationManager nm = SceneNotifier.getInstance().notifier.notificationManager;
        ShadowNotificationManager shadowNm = shadowOf(nm);
        // Clear earlier notifications so a null or non-null result below comes from this scene
        // only.
        nm.cancelAll();

        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        // The reminder is posted off the main thread and writes the last-notify time when done.
        // Poll up to 100 x 50 ms = 5 s.
        for (int i = 0; i < 100 && PrefStore.getLong("key_event_last_notify_time", 0L) == 0L; i++) {
            Thread.sleep(50);
        }
        // The notification with this id is the reminder asserted to open the boost page.
        Notification reminder = shadowNm.getNotification(2017102);
        assertNotNull(reminder);
        Intent opens = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(BoostMainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("notification_page", opens.getStringExtra("FROM_SOURCE"));

        // A second scene inside the 10-minute cooldown posts nothing.
        nm.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        // When nothing is posted there is nothing to poll for, so give the background work a fixed
        // 300 ms.
        Thread.sleep(300);
        assertNull(shadowNm.getNotification(2017102));
    }

    @Test
    public void switchTurnedOffStopsTheReminders() throws Exception {
        SdkContext.runReadyCallback();
        // The ongoing notification with id 17 is up after init, and turning the switch off must
        // take it down.
        NotificationManager ongoing = OngoingNotification.getInstance(app).context.getSystemService(NotificationManager.class);
        assertNotNull(shadowOf(ongoing).getNotification(17));
        AppSettingActivity settings = Robolectric.buildActivity(AppSettingActivity.class).setup().get();
        ((Switch) settings.findViewById(ResourceIds.notify_function)).performClick();
        assertNull(shadowOf(ongoing).getNotification(17));

        // The cooldown is over: only the switch holds the reminders back.
        PrefStore.putLong("key_event_last_notify_time", 0L);
        NotificationManager nm = SceneNotifier.getInstance().notifier.notificationManager;
        nm.cancelAll();
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        // The time stays 0 when nothing is posted, so this loop usually runs its full 40 x 50 ms =
        // 2 s.
        for (int i = 0; i < 40 && PrefStore.getLong("key_event_last_notify_time", 0L) == 0L; i++) {
            Thread.sleep(50);
        }
        assertEquals(0, shadowOf(nm).size());
        assertNull(shadowOf(ongoing).getNotification(17));
    }

    @Test
    public void aTapOnARowOfTheOngoingNotificationOpensItsPage() {
        SdkContext.runReadyCallback();
        NotificationManager ongoing = OngoingNotification.getInstance(app).context.getSystemService(NotificationManager.class);
        // Inflating the RemoteViews gives real views whose clicks fire the rows' pending intents.
        shadowOf(ongoing).getNotification(17).contentView.apply(app, null)
                .findViewById(R.id.rl_notify_memory_boost).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opens = shadowOf(app).getNextStartedActivity();
        assertEquals(BoostMainActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(1, opens.getIntExtra("key_module_type", 0));
    }

    @Test
    public void accessibilityServiceHandsEventsToTheForceStopRun() {
        AccessibilityHelperService service = Robolectric.setupService(AccessibilityHelperService.class);
        // The run must already be waiting on the force-stop button when the event arrives, or the
        // event would not end it.
        ForceStopMonitor.getStateLiveData().setValue(
                new PackageState("com.example.game", ForceStopState.WAITING_FOR_CLICKED_ON_FORCE_BUTTON));
        // The user went back from the app's details page to the app list: the run ends.
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setClassName("com.android.settings.Settings$ManageApplicationsActivity");
        // Only the state changes to DONE; the package name must carry over unchanged.
        service.onAccessibilityEvent(event);
        PackageState state = (PackageState) ForceStopMonitor.getStateLiveData().getValue();
        assertEquals(ForceStopState.DONE, state.getState());
        assertEquals("com.example.game", state.getPackageName());
    }
}
