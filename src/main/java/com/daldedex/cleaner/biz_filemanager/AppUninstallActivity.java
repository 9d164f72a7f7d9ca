/*
 * Lists installed packages so the user can uninstall them. onCreate binds the views, then
 * setupTitle registers a receiver for ACTION_PACKAGE_REMOVED and submits a PackageListLoader to
 * TaskExecutor. showAppList turns PackageInfo entries into UninstallAppInfo rows and attaches a
 * new adapter whose clicks go to an UninstallCallback. startUninstallIntent opens the system
 * delete screen for a package. The static accessors let code outside the class read and change
 * fields such as remainingCount and selectedIndex, and onDestroy unregisters the receiver.
 */
package com.daldedex.cleaner.biz_filemanager;

import app.cleaner.R;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.daldedex.cleaner.ui.loading.LoadingView;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.AppContext2;
import app.cleaner.UninstallAppInfo;
import app.cleaner.FinishClickListener;
import app.cleaner.AppUninstallAdapter;
import app.cleaner.BaseTrackActivity;
import app.cleaner.InstalledCountReceiver;
import app.cleaner.PackageListLoader;
import app.cleaner.TaskExecutor;
import app.cleaner.TimeFormatter;
import app.cleaner.UninstallCallback;
@Route(path = "/app/uninstall")
public class AppUninstallActivity extends BaseTrackActivity {

    public TextView titleView, appInstallCountView;
    public RecyclerView appList;
    public BroadcastReceiver packageReceiver;
    public AppUninstallAdapter adapter;
    public LoadingView loadingView;
    public LinearLayout contentLayout;

    /**
     * Changed from outside only through setRemainingCount and decrementRemainingCount.
     */
    public int remainingCount; // 剩余应用数量
    /**
     * -1 means no row is selected.
     */
    public int selectedIndex = -1; //列表中选中的item项

    public static int getSelectedIndex(AppUninstallActivity activity) {
        return activity.selectedIndex;
    }

    public static LoadingView getLoadingView(AppUninstallActivity activity) {
        return activity.loadingView;
    }

    public static int getRemainingCount(AppUninstallActivity activity) {
        return activity.remainingCount;
    }

    public static LinearLayout getContentLayout(AppUninstallActivity activity) {
        return activity.contentLayout;
    }

    /**
     * Pre-decrement returns the new value: a count of 5 becomes 4, and 4 is returned.
     */
    public static int decrementRemainingCount(AppUninstallActivity activity) {
        return --activity.remainingCount;
    }

    public static TextView getAppInstallCountView(AppUninstallActivity activity) {
        return activity.appInstallCountView;
    }

    public static RecyclerView getAppList(AppUninstallActivity activity) {
        return activity.appList;
    }

    public static AppUninstallAdapter getAdapter(AppUninstallActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the stored index, the same as the argument.
     */
    public static int setSelectedIndex(AppUninstallActivity activity, int index) {
        activity.selectedIndex = index;
        return index;
    }

    public static int setRemainingCount(AppUninstallActivity activity, int count) {
        activity.remainingCount = count;
        return count;
    }

    public static void requestUninstall(AppUninstallActivity activity, Context context, String packageName) {
        activity.startUninstallIntent(context, packageName);
    }

    /**
     * Takes a raw List and forwards it to showAppList, which reads each element as a PackageInfo.
     */
    public static void displayAppList(AppUninstallActivity activity, List packageInfos) {
        activity.showAppList(packageInfos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_uninstall_main);

        titleView = (TextView) findViewById(R.id.tv_title);
        appInstallCountView = (TextView) findViewById(R.id.tv_app_install_count);
        appList = (RecyclerView) findViewById(R.id.rv_app_opt_list);
        loadingView = (LoadingView) findViewById(R.id.app_uninstall_loading);
        contentLayout = (LinearLayout) findViewById(R.id.ll_app_content);


        // Taps on the title bar are handled by a FinishClickListener built with this activity.
        findViewById(R.id.title_layout).setOnClickListener(new FinishClickListener(this));
        setupTitle();
    }


    public final void setupTitle(){
        // The receiver is registered before the load task is submitted.
        registerPackageReceiver(this);
        TaskExecutor.getInstance().execute(new PackageListLoader(this));
        titleView.setText(getString(R.string.app_uninstall_title));
    }

    /**
     * Exceptions are swallowed, for example the IllegalArgumentException Android throws for a
     * receiver that is not registered; the field is not cleared afterwards.
     */
    public final void unregisterPackageReceiver(Context context) {
        try {
            if (packageReceiver != null) {
                context.unregisterReceiver(packageReceiver);
            }
        } catch (Exception e) {
        }
    }

    public final void showAppList(List<PackageInfo> packageInfos) {
        List<UninstallAppInfo> infos = new ArrayList<>();
        for (PackageInfo packageInfo : packageInfos) {
            UninstallAppInfo info = new UninstallAppInfo();
            info.packageName = packageInfo.packageName;
            // Name and icon are looked up by package name through AppContext2, using the
            // application context rather than this activity.
            info.appName = AppContext2.getAppName(AppContext2.getContext(), packageInfo.packageName);
            info.icon = AppContext2.getAppIcon(AppContext2.getContext(), packageInfo.packageName);// 使用包名加载图标
            // The versionName field holds install-time text, prefixed with "安装时间：", not a version.
            info.versionName = "安装时间：" + TimeFormatter.format(packageInfo.firstInstallTime);
            infos.add(info);
        }
        // Each call creates a new layout manager and adapter, replacing any earlier ones along
        // with their click callback.
        LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        appList.setLayoutManager(layoutManager);
        adapter = new AppUninstallAdapter(this, infos);
        adapter.setClickCallback(new UninstallCallback(this));
        appList.setAdapter(adapter);
    }

    public final void startUninstallIntent(Context context, String packageName) {
        try {
            Intent intent = new Intent();
            // The "package:" URI names the app that ACTION_DELETE should remove.
            Uri uri = Uri.parse("package:" + packageName);
            // NEW_TASK lets startActivity work when the passed context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_DELETE);
            intent.setData(uri);
            // If the launch fails, for example because no activity handles the intent, the
            // exception is ignored and nothing happens.
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public final void registerPackageReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addDataScheme("package");
        // An existing receiver is reused, so repeated calls do not create new instances.
        if (packageReceiver == null) {
            packageReceiver = new InstalledCountReceiver(this);
        }
        try {
            // A registration failure is ignored; the list still loads without removal updates.
            context.registerReceiver(packageReceiver, intentFilter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration done in setupTitle.
        unregisterPackageReceiver(this);
    }

    @Override
    public String getPageName() {
        return "app_uninstall_page";
    }
}
