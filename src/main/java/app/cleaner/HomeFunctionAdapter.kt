/*
 * Fills one home-screen grid item holding six function cards: boost, virus scan, power saving,
 * WeChat clean, short-video clean and cool-down. Binding writes summary texts built from memory
 * usage, an ad item count and a random temperature, with part of each text coloured red, and sets
 * click handlers on the cards. Most handlers log a click and call CleanRouter.openCleanPage with a
 * source page, a stored-time key, a route and three string resources. The WeChat and short-video
 * cards first request storage permission and pass a listener built from this adapter, which is why
 * startWxClean, startShortVideoClean and startPowerSave are public.
 */
package app.cleaner

import android.app.Activity
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.Random

class HomeFunctionAdapter : BaseMultiTypeItem<Any, RecyclerView.ViewHolder>() {

    override fun getLayoutId(): Int {
        return R.layout.item_home_grid_table
    }

    /**
     * The position is ignored because the whole layout is a single item carrying all six cards.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindBoostCard(holder)
        bindVirusCard(holder)
        bindPowerCard(holder)
        bindWechatCard(holder)
        bindTickTockCard(holder)
        bindCoolDownCard(holder)
    }

    private fun bindBoostCard(holder: RecyclerView.ViewHolder) {
        // Computed fresh on each bind, so the shown percentage follows current memory.
        val usage = getMemoryUsagePercent()
        val boostStr = StringResolver.getString(
            StringResources3.home_function_boost_summary,
            usage,
            "%"
        )
        val tvBoost = holder.itemView.findViewById<TextView>(ResourceIds.tv_oneKeyContent)
        // The format arguments are the usage value and "%", and everything after the fifth
        // character is coloured red.
        tvBoost.text = highlightTail(boostStr)
        val boostLayout = holder.itemView.findViewById<ConstraintLayout>(ResourceIds.layout_one_key)
        boostLayout.setOnClickListener { runBoost(holder) }
    }

    private fun bindVirusCard(holder: RecyclerView.ViewHolder) {
        val virusLayout = holder.itemView.findViewById<ConstraintLayout>(ResourceIds.layout_virus)
        virusLayout.setOnClickListener { startVirusScan() }
    }

    private fun bindPowerCard(holder: RecyclerView.ViewHolder) {
        val count = AdItemSource.getCount()
        var countStr = count.toString()
        // A zero or negative count is shown as a fixed word instead of the number.
        if (count <= 0) countStr = "多"

        val tvPower = holder.itemView.findViewById<TextView>(ResourceIds.tv_electricContent)
        val powerStr = StringResolver.getString(
            StringResources3.tv_home_function_save_power_summary,
            countStr
        )
        // Colours the count plus one more character at the start, e.g. count 12 gives "12" and
        // colours the first three characters; the word form, one character long, colours two.
        tvPower.text = highlightPrefix(powerStr, countStr.length + 1)

        val powerLayout = holder.itemView.findViewById<ConstraintLayout>(ResourceIds.layout_electric)
        powerLayout.setOnClickListener { startPowerSave() }
    }

    private fun bindWechatCard(holder: RecyclerView.ViewHolder) {
        val wechatLayout = holder.itemView.findViewById<ConstraintLayout>(ResourceIds.layout_wechat)
        // The click's view context is cast to Activity because the permission request needs one;
        // the listener passed on receives this adapter.
        wechatLayout.setOnClickListener { v ->
            val act = v.context as Activity
            PermissionHelper.requestStoragePermission(
                act,
                WxCleanCardClickListener(this),
                "main_page",
                "main_clean_card"
            )
        }
    }

    private fun bindTickTockCard(holder: RecyclerView.ViewHolder) {
        // Every bind submits a new ShortVideoClickListener task for this holder to the shared
        // executor.
        registerTaskListener(holder)
        val tickTockLayout = holder.itemView.findViewById<ConstraintLayout>(ResourceIds.layout_ticktock)
        tickTockLayout.setOnClickListener { v ->
            val act = v.context as Activity
            PermissionHelper.requestStoragePermission(
                act,
                CleanCardClickListener(this),
                "main_page",
                "main_clean_card"
            )
        }
    }

    private fun bindCoolDownCard(holder: RecyclerView.ViewHolder) {
        val temp = randomCoolDownTemp()
        val tvCoolDown = holder.itemView.findViewById<TextView>(ResourceIds.tv_cool_downContent)
        val coolDownStr = StringResolver.getString(
            StringResources3.home_function_cool_down_summary,
            temp,
            "C"
        )
        // The temperature string is always three characters, so four characters from index 5 are
        // coloured, i.e. indices 5 to 8.
        tvCoolDown.text = highlightRange(coolDownStr, temp.length + 1)

        val coolDownLayout = holder.itemView.findViewById<ConstraintLayout>(ResourceIds.layout_cool_down)
        coolDownLayout.setOnClickListener { startCoolDown() }
    }

    private fun registerTaskListener(holder: RecyclerView.ViewHolder) {
        TaskExecutor.getInstance().execute(ShortVideoClickListener(holder))
    }

    private fun runBoost(holder: RecyclerView.ViewHolder) {
        Analytics.getInstance().trackClick("boost_btn", "main_page")
        // Zero is the default when the key has never been stored, and it counts as long enough
        // ago.
        val lastBoostTime = PrefStore.getLong("key_last_boost_time", 0L)
        val now = System.currentTimeMillis()
        // lower the shown usage only if the last boost was more than five minutes ago
        if (lastBoostTime == 0L || now > lastBoostTime + 300000) {
            val usage = getMemoryUsagePercent()
            // The reduced figure is written into the card at once, before the clean page opens,
            // and it is only a display value.
            val reduced = usage - RandomUtils.randomInRange(20, 6)
            val boostStr = StringResolver.getString(
                StringResources3.home_function_boost_summary,
                reduced,
                "%"
            )
            val tvBoost = holder.itemView.findViewById<TextView>(ResourceIds.tv_oneKeyContent)
            tvBoost.text = highlightTail(boostStr)
        }
        // The same key read above is handed to CleanRouter along with the boost route and titles.
        CleanRouter.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_boost_time",
            "/boost/boost",
            StringResources3.boost_title,
            StringResources3.boost_result_clean_title,
            StringResources3.boost_result_clean_summary,
            1
        )
    }

    private fun startCoolDown() {
        Analytics.getInstance().trackClick("cooldown_btn", "main_page")
        CleanRouter.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_cool_down_time",
            "/cool_down/cool_down",
            StringResources3.cooldown_title,
            StringResources3.cool_down_result_clean_title,
            StringResources3.cool_down_result_clean_summary,
            3
        )
    }

    fun startShortVideoClean() {
        Analytics.getInstance().trackClick("short_video_btn", "main_page")
        val title: Int
        val resultTitle: Int
        // The flag picks the ticktock-specific title and result title; the summary resource is the
        // same either way.
        if (FlagHolder.flag) {
            title = StringResources3.short_video_title_ticktock
            resultTitle = StringResources3.short_video_result_clean_title_ticktock
        } else {
            title = StringResources3.short_video_title
            resultTitle = StringResources3.short_video_result_clean_title
        }
        CleanRouter.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_short_video_clean_time",
            "/short_video/scan",
            title,
            resultTitle,
            StringResources3.short_video_result_clean_summary,
            6
        )
    }

    private fun startVirusScan() {
        Analytics.getInstance().trackClick("virus_btn", "main_page")
        // Unlike the other cards, the virus scan opens its route directly through
        // ActivityNavigator with a source bundle rather than through CleanRouter.
        ActivityNavigator.startActivity(
            AppContext2.getContext(),
            BaseTrackActivity.createSourceBundle("main_page", "main_clean_card"),
            "/antivirus/scan"
        )
    }

    fun startWxClean() {
        Analytics.getInstance().trackClick("wx_clean_btn", "main_page")
        CleanRouter.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_wx_clean_time",
            "/wxclean/scan",
            StringResources3.wx_clean_title,
            StringResources3.wxclean_result_clean_title,
            StringResources3.wxclean_result_clean_summary,
            4
        )
    }

    fun startPowerSave() {
        Analytics.getInstance().trackClick("power_save_btn", "main_page")
        CleanRouter.openCleanPage(
            "main_page",
            "main_clean_card",
            "key_last_save_power_time",
            "/save_power/save_power",
            StringResources3.powersave_title,
            StringResources3.save_power_result_clean_title,
            StringResources3.save_power_result_clean_summary,
            7
        )
    }

    // colours highlightLen characters in red, starting after the first five
    private fun highlightRange(str: String, highlightLen: Int): CharSequence {
        // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE and -65536 is opaque red; setSpan throws if
        // highlightLen + 5 exceeds the string length.
        val spannable = SpannableString(str)
        spannable.setSpan(ForegroundColorSpan(-65536), 5, highlightLen + 5, 17)
        return spannable
    }

    // colours everything after the first five characters in red
    private fun highlightTail(str: String): CharSequence {
        val spannable = SpannableString(str)
        spannable.setSpan(ForegroundColorSpan(-65536), 5, str.length, 17)
        return spannable
    }

    /**
     * Colours the first highlightLen characters in red.
     */
    private fun highlightPrefix(str: String, highlightLen: Int): CharSequence {
        val spannable = SpannableString(str)
        spannable.setSpan(ForegroundColorSpan(-65536), 0, highlightLen, 17)
        return spannable
    }

    private fun getMemoryUsagePercent(): Int {
        val total = AppContext2.getTotalMemory()
        val available = AppContext2.getAvailableMemory()
        // Used memory as a truncated percentage of total, e.g. total 8000 and available 2000 give
        // 6000 / 8000 * 100 = 75.
        return ((total.toFloat() - available * 1.0f) / total.toFloat() * 100.0f).toInt()
    }

    private fun randomCoolDownTemp(): String {
        val random = Random()
        // nextFloat is in [0, 1), so the value is in [1, 3), and cutting to three characters keeps
        // one decimal, e.g. 2.4731 becomes "2.4".
        val tempStr = ((random.nextFloat() * 2.0f) + 1.0f).toString()
        return tempStr.substring(0, 3)
    }
}
