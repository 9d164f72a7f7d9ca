/*
 * Decides when to post one of four reminder notifications (boost, garbage clean, virus, power
 * save) and builds each from its own RemoteViews layout. The single instance creates its
 * notification channel in the constructor. registerObserver then listens on the "scenes" event
 * bus. On each scene event, if the settings switch, active hours and cooldown allow, it runs a
 * task that walks a rotating queue of type codes and posts the first type whose condition holds.
 * Each type code is also used as the notification id and as the PendingIntent request code.
 */
package app.cleaner;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.widget.RemoteViews;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.biz_boost.BoostMainActivity;
import com.daldedex.cleaner.biz_garbage.GarbageCleanActivity;
import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;
import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

import java.util.Calendar;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

public class SceneNotifier {
    /**
     * Created when the class loads, so the constructor's context lookup and channel creation run
     * at that moment; AppContextProvider.getContext() must already return the application then.
     */
    public static final SceneNotifier instance = new SceneNotifier();
    public static final String[] cleanSummaries = new String[]{"请立即处理", "一键清理，瞬间腾空", "一键清理，瞬间腾空"};
    public static final String[] cleanTitles = new String[]{"手机垃圾<font color='#FF3B30'>过多</font>", "发现<font color='#FF3B30'>大量</font>隐藏垃圾", "手机剩余<font color='#FF3B30'>空间不足</font>"};
    public static final String[] boostTitles = new String[]{"请立即处理", "立即加速，手机不卡顿", "请立即处理"};
    public static final String[] memoryTitles = new String[]{"手机内存<font color='#FF3B30'>严重告急</font>", "手机跑不动了", "当前内存<font color='#FF3B30'>爆满</font>"};
    public NotificationHelper notifier;
    /**
     * Holds the order in which the types are tried; registerObserver fills it, and each pass moves
     * the types it checked to the back.
     */
    public Queue<Integer> pendingEvents = new LinkedList<>();

    public SceneNotifier() {
        // Group id, channel id and name go in here; initChannels below passes the same ids again
        // through createChannel.
        NotificationHelper.ChannelBuilder builder = new NotificationHelper.ChannelBuilder("365clean_g","365clean","365clean",NotificationManager.IMPORTANCE_HIGH);
        builder.setChannelName("365clean");
        builder.setBypassDnd(true);//开启可以绕过，请勿打扰模式
        builder.setLightColor(Color.GREEN);//设置通知灯光的颜色
        builder.setShowBadge(false);//否显示角标
        builder.setLightsEnabled(false);
        builder.setShowIcon(false);
        builder.setVibrationEnabled(false);
        builder.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏显示通知

        notifier = new NotificationHelper(AppContextProvider.getContext(),builder);

        // Below API 26 this only stores the ids and creates nothing.
        notifier.initChannels("365clean","365clean","365clean_g","365clean_g");
    }

    public static SceneNotifier getInstance() {
        return instance;
    }

    /**
     * Each call adds the four codes again and registers another observer, so calling it twice
     * would queue every type twice and handle each event twice.
     */
    public void registerObserver() {
        // 通知类型：2017102 加速、2017103 垃圾清理、2017104 病毒、2017105 省电
        pendingEvents.add(2017103);
        pendingEvents.add(2017102);
        pendingEvents.add(2017105);
        pendingEvents.add(2017104);

        // observeForever has no lifecycle owner, so the observer stays registered; the event value
        // is never read, and every scene type triggers the same checks.
        LiveEventBus.get("scenes", SceneEvent.class).observeForever(event -> {
            // The settings switch (常驻通知栏提醒) turns the reminders and the ongoing notification
            // on or off; while on, each scene brings the ongoing notification's figures up to date.
            if (!NotifyPrefs.getInstance("notify_common_scenes").getBoolean("common_notify")) {
                return;
            }
            OngoingNotification.getInstance(AppContext2.getContext()).update();
            boolean inActiveTime = isInActiveHours();
            // Cooldown example: with an interval of 3,600,000 ms and a last notification at time
            // t, a reminder can go out only once now passes t + 3,600,000.
            boolean shouldNotify = NotificationConfig.getInstance().isNotificationEnabled() && inActiveTime && isCooldownPassed();
            if (!shouldNotify) {
                return;
            }
            // The scan and the checks run as a TaskExecutor task, not inside the observer
            // callback.
            TaskExecutor.getInstance().execute(() -> {
                // 按队列顺序找出第一个需要提醒的类型，之后恢复队列
                Stack<Integer> cache = new Stack<>();

                while (!pendingEvents.isEmpty()) {
                    Integer type = pendingEvents.poll();
                    // Every polled entry, null included, goes onto the stack so it is put back
                    // afterwards.
                    cache.push(type);

                    // This check comes before the comparisons below, which unbox type and would
                    // throw on null.
                    if (type == null) {
                        continue;
                    }
                    RubbishScanner scanner = RubbishScanner.getInstance();
                    boolean needToNotify = false;
                    if (type == 2017102) {
                        // Only the boost branch starts a scan; the garbage branch only reads
                        // getScanDuration from the same shared scanner.
                        scanner.startScan();
                        needToNotify = TimestampStore.isDue("key_last_boost_time");
                    } else if (type == 2017103) {
                        boolean realCleanTimeExpired = TimestampStore.isDue("key_last_garbage_clean_time");
                        long garbageSize = scanner.getScanDuration();
                        // Garbage needs both its due check and a positive value from
                        // getScanDuration; e.g. a due check that passes with a value of 0 gives no
                        // reminder.
                        needToNotify = realCleanTimeExpired && (garbageSize > 0);
                    } else if (type == 2017104) {
                        needToNotify = ScanStats.hasRiskPending();
                    } else if (type == 2017105) {
                        needToNotify = TimestampStore.isDue("key_last_save_power_time");
                    }

                    if (needToNotify) {
                        dispatchNotification(type);
                        // At most one notification per event; types after the hit stay in the
                        // queue untouched.
                        break;
                    }
                }
                // Popping the stack puts the checked types back on the tail in reverse order.
                // Example: queue [103,102,105,104] with 102 the first due type: 103 and 102 are
                // pushed and 102 is posted, leaving [105,104]; offering 102 and then 103 gives
                // [105,104,102,103]. If no type is due, all four come back reversed as
                // [104,105,102,103].
                while (!cache.empty()) {
                    Integer item = cache.pop();
                    pendingEvents.offer(item);
                }
                // Written whether or not anything was posted, so every event that passes the
                // checks restarts the cooldown.
                PrefStore.putLong("key_event_last_notify_time", System.currentTimeMillis());
            });
        });
    }


    /**
     * Opens BoostMainActivity with module type 1 and source extras; request code 2017102 keeps
     * this PendingIntent apart from the other types, and FLAG_UPDATE_CURRENT replaces the extras
     * of an existing one.
     */
    public void showBoostNotification(Context context) {

        Intent intent = new Intent(AppContextProvider.getContext(), BoostMainActivity.class);
        Bundle intentBundle = new Bundle();
        intentBundle.putInt("key_module_type", 1);
        intentBundle.putString("FROM_SOURCE", "notification_page");
        intentBundle.putString("ROOT_FROM_SOURCE", "notification_page");
        intent.putExtras(intentBundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2017102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String chooseTitle = "手机内存<font color='#FF3B30'>严重告急</font>";
        String summary = "立即加速，手机不卡顿";

        RemoteViews remoteViews = new RemoteViews(AppContextProvider.getContext().getPackageName(), R.layout.notification_boost);
        // Html.fromHtml renders the font tag, so the marked words show in the tag's color in the
        // title view.
        remoteViews.setTextViewText(R.id.tv_notify_title, Html.fromHtml(chooseTitle));
        remoteViews.setTextViewText(R.id.tv_notify_summary, summary);

        postNotification(remoteViews, 2017102, pendingIntent);
    }


    /**
     * Maps a type code to its builder method; an unknown code posts nothing.
     */
    public final void dispatchNotification(Integer type) {

        Context context = AppContext2.getContext();
        if (type == 2017102) {
            showBoostNotification(context);
        } else if (type == 2017103) {
            showGarbageNotification(context);
        } else if (type == 2017104) {
            showVirusNotification(context);
        } else if (type == 2017105) {
            showPowerSaveNotification(context);
        }
    }


    /**
     * Same pattern as the boost notification, with VirusMainActivityNew, module type 9 and request
     * code 2017104.
     */
    public void showVirusNotification(Context context) {

        Intent intent = new Intent(AppContextProvider.getContext(), VirusMainActivityNew.class);
        Bundle intentBundle = new Bundle();
        intentBundle.putInt("key_module_type", 9);
        intentBundle.putString("FROM_SOURCE", "notification_page");
        intentBundle.putString("ROOT_FROM_SOURCE", "notification_page");
        intent.putExtras(intentBundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2017104, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String chooseTitle = "手机存在<font color='#FF3B30'>风险</font>，请及时修复";
        String summary = "修复已知安全隐患问题";

        RemoteViews remoteViews = new RemoteViews(AppContextProvider.getContext().getPackageName(), R.layout.notification_virus);
        remoteViews.setTextViewText(R.id.tv_notify_title, Html.fromHtml(chooseTitle));
        remoteViews.setTextViewText(R.id.tv_notify_summary, summary);

        postNotification(remoteViews, 2017104, pendingIntent);
    }

    /**
     * Same pattern, with GarbageCleanActivity, module type 8 and request code 2017103.
     */
    public void showGarbageNotification(Context context) {

        Intent intent = new Intent(AppContextProvider.getContext(), GarbageCleanActivity.class);
        Bundle intentBundle = new Bundle();
        intentBundle.putInt("key_module_type", 8);
        intentBundle.putString("FROM_SOURCE", "notification_page");
        intentBundle.putString("ROOT_FROM_SOURCE", "notification_page");
        intent.putExtras(intentBundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2017103, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String chooseTitle = "发现<font color='#FF3B30'>大量</font>隐藏垃圾";
        String summary = "一键清理，瞬间腾空";

        RemoteViews remoteViews = new RemoteViews(AppContextProvider.getContext().getPackageName(), R.layout.notification_garbage);
        remoteViews.setTextViewText(R.id.tv_notify_title, Html.fromHtml(chooseTitle));
        remoteViews.setTextViewText(R.id.tv_notify_summary, summary);

        postNotification(remoteViews, 2017103, pendingIntent);
    }

    /**
     * 发送省电提醒通知
     *
     */
    public void showPowerSaveNotification(Context context) {

        Intent intent = new Intent(AppContextProvider.getContext(), PowerSaveMainActivity.class);
        Bundle intentBundle = new Bundle();
        // Module type 7 with request code 2017105, in the same pattern as the other three types.
        intentBundle.putInt("key_module_type", 7);
        intentBundle.putString("FROM_SOURCE", "notification_page");
        intentBundle.putString("ROOT_FROM_SOURCE", "notification_page");
        intent.putExtras(intentBundle);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 2017105, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String chooseTitle = "检测到<font color='#FF3B30'>%d个</font>应用在后台运行";
        String summary = "清理后台程序，让手机更顺畅";
        int size = AdItemSource.getItems().size();
        // The placeholder is replaced as plain text, not formatted; e.g. 3 items give a title
        // whose highlighted span reads "3个".
        chooseTitle = chooseTitle.replace("%d", String.valueOf(size));

        RemoteViews remoteViews = new RemoteViews(AppContextProvider.getContext().getPackageName(), R.layout.notification_battery);
        remoteViews.setTextViewText(R.id.tv_notify_title, Html.fromHtml(chooseTitle));
        remoteViews.setTextViewText(R.id.tv_notify_summary, summary);

        postNotification(remoteViews, 2017105, pendingIntent);
    }

    public final boolean isInActiveHours() {
        NotificationConfig config = NotificationConfig.getInstance();
        int start = config.getShowMinTime();
        int end = config.getShowMaxTime();
        int hour = RateLimiter.getField(Calendar.HOUR_OF_DAY);
        // Both bounds are inclusive: start 8 and end 22 allow 8:00 through 22:59. If start is
        // greater than end, no hour matches.
        return (hour >= start && hour <= end);
    }

    public final boolean isCooldownPassed() {
        long lastTime = PrefStore.getLong("key_event_last_notify_time", 0L);
        long now = System.currentTimeMillis();
        long interval = NotificationConfig.getInstance().getNotificationInterval();
        // A stored 0, which is also the default when the key is missing, counts as never notified.
        return lastTime == 0L || now > lastTime + interval ;
    }

    /**
     * Each type posts with the launcher icon as both the large and the small icon, with no ticker,
     * title, text or subtext, priority 1, and sound, vibration and lights off. The custom view
     * carries the text, and since the type code is the notification id, a newer reminder of the
     * same type replaces the older one.
     */
    public final void postNotification(RemoteViews views,  int id, PendingIntent pendingIntent) {

        notifier.showNotification(views, id, pendingIntent,
                R.drawable.launcher_icon, R.drawable.launcher_icon, null, null, null, null, 1,
                false, false, false);
    }
}
