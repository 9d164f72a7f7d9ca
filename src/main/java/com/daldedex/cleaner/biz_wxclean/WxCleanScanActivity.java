/*
 * Hosts the WeChat scan page. A WxCleanNewScanFragment fills the container, and on Android 11 and
 * later the activity asks for access to the Android/data directory when no URI is saved and no
 * access is held. Confirming the dialog starts a directory-access request with code 4. A
 * successful result persists the returned URI under data_uri and posts true on
 * android_data_permission, while an unsuccessful one shows the dialog again. Cancelling the dialog
 * or tapping the nav bar finishes the activity.
 */
package com.daldedex.cleaner.biz_wxclean;

import app.cleaner.R;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jeremyliao.liveeventbus.LiveEventBus;

import androidx.fragment.app.FragmentTransaction;
import app.cleaner.WxCleanNewScanFragment;
import app.cleaner.DialogHelper;
import app.cleaner.BaseTrackActivity;
import app.cleaner.AdGate;
import app.cleaner.StorageAccess;
import app.cleaner.StringResolver;
import app.cleaner.PrefStore;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.DefaultConstructorMarker;
/**
 * 设置导航栏返回，以WxCleanNewScanFragment作为自己的主content，
 * Android 11 及以上未授权时申请 Android/data 目录访问权限
 */
@Route(path = "/wxclean/scan")
public final class WxCleanScanActivity extends BaseTrackActivity {
    public static final WxCleanScanActivity.Companion companion = new WxCleanScanActivity.Companion((DefaultConstructorMarker)null);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_clean_scan);
        ((RelativeLayout)this.findViewById(R.id.nav_bar)).setOnClickListener(v -> onCancelClick(this, v));
        ((TextView)this.findViewById(R.id.tv_nav_bar)).setText((CharSequence)StringResolver.getString(R.string.wx_clean_title));
        WxCleanNewScanFragment fragment = new WxCleanNewScanFragment();
        this.setBackKeyListener((AdGate)fragment);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        transaction.commit();
        // Runs after the fragment transaction is committed, so the scan page is already set up
        // beneath any permission dialog.
        this.requestStoragePermission();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 4) {
            if(resultCode == Activity.RESULT_OK) {
                Uri uri = null;
                // An OK result without data or without a URI does nothing: nothing is saved, no
                // event is posted and the dialog is not shown again.
                if(null != data) {
                    if((uri = data.getData()) != null) {
                        // Saved before the event is posted, so anything reacting to the event can
                        // already read data_uri.
                        this.saveUriPermission(uri, data);
                        LiveEventBus.get("android_data_permission").post(true);
                    }
                }
            }
            else {
                // Any result other than OK re-runs the check. That shows the dialog again while
                // access is still missing, until the user grants it or cancels and the page
                // closes.
                this.requestStoragePermission();
            }
        }
    }

    @Override
    public String getPageName() {
        return "wx_clean_scan_page";
    }

    //导航栏点击退出事件
    public static final void onCancelClick(WxCleanScanActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    //Android 11 及以上，未保存授权且无访问权限时弹窗申请
    public final void requestStoragePermission() {
        if(Build.VERSION.SDK_INT >= 30) {
            String dataUriString = PrefStore.getString("data_uri", (String)null);
            // Both conditions must hold: the saved URI is null or empty, and there is no current
            // access. Either one alone skips the dialog.
            if(TextUtils.isEmpty(dataUriString) && !StorageAccess.hasDataAccess(this.getApplicationContext())) {
                //确认则去申请目录权限；取消则直接退出页面
                DialogHelper.showPermissionDialog(this,
                        v -> WxCleanScanActivity.onRequestDataClick(this, v),
                        v -> WxCleanScanActivity.onBackClick(this, v));
            }
        }
    }

    public final void saveUriPermission(Uri uri, Intent data) {
        if(uri == null) {
            return;
        }
        //保存并持久化Android/data目录权限
        PrefStore.putString("data_uri", uri.toString());
        // Keeps only the read and write grant bits from the result. For example, flags of read |
        // write | persistable reduce to read | write, the form takePersistableUriPermission
        // accepts.
        int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        this.getContentResolver().takePersistableUriPermission(uri, takeFlags);
    }

    public static final void onRequestDataClick(WxCleanScanActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        //请求码4，结果在onActivityResult中处理
        StorageAccess.requestDirectoryAccess("/Android/data", (Activity)activity, 4);
    }

    public static final void onBackClick(WxCleanScanActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
