/*
 * Sets up the application process: it initializes MMKV and an SdkContext keyed by a resolved
 * process name, then in onCreate runs a startup guard, records the launch time and starts SDK
 * work. Most setup sits in initSdk, which runs from onCreate only once the user has agreed and
 * stops early unless PrivacyGate reports enabled after its init. initSdk then starts services,
 * ads, lifecycle hooks, storage listeners and asset copying, and schedules five one-time new-user
 * reports that share a lazily created main-thread Handler.
 */
package com.lormeren.vjlvago.boacctshome;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.tencent.mmkv.MMKV;
import app.cleaner.R;
import app.cleaner.AdApplication;
import app.cleaner.AdInfo;
import app.cleaner.AdManager2;
import app.cleaner.AdSdkCallback;
import app.cleaner.AdSdkManager;
import app.cleaner.ActivationHelper;
import app.cleaner.AppContext;
import app.cleaner.AppIdProvider;
import app.cleaner.AppInfo3;
import app.cleaner.BaseTask;
import app.cleaner.BatteryAwareScheduler;
import app.cleaner.Bootstrap;
import app.cleaner.ChannelHelper;
import app.cleaner.ComponentRegistry;
import app.cleaner.DatabaseCopier;
import app.cleaner.DeviceInfo5;
import app.cleaner.EventSender2;
import app.cleaner.LaunchCallback;
import app.cleaner.LaunchErrorCallback;
import app.cleaner.LifecycleHelper;
import app.cleaner.LiveManager;
import app.cleaner.LogSetup;
import app.cleaner.ModuleCenter;
import app.cleaner.NewUserReporter;
import app.cleaner.NewUserTask;
import app.cleaner.PermissionChecker;
import app.cleaner.PrefStore;
import app.cleaner.PrefsStore;
import app.cleaner.PrivacyGate;
import app.cleaner.PrivacyStore;
import app.cleaner.ProcessUtil;
import app.cleaner.RetainUserManager;
import app.cleaner.SdkContext;
import app.cleaner.StartupGuard;
import app.cleaner.StatsFlusher;
import app.cleaner.StorageCallbackDispatcher;
import app.cleaner.StorageListener;
import app.cleaner.StringPicker;
import app.cleaner.TaskExecutor;
import app.cleaner.TimeRecorder;
import app.cleaner.TimeStore;
import app.cleaner.WindowManagerHelper;

public class App extends AdApplication {
    /**
     * Static and written as a side effect of getProcessName, so every instance and the SdkContext
     * supplier lambda read the latest resolved value.
     */
    public static String processName;
    /**
     * Created on first use by scheduleNewUserTask and reused for every delayed NewUserTask it
     * posts.
     */
    public Handler mainHandler;

    public static void startSdk(App app, Application application) {
        app.initSdk(application);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MMKV is initialized before SdkContext.init so that storage is ready before later startup
        // code runs.
        MMKV.initialize(this);
        processName = getProcessName(base);
        final DeviceInfo5.Builder builder = new DeviceInfo5.Builder("YOUR_APP_KEY");
        builder.setAndroidId(processName);
        builder.setMacAddress(getPackageName());
        // The supplier reads the static field on each call instead of capturing the current value.
        SdkContext.init(this, builder.build(), () -> processName);
    }

    @Override
    public Object getSystemService(String name) {
        return WindowManagerHelper.INSTANCE.wrapService(name, super.getSystemService(name));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Captured before the guard check, so initSdk can later store it under "starttime" as the
        // moment onCreate began.
        TimeStore.value = System.currentTimeMillis();
        // When the guard reports a startup already running, onCreate returns here and skips
        // flushing, SDK start and initSdk.
        if (StartupGuard.isRunning((Context) this)) {
            return;
        }
        StartupGuard.start(this);
        StatsFlusher.INSTANCE.flush();
        SdkContext.start3(new LaunchCallback(this), new LaunchErrorCallback(this));
        if (PrivacyGate.isEnabled()) {
            initAnalytics();
            initLogger();
        }
        if (SdkContext.isUserAgreed()) {
            initSdk(this);
        }
    }

    /**
     * Writes the static processName twice as a side effect: first from the channel with "801221"
     * passed as the alternative, then from the current process name with that result as the
     * alternative.
     */
    public final String getProcessName(Context context) {
        String lastName = ProcessUtil.currentName(context);
        // An empty current name is turned into null before it is passed to StringPicker.choose.
        if (TextUtils.isEmpty(lastName)) {
            lastName = null;
        }
        processName = StringPicker.choose(ChannelHelper.getChannel(this), "801221");
        processName = StringPicker.choose(lastName, processName);
        return processName;
    }

    public final void initAnalytics() {
        EventSender2.init();
    }

    public final void initUpdater() {
        AdInfo.Builder builder = new AdInfo.Builder("", AppIdProvider.getAppId());
        builder.setDownload(false);
        // The app name string is passed as the image URL and processName as the icon URL.
        builder.setImageUrl(getString(R.string.app_name));
        builder.setIconUrl(processName);
        AdInfo adInfo = builder.build();
        AdSdkManager.setConfig("YOUR_ID_1", "YOUR_ID_2", "YOUR_ID_3");
        AdSdkManager.init(this, adInfo, new AdSdkCallback(this));
    }

    public final void initSdk(Application app) {
        PrivacyGate.init();
        // PrivacyGate.init runs first, so this check sees the state that init leaves; when
        // disabled, nothing below runs.
        if (!PrivacyGate.isEnabled()) {
            return;
        }
        AdManager2.setListenerRef(ModuleCenter.getInstance().getActivateManager());
        AdManager2.init(ModuleCenter.getInstance().getConfigAccess());
        initServices();
        TimeRecorder.instance().put("starttime", TimeStore.value);
        initUpdater();
        LifecycleHelper.register();
        // Both flags are read before branching: launch and stats recording need agreement, while
        // activation also runs when only the timeout check is true.
        boolean agreed = SdkContext.isUserAgreed();
        boolean checkTimeout = SdkContext.checkTimeout();
        if (agreed) {
            boolean today = DateUtils.isToday(SdkContext.getLaunchTime());
            PrivacyStore.getInstance().recordLaunch(AppInfo3.getKey(), today);
            ModuleCenter.getInstance().flushStats();
        }
        if (agreed || checkTimeout) {
            ActivationHelper.getInstance().activate();
        }
        RetainUserManager.getInstance().recordSessionStart(System.currentTimeMillis());
        RetainUserManager.getInstance().start(this);
        LiveManager.getInstance();
        // Each key is reported once; thresholds are 5, 2, 30, 60 and 90 minutes after the
        // SdkContext launch time.
        scheduleNewUserTask("new_user_5m", 5 * 60 * 1000L);
        scheduleNewUserTask("new_user_2m", 2 * 60 * 1000L);
        scheduleNewUserTask("new_user_30m", 30 * 60 * 1000L);
        scheduleNewUserTask("new_user_60m", 60 * 60 * 1000L);
        scheduleNewUserTask("new_user_90m", 90 * 60 * 1000L);
        AppContext.init(this, R.drawable.h0);
        StorageCallbackDispatcher.getInstance().addListener(new StorageListener(this));
        if (PermissionChecker.hasPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The argument-less AppContext.init is only called when the external storage write
            // permission is granted.
            AppContext.init();
        }
        Bootstrap.init(this);
        // The asset database copy is handed to TaskExecutor instead of running inline in initSdk.
        TaskExecutor.getInstance().post(() -> DatabaseCopier.copyDatabaseFromAssets(App.this));
        // Defaults to true, so a missing key counts as the first init. The flag is set to false
        // before recordFirstInit, so later calls skip that branch, while recordInit runs on every
        // call that passes the privacy gate.
        boolean firstInit = PrefStore.getBoolean("key_is_first_init_process", true);
        String recordKey = AppInfo3.getKey();
        if (firstInit) {
            PrefStore.putBoolean("key_is_first_init_process", false);
            PrivacyStore.getInstance().recordFirstInit(recordKey);
        }
        PrivacyStore.getInstance().recordInit(recordKey);
    }

    public final void initServices() {
        BaseTask component = ComponentRegistry.getComponent(BatteryAwareScheduler.class);
        if (component != null) {
            component.start();
        }
    }

    public final void initLogger() {
        LogSetup.init(this);
    }

    // Reports the milestone once enough time has passed since launch, otherwise posts it for later
    public final void scheduleNewUserTask(String preferenceKey, long thresholdMs) {
        if (PrefsStore.getBoolean(preferenceKey, false)) {
            return;
        }
        // Despite its name this holds the time elapsed since launch. For example, at 180000 ms
        // elapsed "new_user_2m" (120000) reports at once and sets its flag, while "new_user_5m"
        // (300000) is posted with a 120000 ms delay.
        long launchTime = System.currentTimeMillis() - SdkContext.getLaunchTime();
        if (launchTime >= thresholdMs) {
            NewUserReporter.getInstance().report(preferenceKey);
            PrefsStore.putBoolean(preferenceKey, true);
            return;
        }
        // A negative elapsed time, when the clock reads earlier than the launch time, leaves the
        // full threshold as the delay.
        if (launchTime > 0L) {
            thresholdMs -= launchTime;
        }
        if (this.mainHandler == null) {
            this.mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.postDelayed(new NewUserTask(this, preferenceKey), thresholdMs);
    }
}
