/*
 * Hosts the garbage scan screen. onCreate inflates the layout and, when started with the extra
 * garbage_again equal to 1, starts three ad loads. It then puts a GarbageScanFragment into
 * fragment_container and finishes when the nav bar is tapped. The flags cleaning, cleanFinished
 * and hasGarbage are set from outside through their setters and read by showExitDialog, which
 * picks one of two confirmation dialogs or finishes directly. openRoute and openDefaultRoute turn
 * a mode number into an ad code through StatusCodes, then load through AdManager's config and a
 * requester, while navigateToPage loads through WrapperAdManager.
 */
package com.daldedex.cleaner.biz_garbage;

import app.cleaner.R;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.cleaner.AdConfig;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AdWrapperFactory;
import app.cleaner.AppContext2;
import app.cleaner.BaseTrackActivity;
import app.cleaner.CacheManager;
import app.cleaner.CleaningExitListener;
import androidx.fragment.app.FragmentTransaction;
import app.cleaner.GarbageScanFragment;
import app.cleaner.JunkDialogUtils;
import app.cleaner.JunkExitListener;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.cleaner.StatusCodes;
import app.cleaner.WrapperAdManager;

@Route(path = "/garbage_clean/garbage_clean")
public final class GarbageCleanActivity extends BaseTrackActivity {

    /**
     * 调试标识
     */
    public static boolean debugEnabled = false;

    /**
     * 静态伴生对象
     */
    public static final Companion COMPANION = new Companion(null);

    /**
     * 是否正在清理垃圾
     */
    public boolean cleaning = false;

    public final void setCleaning(boolean isCleaning) {
        this.cleaning = isCleaning;
    }

    /**
     * 清理是否已经完成
     */
    public boolean cleanFinished = false;

    public final void setCleanFinished(boolean isFinished) {
        this.cleanFinished = isFinished;
    }

    /**
     * 是否还有未清理的垃圾
     */
    public boolean hasGarbage = true;

    public final void setHasGarbage(boolean isHasGarbage) {
        this.hasGarbage = isHasGarbage;
    }

    /**
     * 活动启动时创建视图，绑定事件监听器和广告系统
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_garbage_clean);

        // extra中的again标志为1时加载广告
        Intent intent = getIntent();

        if (intent != null) {
            // A missing extra reads as 0, so the ad loads are skipped.
            int againVal = intent.getIntExtra("garbage_again", 0);
            if (debugEnabled) {
                Log.d("GarbageCleanActivity", Intrinsics.stringPlus("again: ", againVal));
            }

            if (againVal == 1) {
                // openRoute and navigateToPage receive 8, while openDefaultRoute uses its own
                // fixed 45.
                int reason = 8;
                openRoute(reason);
                openDefaultRoute();
                navigateToPage(reason);
            }
        }

        // 打开垃圾清理页面
        GarbageScanFragment scanFragment = new GarbageScanFragment();
        // The fragment is handed to setBackKeyListener before the transaction places it.
        setBackKeyListener(scanFragment);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, scanFragment);
        // commit schedules the replace, so the fragment is attached after this method returns, not
        // right away.
        transaction.commit();

        RelativeLayout nav_bar = (RelativeLayout) findViewById(R.id.nav_bar);
        nav_bar.setOnClickListener(view -> {
            finish();
        });
    }

    public final void openDefaultRoute() {
        int reason = 45;
        // Uses getPopCodeForMode, while openRoute uses getCodeForMode, so the same mode can map to
        // different codes.
        String adCode = StatusCodes.getPopCodeForMode(reason, getOpenType());
        AdConfig config = AdManager.of(adCode).getConfig(adCode);
        // A null config or a null requester means no load and no error.
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(adCode, config);
            if (requester != null) {
                requester.load(adCode, this, null);
            }
        }
    }

    /**
     * 按类型加载广告
     *
     * @param reason  type
     */
    public final void openRoute(int reason) {
        String adCode = StatusCodes.getCodeForMode(reason, getOpenType());
        AdConfig config = AdManager.of(adCode).getConfig(adCode);
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(adCode, config);
            if (requester != null) {
                requester.load(adCode, this, null);
            }
        }
    }

    public final void navigateToPage(int reason) {
        String adCode = StatusCodes.getPopCodeForMode(reason, getOpenType());
        // Unlike the other two loaders, this path checks no AdConfig and goes straight to the
        // WrapperAdManager singleton.
        WrapperAdManager.getInstance(AppContext2.getContext()).loadAd(adCode, this, null);
    }

    @Override
    public String getPageName() {
        return "garbage_clean_page";
    }

    /**
     * Once cleanFinished is true the method does nothing, not even finish. Otherwise cleaning
     * wins: if cleaning is true the "continue cleaning" dialog shows whatever hasGarbage says. If
     * cleaning is false and hasGarbage is true, the size warning shows. If both are false, the
     * activity finishes.
     */
    public final void showExitDialog() {
        if (!cleanFinished) {
            if (cleaning) {
                JunkDialogUtils.showDialog(this, "确认要退出吗？", "清理未完成，大量垃圾会影响手机使用。", "继续清理", "确认退出", new CleaningExitListener(this), Color.parseColor("#06C581"), Color.parseColor("#727375"));
                return;
            }
            if (hasGarbage) {
                // The message starts with the CacheManager total size formatted by
                // AppContext2.formatSize, followed by the warning text.
                JunkDialogUtils.showDialog(this, "确认要退出吗？", Intrinsics.stringPlus(AppContext2.formatSize(CacheManager.getInstance().getTotalSize(), true), "垃圾未清理，垃圾过多会造成手机卡顿！"), "继续清理", "确认退出", new JunkExitListener(this), Color.parseColor("#06C581"), Color.parseColor("#727375"));
                return;
            }
            finish();
        }
    }

    /**
     * 带默认构造函数的伴生类
     */
    public static final class Companion {
        public Companion() {
            // 默认构造
        }

        /**
         * The marker argument is ignored; the constructor delegates to the no-argument one, which
         * is how COMPANION is built with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
