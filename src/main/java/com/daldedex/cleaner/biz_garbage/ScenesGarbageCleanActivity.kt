/*
 * Runs a full-screen "scene" cleaning page that shows a junk-size hint, a looping dots animation
 * and a Lottie animation, then opens GarbageScenesResultActivity. onCreate reads the total size
 * from the registered GarbageCleaner, starts both animations and posts two delayed runnables on a
 * main-looper handler; those helpers and CleanAnimationEndListener reach back into the page only
 * through the companion's static accessors. Every route to the result page goes through
 * startResultPage, which the cleanStarted flag makes run at most once. The same handler and
 * animations are torn down in releaseAnimations, called from onDestroy or through releaseViews.
 */
package com.daldedex.cleaner.biz_garbage


import app.cleaner.R
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.util.Log
import android.util.Pair
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.cleaner.BaseHomeActivity
import app.cleaner.CacheManager
import app.cleaner.CleanAnimationEndListener
import app.cleaner.CommonRetainDialog
import app.cleaner.ComponentRegistry
import app.cleaner.DialogManager
import app.cleaner.ExitDialogListener
import app.cleaner.AppContext2
import app.cleaner.GarbageCleaner
import app.cleaner.StringResolver
import app.cleaner.SceneEvent
import app.cleaner.SceneReporter
import app.cleaner.ScanCompletionPoller
import app.cleaner.ScanTickerTask
import app.cleaner.SpanHelper
import app.cleaner.TimestampStore
import com.airbnb.lottie.LottieAnimationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldedex.cleaner.pub.ui.result.scenes.GarbageScenesResultActivity

/**
 * 场景化清理垃圾页面
 */

class ScenesGarbageCleanActivity : BaseHomeActivity() {
    companion object {
        /**
         * Debug logging in this page runs only when this is true; its setter is private to the
         * class.
         */
        var isDebugMode = false
            private set

        fun isDebugEnabled(): Boolean = isDebugMode

        // Static accessors used by ScanTickerTask, ScanCompletionPoller and CleanAnimationEndListener.
        @JvmStatic
        fun isActive(activity: ScenesGarbageCleanActivity): Boolean = activity.active

        /**
         * Lets the helper tasks flip the page's active flag, which isActive and isScanComplete
         * both read back.
         */
        @JvmStatic
        fun setActive(activity: ScenesGarbageCleanActivity, active: Boolean) {
            activity.active = active
        }

        /** The clean animation has run to its end. */
        @JvmStatic
        fun isScanComplete(activity: ScenesGarbageCleanActivity): Boolean = activity.active

        /** The result page has not been opened yet. */
        @JvmStatic
        fun isFinishReady(activity: ScenesGarbageCleanActivity): Boolean = !activity.cleanStarted

        /**
         * Safe to call repeatedly, since startResultPage returns early once cleanStarted is set or
         * the page is finishing.
         */
        @JvmStatic
        fun finishCleanTask(activity: ScenesGarbageCleanActivity) {
            activity.startResultPage()
        }

        /**
         * Cancels the animations and clears every pending handler callback, the same work
         * onDestroy does.
         */
        @JvmStatic
        fun releaseViews(activity: ScenesGarbageCleanActivity) {
            activity.releaseAnimations()
        }

        /**
         * Exposes the page's main-looper handler so the helper tasks can post follow-up work on
         * it, which releaseAnimations then clears.
         */
        @JvmStatic
        fun getHandler(activity: ScenesGarbageCleanActivity): Handler = activity.handler
    }

    /**
     * 加载动画
     */
    private var loadingAnimator: ValueAnimator? = null

    /**
     * 处理程序
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * 加载点
     */
    private val loadingDots = arrayOf("", ".", "..", "...")

    /**
     * 是否已开始清理
     */
    private var cleanStarted = false

    /**
     * 是否按下主页
     */
    private var pressedHome = false

    /**
     * 是否激活
     */
    private var active = false

    /**
     * 创建
     *
     * @param savedInstanceState 保存实例状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Turning off the transition before super.onCreate makes the page appear without an enter
        // animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_garbage_clean_scenes)

        // The same cleaner instance is read again in startResultPage, so the hint and the result
        // summary use the same total.
        val cleaner: GarbageCleaner = ComponentRegistry.getComponent(GarbageCleaner::class.java)
        val cleanSize = cleaner.totalSize
        // When the cleaner reports zero or less, a fixed 450L * 1024 * 1024 = 471,859,200 bytes is
        // formatted instead; the Long multiplication does not overflow.
        val totalSize =
            AppContext2.formatFileSize(if (cleanSize <= 0) 450L * 1024 * 1024 else cleanSize, true)
        val content =
            StringResolver.getFormattedString(R.string.scenes_garbage_hint, totalSize)
        // Passes the formatted size together with the hint so the span helper can give that text
        // the color_FCFF09 color inside the full hint.
        val spannable: SpannableString =
            SpanHelper.colorize(
                content,
                totalSize,
                StringResolver.getColor(R.color.color_FCFF09)
            )

        (findViewById<View>(R.id.tv_scenes_hint) as AppCompatTextView).text = spannable
        startLoadingAnimation()

        (findViewById<View>(R.id.iv_btn_close) as ImageView).setOnClickListener {
            // Closing reports the click and the page_finish scene, finishes without opening the
            // result page, and then posts false on key_event_scenes_consumed.
            reportClick("close")
            SceneReporter.reportScene("page_finish")
            finish()
            LiveEventBus.get(
                "key_event_scenes_consumed",
                Boolean::class.javaPrimitiveType!!
            ).post(false)
        }
        // Both delayed tasks are posted on this page's handler, so
        // removeCallbacksAndMessages(null) in releaseAnimations drops them if they have not run
        // yet.
        handler.postDelayed(ScanCompletionPoller(this, 3000L), 3000L)
        // The observer is bound to this activity as lifecycle owner, so HOME_KEY events are
        // received only while the page is alive.
        LiveEventBus.get("scenes", SceneEvent::class.java).observe(this) { sceneEvent: SceneEvent ->
            if (sceneEvent === SceneEvent.HOME_KEY) {
                if (isDebugMode) {
                    Log.d("ScenesGarbageCleanActivity", "home")
                }
                // onUserPressHome runs before pressedHome is set, so only the first HOME_KEY event
                // opens the result page.
                this.onUserPressHome()
                this.pressedHome = true
            }
        }
        handler.postDelayed(ScanTickerTask(this, 500L), 500L)
    }
    /**
     * Releasing before super.onDestroy stops the infinite animator and pending callbacks from
     * touching the views of a destroyed page.
     */
    public override fun onDestroy() {
        releaseAnimations()
        super.onDestroy()
    }

    /**
     * 释放动画
     */
    private fun releaseAnimations() {
        // Listeners are removed as well as cancelled, so no update or end callback, such as
        // CleanAnimationEndListener, fires after release.
        loadingAnimator?.cancel()
        loadingAnimator?.removeAllListeners()
        findViewById<LottieAnimationView>(R.id.lottie_anim_opt)?.cancelAnimation()
        findViewById<LottieAnimationView>(R.id.lottie_anim_opt)?.removeAllAnimatorListeners()
        findViewById<LottieAnimationView>(R.id.lottie_anim_opt)?.removeAllUpdateListeners()
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * 页面名称
     */
    override fun getPageName(): String {
        return "garbage_clean_scenes_page"
    }

    /**
     * 是否启用主题
     */
    override fun isThemeEnabled(): Boolean {
        return false
    }
    /**
     * 开始加载动画
     */
    private fun startLoadingAnimation() {
        // ofInt(0, 4) yields values 0 through 4, and index % 4 maps 4 back to "", giving the cycle
        // "", ".", "..", "..." roughly once per second.
        loadingAnimator = ValueAnimator.ofInt(0, 4).setDuration(1000L)
        loadingAnimator!!.let { animator ->
            animator.repeatCount = ValueAnimator.INFINITE
            animator.addUpdateListener {
                val index = it.animatedValue as Int
                (findViewById<View>(R.id.tv_opt_loading) as AppCompatTextView).text =
                    loadingDots[index % loadingDots.size]
            }
            animator.start()
        }
        val optLottieView = findViewById<LottieAnimationView>(R.id.lottie_anim_opt)
        // The end listener is attached before playAnimation, so the end of the first run is not
        // missed.
        optLottieView.addAnimatorListener(CleanAnimationEndListener(this))
        optLottieView.playAnimation()
    }

    /**
     * 用户按下主页
     */
    private fun onUserPressHome() {
        if (isDebugMode) {
            Log.d("ScenesGarbageCleanActivity", "#onUserPressHome isPressHome:$pressedHome")
        }
        if (!pressedHome) {
            startResultPage()
        }
    }

    /**
     * super is not called, so Back alone never closes the page; leaving depends on the dialog's
     * listener.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showExitDialog()
    }

    /**
     * 显示退出对话框
     */
    private fun showExitDialog() {
        val dialog = CommonRetainDialog(
            this,
            "正在努力清理垃圾，是否继续？",
            "继续清理",
            "下次再来"
        )
        // The listener is given both the page and the dialog so it can act on either choice.
        dialog.setListener(ExitDialogListener(this, dialog))
        DialogManager.show(dialog)
    }

    private fun startResultPage() {
        // Guards against a second launch from the home key, the helper tasks or a page already
        // closing.
        if (isFinishing || cleanStarted) {
            return
        }
        cleanStarted = true
        if (isDebugMode) {
            Log.d("ScenesGarbageCleanActivity", "#goTask go")
        }
        SceneReporter.reportScene("go_task")
        val cleaner: GarbageCleaner = ComponentRegistry.getComponent(GarbageCleaner::class.java)
        val totalSize = cleaner.totalSize
        // Uses the same 450 MB fallback as onCreate so the summary matches the hint shown earlier.
        val formatFileSizeUnit = AppContext2.formatSizePair(if (totalSize <= 0) 450L * 1024 * 1024 else totalSize, true)
        val title = getString(R.string.garbage_clean_success_title)
        val hint = formatSizeText(formatFileSizeUnit)
        val summary = getString(R.string.garbage_clean_success_summary, hint)
        // Records the time of this clean under key_last_garbage_clean_time.
        TimestampStore.markNow("key_last_garbage_clean_time")
        // The junk the background scan found is what this page cleans: CacheManager deletes its
        // items on the clean-finish event.
        for (items in listOf(cleaner.cacheItems, cleaner.adItems, cleaner.apkItems)) {
            // Lists that are null are skipped, and each item is cloned before it is handed to
            // CacheManager.
            items?.forEach { CacheManager.getInstance().addItem(it.groupKey, it.clone()) }
        }
        // Posted only after every item is queued, because CacheManager deletes its items when this
        // event arrives.
        LiveEventBus.get<Any>("key_event_clean_finish").post(Any())
        val extras = Bundle()
        extras.putString("common_clean_result_arg_nav_title", getString(R.string.garbage_clean_title))
        extras.putString("common_clean_result_arg_title", title)
        extras.putString("common_clean_result_arg_summary", summary)
        extras.putString("common_clean_result_arg_summary_hint", hint)
        extras.putInt("key_module_type", 5)
        extras.putInt("args_open_type_i", openType)
        val intent = Intent(this, GarbageScenesResultActivity::class.java)
        intent.putExtra("FROM_SOURCE", pageName)
        intent.putExtra("ROOT_FROM_SOURCE", rootFromSource)
        // The result page is started in a new task, so it opens even when the user has just
        // pressed Home.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(extras)
        startActivity(intent)
        // The page finishes right after the launch, so it does not stay behind the result page.
        finish()
    }

    /**
     * 格式化大小文本
     *
     * @param size 大小
     * @return 字符串
     */
    private fun formatSizeText(size: Pair<Float, String>): String {
        // A pair of 1.5f and "GB" becomes "1.5 GB".
        return "${size.first} ${size.second}"
    }
}
