/*
 * Renders the tools grid from tool_item_space_opt and sends each of its eight buttons to a screen,
 * tagging every launch with the source pair main_page and main_tools. Optimization, cool-down,
 * save-power and boost go through CleanLauncher with a preference key, route, strings and an
 * integer code. Antivirus opens its route directly. The wx, garbage and short-video buttons first
 * ask for storage permission, and the click goes on in a handler that holds the clicked view.
 */
package app.cleaner

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter for the tools list.
 */
internal class ToolsAdapter(data: ToolModel) : BaseMultiTypeItem<ToolModel, RecyclerView.ViewHolder>(data) {
    companion object {
        /**
         * Passes a null summary and code 2, unlike the other CleanLauncher calls here, which pass
         * a summary and codes 3, 7 and 1.
         */
        fun onOptimizationClick(view: View) {
            val title = StringResources3.optimization_title
            val resultTitle = StringResources3.optimazation_result_clean_title
            val context = view.context
            CleanLauncher.launch(
                "main_page", "main_tools",
                "key_last_optimization_time", "/optimization/optimization",
                title, resultTitle, null, context, 2
            )
        }

        /**
         * Opens the antivirus route with only the source bundle: no CleanLauncher call and no
         * preference key.
         */
        fun onAntivirusClick(view: View) {
            ActivityNavigator.startActivity(
                view.context,
                BaseTrackActivity.createSourceBundle("main_page", "main_tools"),
                "/antivirus/scan"
            )
        }

        /**
         * Casts the view's context to Activity, so the list must be shown with an Activity
         * context; the handler is given the clicked view.
         */
        fun onWxClick(view: View) {
            PermissionHelper.requestStoragePermission(
                view.context as Activity, WxCleanClickHandler(view), "main_page", "main_tools"
            )
        }

        fun onGarbageClick(view: View) {
            PermissionHelper.requestStoragePermission(
                view.context as Activity, GarbageCleanClickHandler(view), "main_page", "main_tools"
            )
        }

        /**
         * Same route, key and code 3 as ProfileFragment's cool-down, but launched through
         * CleanLauncher with main_tools as the source.
         */
        fun onCoolDownClick(view: View) {
            val title = StringResources3.cooldown_title
            val resultTitle = StringResources3.cool_down_result_clean_title
            val summary = StringResources3.cool_down_result_clean_summary
            val context = view.context
            CleanLauncher.launch(
                "main_page", "main_tools",
                "key_last_cool_down_time", "/cool_down/cool_down",
                title, resultTitle, summary, context, 3
            )
        }

        fun onPowerClick(view: View) {
            val title = StringResources3.powersave_title
            val resultTitle = StringResources3.save_power_result_clean_title
            val summary = StringResources3.save_power_result_clean_summary
            val context = view.context
            CleanLauncher.launch(
                "main_page", "main_tools",
                "key_last_save_power_time", "/save_power/save_power",
                title, resultTitle, summary, context, 7
            )
        }

        fun onBoostClick(view: View) {
            val title = StringResources3.boost_title
            val resultTitle = StringResources3.boost_result_clean_title
            val summary = StringResources3.boost_result_clean_summary
            val context = view.context
            CleanLauncher.launch(
                "main_page", "main_tools",
                "key_last_boost_time", "/boost/boost",
                title, resultTitle, summary, context, 1
            )
        }

        /**
         * Asks for storage permission in the same way as the wx and garbage buttons, with
         * ShortVideoToolListener holding the view.
         */
        fun onShortVideoClick(view: View) {
            PermissionHelper.requestStoragePermission(
                view.context as Activity, ShortVideoToolListener(view), "main_page", "main_tools"
            )
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.tool_item_space_opt
    }

    /**
     * Every bind sets a new listener on each of the eight buttons, replacing any set before; the
     * position is not used, so every bound item behaves the same.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<LinearLayout>(ResourceIds.tool_group_btn_optim).setOnClickListener {
            onOptimizationClick(it)
        }
        holder.itemView.findViewById<LinearLayout>(ResourceIds.tool_group_btn_virus).setOnClickListener {
            onAntivirusClick(it)
        }
        holder.itemView.findViewById<LinearLayout>(ResourceIds.tool_group_btn_garbage).setOnClickListener {
            onGarbageClick(it)
        }
        holder.itemView.findViewById<LinearLayout>(ResourceIds.tool_group_btn_wx).setOnClickListener {
            onWxClick(it)
        }
        holder.itemView.findViewById<LinearLayout>(ResourceIds.tool_group_btn_cool).setOnClickListener {
            onCoolDownClick(it)
        }
        holder.itemView.findViewById<LinearLayout>(ResourceIds.tool_group_btn_power).setOnClickListener {
            onPowerClick(it)
        }
        holder.itemView.findViewById<LinearLayout>(ResourceIds.tool_group_btn_boost).setOnClickListener {
            onBoostClick(it)
        }
        holder.itemView.findViewById<LinearLayout>(ResourceIds.tool_group_btn_short_video).setOnClickListener {
            onShortVideoClick(it)
        }
    }
}
