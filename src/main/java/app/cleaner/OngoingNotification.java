/*
 * Builds and posts an ongoing notification under id 17, with a custom view showing memory,
 * temperature and a junk summary, plus tappable rows that send broadcasts. update() either cancels
 * the notification or gathers the live values and hands them to buildNotification, which rebuilds
 * the RemoteViews, wires the click intents and posts the result. The last built views and
 * notification are kept in fields, so refreshToggleStates, updateStatus and setClickIntent act on
 * whatever buildNotification created most recently.
 */
package app.cleaner;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

@SuppressLint({ "LongLogTag" })
public class OngoingNotification {
    public static OngoingNotification instance;
    public Context context;
    public NotificationManager notificationManager;
    public Notification notification;
    public RemoteViews remoteViews;

    public static OngoingNotification getInstance(Context ctx) {
        if (instance == null) {
            synchronized (OngoingNotification.class) {
                if (instance == null) {
                    // The application context is stored, so the long-lived singleton keeps no
                    // reference to a shorter-lived context passed in.
                    instance = new OngoingNotification(ctx.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public OngoingNotification(Context ctx) {
        this.context = ctx;
    }

    public final void refreshToggleStates() {
        RemoteViews rv = remoteViews;
        // Before the first build there are no views to update, so the flags are not read.
        if (rv == null) {
            return;
        }
        boolean b1 = NotifyPrefs.getFlag(context, "sp_boost_status", false);
        boolean b2 = NotifyPrefs.getFlag(context, "sp_clean_status", false);
        boolean b3 = NotifyPrefs.getFlag(context, "sp_cpu_cool_status", false);
        boolean b4 = NotifyPrefs.getFlag(context, "sp_battery_saver_status", false);
        updateStatus(17895698, b1, false);
        updateStatus(17895699, b2, false);
        updateStatus(17895700, b3, false);
        updateStatus(17895702, b4, false);
    }

    /**
     * While the settings switch (common_notify in "notify_common_scenes") is on, shows the
     * notification with the memory in use, the temperature and the junk the home scan found;
     * while it is off, takes the notification away.
     */
    public void update() {
        if (!NotifyPrefs.getInstance("notify_common_scenes").getBoolean("common_notify")) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(17);
            return;
        }
        // A reading of zero or below becomes null in the call below, which hides the temperature
        // text and the cooldown hint.
        int temperature = AdItemSource.readCpuTemperature();
        // The phone state gets a percent sign appended, so 63 is shown as "63%".
        buildNotification(AppContext2.getPhoneState() + "%", temperature > 0 ? temperature + "℃" : null,
                RubbishScanner.getInstance().getScanDuration());
    }

    public Notification buildDefault() {
        return buildNotification(null, null, 0L);
    }

    public void createChannel() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel ch = new NotificationChannel(
                "com.mobileclean.ongoingnotify",
                context.getString(R.string.notify_channel_title),
                NotificationManager.IMPORTANCE_DEFAULT);
        // The channel is built with default importance and then lowered to low before
        // registration, and it plays no sound and shows no lights.
        ch.setImportance(NotificationManager.IMPORTANCE_LOW);
        ch.setSound(null, null);
        ch.enableLights(false);
        nm.createNotificationChannel(ch);
    }

    public Notification buildNotification(String memoryInfo, String temperatureInfo, long garbageSize) {
        String secTitle, secSummary;
        try {
            // A new RemoteViews is made on every build and stored in the field before
            // setClickIntent and refreshToggleStates run, because both of them work on this field.
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_ongoning_notity);

            if (!TextUtils.isEmpty(memoryInfo)) {
                remoteViews.setViewVisibility(R.id.tv_boost_memory, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_boost_memory, memoryInfo);
            } else {
                // INVISIBLE rather than GONE keeps the view's space, so the layout does not shift
                // when no value is given.
                remoteViews.setViewVisibility(R.id.tv_boost_memory, View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(temperatureInfo)) {
                remoteViews.setViewVisibility(R.id.tv_boost_temp, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.fl_cooldown_hint, View.VISIBLE);
                remoteViews.setTextViewText(R.id.tv_boost_temp, temperatureInfo);
            } else {
                remoteViews.setViewVisibility(R.id.tv_boost_temp, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.fl_cooldown_hint, View.INVISIBLE);
            }

            // Any positive value selects the first title and summary pair, while zero or a
            // negative value selects the second.
            if (garbageSize > 0L) {
                secTitle = "发现大量垃圾";
                secSummary = "点击立即清理 >>";
            } else {
                secTitle = "手机很干净";
                secSummary = "完美";
            }
            remoteViews.setTextViewText(R.id.tv_garbage_secondary_title, secTitle);
            remoteViews.setTextViewText(R.id.tv_garbage_secondary_summary, secSummary);

            // The secondary rows reuse the action ids of the matching primary rows, so both rows
            // of a pair send the same broadcast.
            setClickIntent(17895698, R.id.rl_notify_memory_boost);
            setClickIntent(17895699, R.id.rl_notify_rubbish_clean);
            setClickIntent(17895700, R.id.rl_notify_cpu_cool);
            setClickIntent(17895702, R.id.rl_notify_anti_virus);
            setClickIntent(17895699, R.id.rl_notify_rubbish_clean_secondary);
            setClickIntent(17895698, R.id.rl_notify_memory_boost_secondary);
            setClickIntent(17895700, R.id.rl_notify_cpu_cool_secondary);
            refreshToggleStates();

            // On API 26 and later the builder needs a channel id, so the channel is registered on
            // every build before it is used.
            if (Build.VERSION.SDK_INT >= 26) {
                createChannel();
                Notification.Builder builder = new Notification.Builder(context, "com.mobileclean.ongoingnotify");
                builder.setSmallIcon(R.drawable.launcher_icon)
                        .setDefaults(8)
                        .setCustomContentView(remoteViews);
                Notification n = builder.build();
                // This is a plain assignment, so it replaces every flag the builder set with the
                // ongoing flag alone.
                n.flags = Notification.FLAG_ONGOING_EVENT;
                notification = n;
            } else {
                LegacyNotification.Builder compatBuilder = new LegacyNotification.Builder(context);
                compatBuilder.setSmallIcon(R.drawable.launcher_icon);
                compatBuilder.setDefaults(8);
                compatBuilder.setFlags(Notification.FLAG_ONGOING_EVENT);
                notification = compatBuilder.build();
                notification.flags = Notification.FLAG_ONGOING_EVENT;
                // Before API 26 the custom view is attached through the contentView field rather
                // than through the builder.
                notification.contentView = remoteViews;
            }

            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting under id 17, the same id that update() cancels, replaces the notification
            // already shown instead of adding a second one.
            notificationManager.notify(17, notification);
        } catch (Exception e) {
        }
        // If any step above throws, the exception is swallowed and whatever notification was
        // stored by an earlier build is returned, or null if none was built.
        return notification;
    }

    public void updateStatus(int mode, boolean on, boolean broadcast) {
        RemoteViews rv = remoteViews;
        // Returns at once when no views have been built yet.
        if (rv == null) {
            return;
        }
    }

    public final void setClickIntent(int srcId, int resId) {
        Intent intent = null;
        // Each caller in this class passes one of the ids handled below, and each id maps to its
        // own broadcast action.
        switch (srcId) {
            case 17895698:
                intent = new Intent("ongoing.memony.boost.action");
                break;
            case 17895699:
                intent = new Intent("ongoing.rubbish.clean.action");
                break;
            case 17895700:
                intent = new Intent("ongoing.cpu.cool.action");
                break;
            case 17895702:
                intent = new Intent("ongoing.anti.virus.action");
                break;
            case 17895701:
                intent = new Intent("ongoing.battery.saver.action");
                break;
        }
        // Both extras carry the same id, so the receiver can read the source from either key.
        intent.putExtra("from_source", srcId);
        intent.putExtra("funtionStatus", srcId);
        // Every row uses request code 0, but the actions differ, so each action still gets its own
        // PendingIntent.
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, 134217728);
        remoteViews.setOnClickPendingIntent(resId, pi);
    }
}
