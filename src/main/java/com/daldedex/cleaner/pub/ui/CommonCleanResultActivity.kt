/*
 * Shows a generic clean-result screen whose content and ads depend on a module type read from the
 * launching intent. onCreate sets the nav title, builds a header item from the intent's title and
 * summary, then fills a MultiTypeAdapter with scene items and, when one is cached, a native ad.
 * Leaving through back or the nav bar first tries to show a cached full ad, then finishes.
 * onReportExtras tells the tracking base whether ads for this module are ready.
 */
package com.daldedex.cleaner.pub.ui


import app.cleaner.R
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cleaner.AdWrapperFactory
import app.cleaner.AppContext2
import app.cleaner.BaseTrackActivity
import app.cleaner.CleanResultHeader
import app.cleaner.CleanResultHeaderItem
import app.cleaner.CommonCleanResultCloseListener
import app.cleaner.CommonCleanResultFirstListener
import app.cleaner.CommonCleanResultSecondListener
import app.cleaner.FormatUtils
import app.cleaner.MainSceneItemFactory
import app.cleaner.MultiTypeAdapter
import app.cleaner.ResultNativeAdItem
import app.cleaner.StatusCodes
import app.cleaner.WrapperAdManager
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager

/**
 * 一个普通的清理结果空壳
 */
@SuppressLint("LongLogTag")
abstract class CommonCleanResultActivity : BaseTrackActivity() {

    override fun getPageName() = "common_clean_result_page"

    /**
     * Set from the "key_module_type" extra in onCreate; it picks the placement codes and the
     * result-page items, and 0 means no ads.
     */
    private var moduleType = 0

    val type: Int
        get() = moduleType

    /**
     * Writes 1 or 0 flags: ad_cache_i when an ad for the mode's main code is available, ad_cache_n
     * when the manager allows the pop code. A null extras map throws at the !!.
     */
    override fun onReportExtras(extras: HashMap<String, Any>?) {
        val code = StatusCodes.getCodeForMode(moduleType, getOpenType())
        val isCached = AdWrapperFactory.isAvailable(code)
        val i = if (isCached) 1 else 0
        val ownerAd: Int
        val b: Boolean
        val ownerCode = StatusCodes.getPopCodeForMode(moduleType, getOpenType())

        b = WrapperAdManager.getInstance(AppContext2.getContext()).isAdAllowed(ownerCode)

        ownerAd = if (b) 1 else 0
        extras!!["ad_cache_i"] = i
        extras["ad_cache_n"] = ownerAd
    }

    /**
     * Kept from onCreate so setSummary can change the header text later; it is null before
     * onCreate.
     */
    private var summaryItem: CleanResultHeaderItem? = null

    /**
     * 用来修改已经显示的数据
     */
    open fun setSummary(summary: String) {
        // Does nothing if called before onCreate has built the header.
        summaryItem?.let {
            it.setContent(summary)
        }
    }

    override fun applyTheme() {
    }

    /**
     * The ad show is only started here; the activity finishes whether or not an ad appears.
     */
    override fun onBackPressed() {
        tryShowAd()
        finish()
    }

    /**
     * True for types 1 through 9 and 11; 0 (the default) and 10 give false, which stops showTypeAd
     * and loadNativeAd.
     */
    fun isSupportedType(): Boolean {
        return moduleType == 8
                || moduleType == 5
                || moduleType == 4
                || moduleType == 3
                || moduleType == 2
                || moduleType == 7
                || moduleType == 9
                || moduleType == 1
                || moduleType == 6
                || moduleType == 11
    }

    /**
     * A cached ad for mode 45 with open type 0 takes priority; only when none is available does
     * the module's own ad get a chance.
     */
    fun tryShowAd() {
        val resultCode = StatusCodes.getPopCodeForMode(45, 0)
        if (AdWrapperFactory.isAvailable(resultCode)) {
            val wrapperAd = AdWrapperFactory.getCachedAd(resultCode)
            wrapperAd?.show(this, CommonCleanResultSecondListener(this))
        } else {
            showTypeAd()
        }
    }

    fun showTypeAd() {
        if (!isSupportedType()) {
            return
        }
        val resultCode = StatusCodes.getCodeForMode(moduleType, getOpenType())
        if (AdWrapperFactory.isAvailable(resultCode)) {
            val wrapperAd = AdWrapperFactory.getCachedAd(resultCode)
            wrapperAd?.show(this, CommonCleanResultFirstListener(this))
        }
    }

    /**
     * moduleType is assigned before super.onCreate runs, so any call into onReportExtras or
     * isSupportedType made during base setup sees the intent's value instead of 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        moduleType = intent.getIntExtra("key_module_type", 0)
        // extra args
        val navBarTitle = intent.getStringExtra("common_clean_result_arg_nav_title")
        var resultTips = intent.getStringExtra("common_clean_result_arg_title")
        var resultSummary = intent.getStringExtra("common_clean_result_arg_summary")

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_clean_result)

        if (debugEnabled) Log.d("CommonCleanResultActivity", "type: $moduleType")

        if (!TextUtils.isEmpty(navBarTitle)) {
            findViewById<TextView>(R.id.tv_nav_bar).text = navBarTitle
        }
        findViewById<RelativeLayout>(R.id.nav_bar).setOnClickListener { onBackPressed() }

        // Missing extras fall back to a string resource and an empty summary, so the !! on both
        // values below cannot throw.
        if (TextUtils.isEmpty(resultTips)) {
            resultTips = getString(R.string.common_clean_result_content)
        }
        if (TextUtils.isEmpty(resultSummary)) {
            resultSummary = ""
        }

        // For open type 1 the root gets 100dp top and bottom margins; the cast requires the root's
        // parent to be a FrameLayout.
        if (getOpenType() == 1) {
            val layoutParams = findViewById<RelativeLayout>(R.id.layout_root).layoutParams as FrameLayout.LayoutParams
            layoutParams.topMargin = FormatUtils.dpToPx(100f)
            layoutParams.bottomMargin = layoutParams.topMargin
            findViewById<RelativeLayout>(R.id.layout_root).layoutParams = layoutParams
        }

        findViewById<RecyclerView>(R.id.rv_clean_result).layoutManager = RecyclerViewNoBugLinearLayoutManager(applicationContext)
        val multiTypeAdapter = MultiTypeAdapter(applicationContext)
        findViewById<RecyclerView>(R.id.rv_clean_result).adapter = multiTypeAdapter
        val items: MutableList<CleanResultHeaderItem> = ArrayList()
        val resultHeader = CleanResultHeader(resultTips!!, resultSummary!!)
        // summary
        CleanResultHeaderItem(resultHeader).let {
            summaryItem = it
            items.add(it)
        }
        // The header goes in first, before the scene items and the native ad.
        multiTypeAdapter.addItems(items, true)
        MainSceneItemFactory.getInstance().addResultsPageItems(multiTypeAdapter, moduleType, 1)
        multiTypeAdapter.listener = CommonCleanResultCloseListener(this)
        loadNativeAd(multiTypeAdapter)

        if (debugEnabled) {
            Log.d("CommonCleanResultActivity", "openType:${getOpenType()}")
        }
    }

    /**
     * Adds a ResultNativeAdItem only for supported types and only when the manager already holds a
     * cached ad for the pop code; nothing is loaded otherwise.
     */
    fun loadNativeAd(adapter: MultiTypeAdapter) {
        if (!isSupportedType()) {
            return
        }
        val placementId = StatusCodes.getPopCodeForMode(moduleType, getOpenType())
        // 命中缓存显示广告
        val ad = WrapperAdManager.getInstance(AppContext2.getContext()).getCachedAd(placementId)
        if (null != ad) {
            val wrapperNativeAdType = ResultNativeAdItem(ad,this,placementId)
            adapter.addItem(-1, wrapperNativeAdType, true)
        }
    }

    companion object {
        /**
         * Static switch, off by default, that gates the debug log lines in onCreate.
         */
        @JvmField
        var debugEnabled = false
    }


}
