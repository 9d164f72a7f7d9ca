/*
 * Home page reached at "/home/main". onCreate sends users who have not agreed to the agreement
 * page. Otherwise it opens any launcher-shortcut page, builds the tab controller, restarts the
 * idle NotifyTimer, listens on "key_main_notify" and shows an interstitial on every launch but the
 * first. Touches reset the timer's start time; resume restarts it, and pause and destroy stop it.
 * Back works as a double press: the first shows a toast and a second within 1.5 s shows the exit
 * overlay, then MoveToBackTask runs 2 s later. onStop hides the overlay again.
 */
package com.daldedex.cleaner.biz_home;

import app.cleaner.R;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.cleaner.AdConfig;
import app.cleaner.AdLoadCallback;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.ActivityNavigator;
import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.ChannelEvent;
import app.cleaner.HomeTabController;
import app.cleaner.MoveToBackTask;
import app.cleaner.NotifyTimer;
import app.cleaner.PermissionChecker;
import app.cleaner.PrefStore;
import app.cleaner.ResourceIds;
import app.cleaner.SdkContext;
import app.cleaner.StatusCodes;
import app.cleaner.StoragePermissionCallback;
import app.cleaner.StringResources3;
import app.cleaner.TabIndexObserver;
import app.cleaner.Task;
import app.cleaner.ThemeChecker;
import app.cleaner.ToastHelper;

/**
 * Main activity.
 */
@Route(path = "/home/main")
public class MainActivity extends BaseTrackActivity implements HomeTabController.Host {
    /**
     * An overlay shown on the second back press and hidden again in onStop.
     */
    public FrameLayout exitPage;
    /**
     * While true, back presses are ignored; onStop resets it.
     */
    public boolean exitPageShown = false;
    /**
     * Created on the first exit-page display; onDestroy clears pending callbacks and nulls it.
     */
    public Handler handler;
    /**
     * The elapsedRealtime of the last toast-showing back press; starting at 0 means the first
     * press shows the toast in practice.
     */
    public long lastBackPress = 0;
    public Task homePresenter;
    public HomeTabController presenter;
    /**
     * These are requested only for the device identifier checked in onCreate.
     */
    public String[] permissions = new String[]{
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    public boolean resumed = false;

    public int getPresenterStatus() {
        // Returns 0 before the tab controller exists, including the early-finish path in onCreate.
        return presenter != null ? presenter.getCurrentId() : 0;
    }

    public final void observeNotify() {
        // Observing with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get("key_main_notify", Integer.class)
                .observe(this, new TabIndexObserver(this));
    }

    /**
     * The idle timer's 103 notice (TabIndexObserver) asks for the interstitial here.
     */
    public static void triggerAd(MainActivity activity) {
        activity.showAd();
    }

    /**
     * The tab controller; MoveToBackTask sends it back to the first tab as the app leaves.
     */
    public static HomeTabController getPresenter(MainActivity activity) {
        return activity.presenter;
    }

    public final void showAd() {
        // The ad slot code is derived from 30 and the open type. If nothing is cached for that
        // code, the method returns without loading.
        String code = StatusCodes.getCodeForMode(30, getOpenType());
        AdConfig ad = AdManager.getFactory(code).getCachedAd(code);
        if (ad == null) {
            return;
        }
        AdRequester requester = AdWrapperFactory.createRequester(code, ad);
        if (requester != null) {
            requester.load(code, this, new AdLoadCallback(this), true);
        }
    }

    public final void handleBackExit() {
        // Example: a press at 10000 ms shows the toast; a press at 11000 (gap 1000 ≤ 1500) opens
        // the exit page, but one at 12000 (gap 2000) only shows the toast again and restarts the
        // window.
        if (SystemClock.elapsedRealtime() - lastBackPress > 1500) {
            lastBackPress = SystemClock.elapsedRealtime();
            ToastHelper.showToast(
                    AppContext2.getContext(),
                    getString(StringResources3.exit_app_txt),
                    Toast.LENGTH_SHORT
            );
        } else {
            showExitPage();
        }
    }

    public final void showExitPage() {
        if (homePresenter != null) {
            homePresenter.execute();
        }
        // The flag is set before the overlay shows, so further back presses are ignored from here
        // on.
        exitPageShown = true;
        exitPage.setVisibility(View.VISIBLE);
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.postDelayed(new MoveToBackTask(this), 2000);
    }

    public final void handleShortcutIntent() {
        try {
            // The intent action holds the shortcut id. A null or non-numeric action throws
            // NumberFormatException, which means "not a shortcut", and ids other than 1, 3, 7 and
            // 8 are ignored. The action is cleared once read, so a rebuilt page does not open the
            // shortcut's page again.
            int shortcutId = Integer.parseInt(getIntent().getAction());
            getIntent().setAction(null);
            Bundle bundle = new Bundle();
            String url;
            // Each handled id is stored as the module type, tagged with this page as source and
            // "shortcut", and started through the application context.
            switch (shortcutId) {
                case 1:
                    bundle.putInt("key_module_type", 1);
                    url = "/boost/boost";
                    Context context1 = AppContext2.getContext();
                    BaseTrackActivity.putSourceExtras(bundle, getPageName(), "shortcut");
                    ActivityNavigator.startActivity(context1, bundle, url);
                    break;
                case 3:
                    bundle.putInt("key_module_type", 3);
                    url = "/cool_down/cool_down";
                    Context context2 = AppContext2.getContext();
                    BaseTrackActivity.putSourceExtras(bundle, getPageName(), "shortcut");
                    ActivityNavigator.startActivity(context2, bundle, url);
                    break;
                case 7:
                    bundle.putInt("key_module_type", 7);
                    url = "/save_power/save_power";
                    Context context3 = AppContext2.getContext();
                    BaseTrackActivity.putSourceExtras(bundle, getPageName(), "shortcut");
                    ActivityNavigator.startActivity(context3, bundle, url);
                    break;
                case 8:
                    bundle.putInt("key_module_type", 8);
                    url = "/garbage_clean/garbage_clean";
                    Context context4 = AppContext2.getContext();
                    BaseTrackActivity.putSourceExtras(bundle, getPageName(), "shortcut");
                    ActivityNavigator.startActivity(context4, bundle, url);
                    break;
            }
        } catch (NumberFormatException e) {
            // No shortcut
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The start time is reset before dispatch, so every touch counts, even one a child view
        // consumes.
        NotifyTimer.getInstance().setStartTime(System.currentTimeMillis());
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed to every ChannelEvent registered with the event hub.
        for (ChannelEvent e : getEventHub().getEvents()) {
            e.onResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (exitPageShown) {
            return;
        }
        handleBackExit();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both theme results lead to recreate(), so any configuration change delivered here
        // rebuilds the page, with tab state carried through onSaveInstanceState.
        presenter.getTabBottomLayout().adjustTabWidths();
        if (ThemeChecker.isDark()) {
            this.recreate();
        } else {
            this.recreate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A launcher shortcut can open this page before the user agreed: the agreement comes first.
        if (!SdkContext.isUserAgreed()) {
            // super.onCreate must still run before finishing, since an Activity that skips it
            // throws SuperNotCalledException.
            super.onCreate(savedInstanceState);
            ActivityNavigator.startActivity(this, createSourceBundle(getPageName(), "shortcut"), "/user/agree");
            finish();
            return;
        }
        // The shortcut target is opened before this page's layout is built.
        handleShortcutIntent();
        // The theme is set before super.onCreate and setContentView so the inflated views use it.
        super.setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        exitPage = findViewById(ResourceIds.fl_main_exit_page);
        // The controller gets the saved state to restore the selected tab; onSaveInstanceState
        // writes it back through saveState.
        presenter = new HomeTabController(this, savedInstanceState);
        NotifyTimer.getInstance().setStartTime(System.currentTimeMillis());
        observeNotify();
        // The flag defaults to true, so only the first creation skips the ad. Any later creation,
        // including a recreate after a configuration change, calls showAd.
        if (PrefStore.get("main_first_status", true)) {
            // Skip the ad on first launch
            PrefStore.put("main_first_status", false);
        } else {
            showAd();
        }
        // The permission request is configured only for identifier "100104", and only when at
        // least one permission is missing.
        if (SdkContext.getDeviceIdentifier().equals("100104")
                && !PermissionChecker.hasPermissions(this, this.permissions)) {
            PermissionChecker checker = PermissionChecker.with(this);
            checker.permissions(this.permissions);
            checker.callback(new StoragePermissionCallback(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the pending callbacks keeps MoveToBackTask from running after the page is
            // destroyed.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        NotifyTimer.getInstance().stop();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is stored first because handleShortcutIntent reads the action through
        // getIntent().
        setIntent(intent);
        handleShortcutIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        NotifyTimer.getInstance().stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Stopping before starting keeps one timer run at a time when resume repeats; onPause also
        // stops it.
        NotifyTimer.getInstance().stop();
        NotifyTimer.getInstance().start(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the page hides the overlay, so returning shows the tabs and back presses work
        // again.
        if (exitPageShown) {
            exitPageShown = false;
            exitPage.setVisibility(View.GONE);
        }
    }

    @Override
    public String getPageName() {
        return "main_page";
    }
}
