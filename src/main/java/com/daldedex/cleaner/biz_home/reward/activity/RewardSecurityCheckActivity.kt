/*
 * Runs a security-check scan page that animates loading dots while a background task gathers app
 * data, then moves on to RewardSecurityCheckPermissionListActivity. onCreate creates a main-looper
 * handler, starts the dots, launches the scan on TaskExecutor and starts the registered
 * BatteryAwareScheduler with a SecurityScanResultListener. The listeners reach the page only
 * through the companion's accessors: they can take its handler, supply the app list whose icons
 * are shown, and ask for the next icon to fade out. The scan result is written back to
 * CleanDataCache before navigation, and the page stays open at least three seconds.
 */
package com.daldedex.cleaner.biz_home.reward.activity


import app.cleaner.R
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.cleaner.AnimationHelper
import app.cleaner.AppDetail
import app.cleaner.AppItem
import app.cleaner.BaseTrackActivity
import app.cleaner.BatteryAwareScheduler
import app.cleaner.CleanDataCache
import app.cleaner.ComponentRegistry
import app.cleaner.MathUtils
import app.cleaner.PackageUtil
import app.cleaner.PermissionItem
import app.cleaner.ProcessInfo
import app.cleaner.ResourceIds
import app.cleaner.ScanProgressListener
import app.cleaner.SecurityScanResultListener
import app.cleaner.TaskExecutor
import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 安全检查扫描页面
 */
@Route(path = "/reward/security_check")
class RewardSecurityCheckActivity : BaseTrackActivity() {

    /**
     * 加载动画
     */
    private var loadingAnimator: ValueAnimator? = null

    /**
     * 扫描结果
     */
    private var scanResults: ArrayList<AppItem>? = null

    /**
     * 处理程序
     */
    private var handler: Handler? = null

    /**
     * 扫描项目
     */
    private var scanItems: ArrayList<PermissionItem>? = null

    /**
     * 应用图标
     */
    private var appIcons: List<ProcessInfo>? = null

    /**
     * 图标淡化动画
     */
    private var iconFadeAnimation: AlphaAnimation? = null

    /**
     * 加载点
     */
    private val loadingDots = arrayOf("", ".", "..", "...")

    /**
     * 垃圾项目
     */
    private var junkItems: ArrayList<AppDetail>? = null

    /**
     * 创建
     *
     * @param savedInstanceState 保存实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reward_security_check)
        // The handler is created before the scheduler starts, so getHandler returns a non-null
        // handler to the listener from its first callback.
        handler = Handler(Looper.getMainLooper())
        startDotsAnimation()
        startScanTask()

        val engine = ComponentRegistry.getComponent<BatteryAwareScheduler>(BatteryAwareScheduler::class.java)
        engine.addListener(SecurityScanResultListener(engine, this))
        engine.start()
    }

    /**
     * Cancelling the animator, posted callbacks and icon fade stops them from updating views after
     * the page is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingAnimator?.cancel()
        handler?.removeCallbacksAndMessages(null)
        iconFadeAnimation?.cancel()
    }

    /**
     * 页面名称
     */
    override fun getPageName(): String {
        return "reward_security_check_scan_page"
    }

    /**
     * 开始点动画
     */
    private fun startDotsAnimation() {
        // Values 0 through 4 with index % 4 give "", ".", "..", "...", "" and then repeat without
        // end.
        val animator = ValueAnimator.ofInt(0, 4).setDuration(1000L)
        loadingAnimator = animator
        animator.repeatCount = ValueAnimator.INFINITE
        animator.addUpdateListener {
            val index = it.animatedValue as Int
            (findViewById<View>(ResourceIds.tv_opt_loading) as AppCompatTextView).text =
                loadingDots[index % loadingDots.size]
        }
        animator.start()
    }

    /**
     * 在后台扫描，至少停留三秒后进入权限列表页面
     */
    private fun startScanTask() {
        // Runs off the main thread; the list fields are assigned here, not in onCreate.
        TaskExecutor.getInstance().execute {
            val startTime = System.currentTimeMillis()
            scanResults = CleanDataCache.getMediaItems()
            scanItems = CleanDataCache.getRubbishItems()
            // A fresh list that resolveAppList fills and that is then saved with saveRubbishItems.
            junkItems = ArrayList()
            PackageUtil.resolveAppList(packageManager, junkItems, scanResults, scanItems, ScanProgressListener(this))
            CleanDataCache.saveRubbishItems(junkItems)
            val elapsed = System.currentTimeMillis() - startTime
            // Keeps the page up at least three seconds, so a scan that took 1200 ms sleeps a
            // further 1800 ms.
            if (elapsed < 3000L) {
                SystemClock.sleep(3000L - elapsed)
            }
            // Does not open the next page if this one was closed during the scan or the wait.
            if (isFinishing) {
                return@execute
            }
            startActivity(Intent(this, RewardSecurityCheckPermissionListActivity::class.java))
            finish()
        }
    }

    /**
     * 随机显示一个应用图标并淡出
     */
    private fun showRandomIcon() {
        // Does nothing until setAppIcons has supplied a list.
        if (appIcons == null) {
            return
        }
        // A negative result from MathUtils.random falls back to index 0.
        var index = MathUtils.random(appIcons!!.size, 0)
        if (index >= 0) {
            if (index > appIcons!!.size) {
                index = 0
            }
        } else {
            index = 0
        }
        val item = appIcons!![index]
        // An entry without an icon leaves the current image in place and starts no fade.
        if (item.icon != null) {
            findViewById<AppCompatImageView>(ResourceIds.iv_app_icon).setImageBitmap(item.icon)
            // Stored so onDestroy can cancel the fade from fully visible to transparent, which
            // runs with a duration of 1500.
            iconFadeAnimation = AnimationHelper.fade(
                findViewById<AppCompatImageView>(ResourceIds.iv_app_icon),
                1.0f,
                0.0f,
                1500
            )
        }
    }

    /**
     * Accessors used by the scan listeners to reach the page's private state.
     */
    companion object {
        /** The page's main-looper handler, for the scan listeners. */
        @JvmStatic
        fun getHandler(activity: RewardSecurityCheckActivity): Handler? = activity.handler

        /** Keeps the apps whose icons are shown in turn during the scan. */
        @JvmStatic
        fun setAppIcons(activity: RewardSecurityCheckActivity, icons: List<ProcessInfo>) {
            // Replaces any earlier list, and later calls to showNextIconOf pick from the new one.
            activity.appIcons = icons
        }

        /**
         * Each call picks an icon by index from the current list and fades it out.
         */
        @JvmStatic
        fun showNextIconOf(activity: RewardSecurityCheckActivity) {
            activity.showRandomIcon()
        }
    }
}
