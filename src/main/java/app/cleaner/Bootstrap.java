package app.cleaner;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.Calendar;

/**
 * Starts the scene reminders: SceneNotifier listens on the "scenes" bus, and a receiver turns the
 * system broadcasts (screen, unlock, home key, charger, app installs, Wi-Fi, battery, clock ticks)
 * into SceneEvents on that bus. Shows the ongoing notification and registers the receiver of its
 * rows' broadcasts.
 */
public class Bootstrap {
    public static Application startedApp;

    public static synchronized void init(Application app) {
        // A repeat call with the same application does nothing, so its receivers are not
        // registered twice.
        if (startedApp == app) {
            return;
        }
        // SceneNotifier is one per process, so its bus observer is added once.
        if (startedApp == null) {
            SceneNotifier.getInstance().registerObserver();
        }
        startedApp = app;
        // A different application gets a fresh set of receivers; those registered on the earlier
        // one stay registered.
        SceneReceiver receiver = new SceneReceiver();
        // Screen on and off are delivered only to receivers registered at runtime like this, not
        // through the manifest.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Battery changed is sticky, so registering delivers the current value at once and a
        // BATTERY_CHANGE is posted right away.
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        // The Wi-Fi network state is sticky too, so the first broadcast arrives on registration
        // and sets wifiConnected.
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        app.registerReceiver(receiver, filter);
        IntentFilter packages = new IntentFilter();
        packages.addAction(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI and match only a filter with that scheme,
        // hence their own filter.
        packages.addDataScheme("package");
        app.registerReceiver(receiver, packages);
        // A row's broadcast reaches OngoingActionReceiver only if its action equals one of these
        // strings exactly as spelled.
        IntentFilter rows = new IntentFilter();
        rows.addAction("ongoing.memony.boost.action");
        rows.addAction("ongoing.rubbish.clean.action");
        rows.addAction("ongoing.cpu.cool.action");
        rows.addAction("ongoing.anti.virus.action");
        app.registerReceiver(new OngoingActionReceiver(), rows);
        OngoingNotification.getInstance(app).update();
    }

    public static class SceneReceiver extends BroadcastReceiver {
        /**
         * The last Wi-Fi state seen; null until the first broadcast with network info, so that one
         * always posts.
         */
        public Boolean wifiConnected;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            // EXTRA_REPLACING is true for the remove and add broadcasts of an app update, which
            // are not install or uninstall scenes.
            boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    post(SceneEvent.SCREEN_ON);
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    post(SceneEvent.SCREEN_OFF);
                    break;
                case Intent.ACTION_USER_PRESENT:
                    post(SceneEvent.UNLOCK);
                    break;
                case Intent.ACTION_CLOSE_SYSTEM_DIALOGS:
                    // The reason extra tells the home key apart from the recent-apps key; any
                    // other reason posts nothing.
                    String reason = intent.getStringExtra("reason");
                    if ("homekey".equals(reason)) {
                        post(SceneEvent.HOME_KEY);
                    } else if ("recentapps".equals(reason)) {
                        post(SceneEvent.HOME_LONG_KEY);
                    }
                    break;
                case Intent.ACTION_POWER_CONNECTED:
                    post(SceneEvent.CHARGE);
                    break;
                case Intent.ACTION_POWER_DISCONNECTED:
                    post(SceneEvent.UN_CHARGE);
                    break;
                case Intent.ACTION_BATTERY_CHANGED:
                    post(SceneEvent.BATTERY_CHANGE);
                    break;
                case Intent.ACTION_TIME_TICK:
                    post(SceneEvent.TIMER);
                    // TIME_TICK comes once a minute: minute 30 posts TIMER, TIMER_10 and TIMER_15,
                    // minute 45 only TIMER and TIMER_15.
                    int minute = Calendar.getInstance().get(Calendar.MINUTE);
                    if (minute % 10 == 0) {
                        post(SceneEvent.TIMER_10);
                    }
                    if (minute % 15 == 0) {
                        post(SceneEvent.TIMER_15);
                    }
                    break;
                case Intent.ACTION_PACKAGE_ADDED:
                    if (!replacing) {
                        post(SceneEvent.APP_INSTALLED);
                    }
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    if (!replacing) {
                        post(SceneEvent.APP_UNINSTALLED);
                    }
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                    if (info == null) {
                        break;
                    }
                    boolean connected = info.isConnected();
                    // Only a change is a scene; the broadcast repeats while the state holds.
                    if (wifiConnected == null || wifiConnected != connected) {
                        wifiConnected = connected;
                        post(connected ? SceneEvent.WIFI_CON : SceneEvent.WIFI_DIS_CON);
                    }
                    break;
                default:
                    break;
            }
        }

        public static void post(SceneEvent event) {
            LiveEventBus.get("scenes", SceneEvent.class).post(event);
        }
    }
}
