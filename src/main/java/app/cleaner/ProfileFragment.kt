/*
 * Fills the profile screen with device facts and wires its buttons to other screens. onViewCreated
 * writes the brand and model, app count, battery level, RAM use and a day count into text views,
 * puts placeholder text in the CPU field, and then starts a background thread. On that thread,
 * fetchCpuTemperature reads the temperature and posts the text back to the main thread. Click
 * handlers live in the companion object and get the fragment or view passed in; the feature
 * buttons give a preference key, route, strings and an integer code to CleanRouter.openCleanPage
 * under the source pair main_page and main_my.
 */
package app.cleaner

import android.annotation.SuppressLint
import android.os.BatteryManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * Profile tab fragment.
 */
internal class ProfileFragment : BaseFragment() {

    companion object {
        fun openFeedback(fragment: ProfileFragment, view: View) {
            ActivityNavigator.startActivity(
                fragment.context,
                BaseTrackActivity.createSourceBundle("main_page", "main_my"),
                "/home/feedback"
            )
        }

        fun openSettings(fragment: ProfileFragment, view: View) {
            ActivityNavigator.startActivity(
                fragment.context,
                BaseTrackActivity.createSourceBundle("main_page", "main_my"),
                "/home/setting"
            )
        }

        /**
         * Boost, cool-down and save-power pass codes 1, 3 and 7, the same codes ToolsAdapter sends
         * for these routes.
         */
        fun onBoostClick(view: View) {
            CleanRouter.openCleanPage(
                "main_page", "main_my",
                "key_last_boost_time", "/boost/boost",
                StringResources3.boost_title,
                StringResources3.boost_result_clean_title,
                StringResources3.boost_result_clean_summary,
                1
            )
        }

        fun onCoolDownClick(view: View) {
            CleanRouter.openCleanPage(
                "main_page", "main_my",
                "key_last_cool_down_time", "/cool_down/cool_down",
                StringResources3.cooldown_title,
                StringResources3.cool_down_result_clean_title,
                StringResources3.cool_down_result_clean_summary,
                3
            )
        }

        fun onSavePowerClick(view: View) {
            CleanRouter.openCleanPage(
                "main_page", "main_my",
                "key_last_save_power_time", "/save_power/save_power",
                StringResources3.powersave_title,
                StringResources3.save_power_result_clean_title,
                StringResources3.save_power_result_clean_summary,
                7
            )
        }

        /**
         * Goes through CleanLauncher rather than CleanRouter, passes the literal string "null" as
         * the preference key, and uses the title again as the result title.
         */
        fun onAppUninstallClick(view: View) {
            val title = StringResources3.app_uninstall_title
            val summary = StringResources3.app_uninstall_summary
            val context = view.context
            CleanLauncher.launch(
                "main_page", "main_my", "null", "/app/uninstall",
                title, title, summary, context
            )
        }

        /**
         * Runs on the thread that loadCpuTemperature starts, so the read happens off the main
         * thread and only the view update is posted to the main looper.
         */
        private fun fetchCpuTemperature(fragment: ProfileFragment) {
            val percentCPUTemp = AdItemSource.readCpuTemperature()
            Handler(Looper.getMainLooper()).post {
                val activity = fragment.activity
                // A finished activity skips the update; a null activity does not, and a missing
                // view then leaves the text unwritten.
                if (activity != null && activity.isFinishing) return@post
                // Appends the Celsius degree sign; the safe cast and safe calls skip the write if
                // the view or the text view is gone.
                val text = percentCPUTemp.toString()
                (fragment.getView()?.findViewById<View>(ResourceIds.profile_cpu_content) as? TextView)?.text =
                    text + "\u2103"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each lookup below ends in a non-null cast, so every listed id must exist in
        // fragment_profile with the cast type.
        super.onViewCreated(view, savedInstanceState)
        (getView()?.findViewById<View>(ResourceIds.profile_my_phone) as TextView).text =
            AppInfo3.getBrand() + "  " + AppInfo3.getModel()
        (getView()?.findViewById<View>(ResourceIds.profile_app_size_content) as TextView).text =
            AppContext2.getAppList().size.toString()
        (getView()?.findViewById<View>(ResourceIds.profile_electricity_content) as TextView).text =
            getBatteryLevel().toString() + "%"
        (getView()?.findViewById<View>(ResourceIds.profile_ram_content) as TextView).text =
            getRamUsagePercent().toString() + "%"
        (getView()?.findViewById<View>(ResourceIds.profile_cpu_content) as TextView).text = "获取中"
        // Started only after the placeholder is written, so the placeholder cannot overwrite the
        // posted temperature.
        loadCpuTemperature()
        // Days are counted from 1: the absolute elapsed value plus one, so a result of 0 shows 1天
        // and a result of 4 shows 5天.
        val elapsed = Math.abs(
            RateLimiter.elapsed(
                ActivationInfo.instance.getLaunchTime(),
                86400000
            )
        ) + 1L
        val planetText = getView()?.findViewById<View>(ResourceIds.profile_day_planet) as TextView
        planetText.text = elapsed.toString() + "天"
        (getView()?.findViewById<View>(ResourceIds.profile_btn_problem) as RelativeLayout).setOnClickListener {
            openFeedback(this, it)
        }
        (getView()?.findViewById<View>(ResourceIds.profile_btn_setting) as RelativeLayout).setOnClickListener {
            openSettings(this, it)
        }
        (getView()?.findViewById<View>(ResourceIds.profile_cooldown_view) as LinearLayout).setOnClickListener {
            onCoolDownClick(it)
        }
        (getView()?.findViewById<View>(ResourceIds.profile_boost_view) as LinearLayout).setOnClickListener {
            onBoostClick(it)
        }
        (getView()?.findViewById<View>(ResourceIds.profile_power_view) as LinearLayout).setOnClickListener {
            onSavePowerClick(it)
        }
        (getView()?.findViewById<View>(ResourceIds.profile_app_install_view) as LinearLayout).setOnClickListener {
            onAppUninstallClick(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_profile
    }

    fun getBatteryLevel(): Int {
        return try {
            // Reads integer property 4 from the BatteryManager service; any exception, including a
            // failed cast, is printed and reported as 0.
            val manager = SdkContext.getContext().getSystemService("batterymanager")
            (manager as BatteryManager).getIntProperty(4)
        } catch (exception: Exception) {
            exception.printStackTrace()
            0
        }
    }

    fun getRamUsagePercent(): Int {
        val totalMemory = AppContext2.getTotalMemory()
        val availableMemory = AppContext2.getAvailableMemory()
        // Used share of total memory, cut down to an Int: a total of 8000 and 2000 available give
        // (8000 - 2000) / 8000 * 100 = 75; if both are zero, the NaN result converts to 0.
        return ((totalMemory.toFloat() - 1.0f * availableMemory) / totalMemory * 100.0f).toInt()
    }

    fun loadCpuTemperature() {
        // Each call starts a new thread, and each thread posts its own update when it finishes.
        Thread { fetchCpuTemperature(this) }.start()
    }
}
