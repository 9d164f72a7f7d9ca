/*
 * Wraps NotificationManager to register a channel group and channel, then build and post
 * notifications on that channel. initChannels stores the ids and, on API 26 and up, creates the
 * group and a channel from a ChannelBuilder. buildNotification fills the shared builder field and
 * notifyWithId builds and posts it, so they must run in that order; showNotification chains both
 * and adds a custom content view. The channel, builder and ids live in fields that these calls
 * share.
 */
package app.cleaner;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

public class NotificationHelper {
    /**
     * Replaced on each buildNotification; notifyWithId reads whatever this holds, so it needs a
     * buildNotification call before it.
     */
    public NotificationCompat.Builder builder;
    public int notificationId;
    public Notification notification;
    public NotificationManager notificationManager;
    public Context context;
    public String groupId;
    public NotificationChannelGroup channelGroup;
    public String channelId;
    /**
     * Set only by createChannel; buildNotification writes sound and vibration onto it on API 26
     * and up, so initChannels must have run there first.
     */
    public NotificationChannel channel;
    /**
     * 渠道builder
     */
    public ChannelBuilder channelBuilder;

    /**
     * channelBuilder may be null, in which case createChannel makes a default one.
     */
    public NotificationHelper(Context context, ChannelBuilder channelBuilder) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.channelBuilder = channelBuilder;
    }


    /**
     * 创建渠道
     *
     * @param groupId     渠道组id
     * @param channelId   渠道id
     * @param channelName 渠道名字
     */
    public final void createChannel(String groupId, String channelId, String channelName) {
        Log.i("NotificationUtils", "createChannel: ");
        // The defaults apply only when no builder was passed in; a supplied builder keeps its own
        // settings except for the two ids set below.
        if (channelBuilder == null) {
            channelBuilder = new ChannelBuilder(groupId, channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channelBuilder.setBypassDnd(false);//开启可以绕过，请勿打扰模式
            channelBuilder.setGroupId(groupId);
            channelBuilder.setShowBadge(false);//否显示角标
            channelBuilder.setSoundUri(null);
            channelBuilder.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//锁屏显示通知
            channelBuilder.setLightColor(Color.GREEN);//设置通知灯光的颜色
            channelBuilder.setVibrationPattern(null);//设置震动
        }
        // These overwrite the ids even on a supplied builder, so the arguments of this call win
        // over the ids given to its constructor.
        channelBuilder.setGroupId(groupId);
        channelBuilder.setChannelId(channelId);
        channel = channelBuilder.build();
        notificationManager.createNotificationChannel(channel);
    }

    public void initChannels(String channelId, String channelName, String groupId, String groupName) {
        this.channelId = channelId;
        this.groupId = groupId;
        // The ids are stored before this check so buildNotification can still pass them to the
        // builder on older versions, where channels and groups are not created.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        createChannelGroup(groupId, groupName);
        createChannel(groupId, channelId, channelName);

    }


    /**
     * 创建渠道组
     *
     * @param groupId   渠道组id
     * @param groupName 渠道组名字
     */
    public void createChannelGroup(String groupId, String groupName) {
        // The new group object is also kept in channelGroup, and groupId is set here as well as in
        // initChannels.
        NotificationChannelGroup channelGroup = new NotificationChannelGroup(groupId, groupName);
        this.groupId = groupId;
        this.channelGroup = channelGroup;
        notificationManager.createNotificationChannelGroup(channelGroup);
    }


    /**
     * The argument names differ from buildNotification's: prefix goes in as picId (the large icon
     * resource), type as titleId (the small icon), and imageId becomes the notification id.
     */
    public void showNotification(RemoteViews remoteViews, int imageId, PendingIntent pendingIntent,
                                 int prefix, int type, String bigTitle, String title, String content, String subTitle, int importance, boolean isBeep,
                                 boolean isVibrate, boolean isLight) {
        buildNotification(pendingIntent, prefix, type, bigTitle, title, content, subTitle, importance, isBeep, isVibrate, isLight);
        // Set only after buildNotification, because that call replaces the builder field.
        builder.setCustomContentView(remoteViews);
        notifyWithId(imageId);
    }


    /**
     * 构建notify
     *
     * @param isBeep    是否需要声音
     * @param isVibrate 是否需要震动
     */
    public final void buildNotification(PendingIntent pendingIntent, int picId, int titleId, String ticketTxt,
                                   String titleTxt, String contentTxt, String badge, int priority, boolean isBeep,
                                   boolean isVibrate, boolean isLight) {
        builder = new NotificationCompat.Builder(context, channelId);
        //状态条上飞梭显示的文本
        builder.setTicker(ticketTxt);
        builder.setContentTitle(titleTxt);
        builder.setContentText(contentTxt);
        builder.setSubText(badge);
        // The titleId argument is used as the small icon resource, not as a title.
        builder.setSmallIcon(titleId);//图标
        // groupId and channelId are the values saved by initChannels or createChannelGroup.
        builder.setGroup(groupId);
        builder.setChannelId(channelId);
        //设置图标
        if (picId != -1) {
            // -1 means no large icon; any other value is decoded as a drawable resource of the
            // context.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), picId);
            builder.setLargeIcon(bitmap);
        }
        //点击事件
        builder.setContentIntent(pendingIntent);

        //点击后自动取消
        builder.setAutoCancel(true);
        //发送通知的时间
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(priority);//8.0以下有效
        // On API 26 and up, sound and vibration are written to the stored channel object rather
        // than the builder, with a fixed pattern of five 1000 ms entries whatever isVibrate is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //设置声音
            channel.setSound(isBeep ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION) : null, isBeep ? Notification.AUDIO_ATTRIBUTES_DEFAULT : null);
            channel.enableVibration(isVibrate);
            long[] vbr = {1000,1000,1000,1000,1000};
            channel.setVibrationPattern(vbr);
        } else {
            // Below API 26 the flags are OR-ed into one defaults mask; e.g. isBeep and isLight
            // give DEFAULT_SOUND | DEFAULT_LIGHTS, and all three false gives 0, meaning no default
            // sound, vibration or lights.
            int ms = 0;
            if (isBeep) {
                ms = ms | Notification.DEFAULT_SOUND;
            }
            if (isVibrate) {
                ms = ms | Notification.DEFAULT_VIBRATE;
            }
            if (isLight) {
                ms = ms | Notification.DEFAULT_LIGHTS;
            }
            builder.setDefaults(ms);
        }
    }


    /**
     * 显示通知id
     *
     * @param id
     */
    public final void notifyWithId(int id) {
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a second one.
        this.notificationId = id;
        notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Holds channel settings as public fields with chained setters. build turns them into a
     * NotificationChannel, a class that exists only on API 26 and up, so build must only be called
     * there.
     */
    public static class ChannelBuilder {
        /**
         * 渠道组id
         */
        public String groupId;

        /**
         * 渠道id
         */
        public String channelId;

        /**
         * 渠道描述
         */
        public String description;

        /**
         * 渠道名字
         */
        public String channelName;

        /**
         * 跳过勿扰模式
         */
        public boolean bypassDnd = false;

        /**
         * 锁屏状态下的显示等级
         */
        public int lockscreenVisibility = Notification.VISIBILITY_PUBLIC;

        /**
         * 桌面角标显示
         */
        public boolean showBadge = false;

        /**
         * 重要性（等级）
         */
        public int importance = NotificationManager.IMPORTANCE_DEFAULT;

        public boolean showIcon = true;
        /**
         * 是否启动震动
         */
        public boolean vibrationEnabled = true;
        /**
         * 是否开启指示灯
         */
        public boolean lightsEnabled = true;
        /**
         * 指示灯颜色
         */
        public int lightColor = -1;

        /**
         * 震动效果模式
         */
        public long[] vibrationPattern;
        /**
         * 声音
         */
        public Uri soundUri;

        /**
         * Only the ids, name and importance are taken here; every other setting keeps its field
         * default until a setter changes it.
         */
        public ChannelBuilder(String groudId, String channelId, String channelName, int importance) {
            this.groupId = groudId;
            this.channelId = channelId;
            this.importance = importance;
            this.channelName = channelName;
        }

        public ChannelBuilder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public ChannelBuilder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public ChannelBuilder setVibrationEnabled(boolean vibrationEnabled) {
            this.vibrationEnabled = vibrationEnabled;
            return this;
        }


        public ChannelBuilder setChannelName(String channelName) {
            this.channelName = channelName;
            return this;
        }

        public ChannelBuilder setShowBadge(boolean showBadge) {
            this.showBadge = showBadge;
            return this;
        }

        public ChannelBuilder setShowIcon(boolean showIcon) {
            this.showIcon = showIcon;
            return this;
        }

        public ChannelBuilder setBypassDnd(boolean bypassDnd) {
            this.bypassDnd = bypassDnd;
            return this;
        }

        public ChannelBuilder setLockscreenVisibility(int lockscreenVisibility) {
            this.lockscreenVisibility = lockscreenVisibility;
            return this;
        }

        public ChannelBuilder setLightsEnabled(boolean lightsEnabled) {
            this.lightsEnabled = lightsEnabled;
            return this;
        }

        public ChannelBuilder setSoundUri(Uri soundUri) {
            this.soundUri = soundUri;
            return this;
        }

        public ChannelBuilder setVibrationPattern(long[] vibrationPattern) {
            this.vibrationPattern = vibrationPattern;
            return this;
        }


        public ChannelBuilder setLightColor(int lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        /**
         * Description and group are applied only when non-empty, sound only when soundUri is set
         * (with default AudioAttributes), light color only when it is not -1, and the vibration
         * pattern only when non-null; any value left unset keeps the channel's own default.
         */
        public NotificationChannel build() {
            Log.i("ChannelBuilder", "build: ");
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setShowBadge(showBadge);
            channel.setBypassDnd(bypassDnd);//开启可以绕过，请勿打扰模式
            channel.setLockscreenVisibility(lockscreenVisibility);
            if (!TextUtils.isEmpty(description)) {
                channel.setDescription(description);
            }
            if (!TextUtils.isEmpty(groupId)) {
                channel.setGroup(groupId);//设置渠道组
            }
            if (!TextUtils.isEmpty(description)) {
                channel.setDescription(description);//渠道描述
            }
            // 设置声音
            if (soundUri != null) {
                AudioAttributes.Builder audioAttributesBuilder = new AudioAttributes.Builder();
                channel.setSound(soundUri, audioAttributesBuilder.build());
            }
            // 设置指示灯
            channel.enableLights(lightsEnabled);
            if (lightColor != -1) {
                channel.setLightColor(lightColor);
            }
            // 设置震动
            channel.enableVibration(true);
            if (vibrationPattern != null) {
                channel.setVibrationPattern(vibrationPattern);
            }
            return channel;
        }
    }
}
