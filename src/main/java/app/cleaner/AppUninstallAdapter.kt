/*
 * Binds a fixed list of UninstallAppInfo rows to inflated item views, each showing the app's name,
 * icon and version name plus an uninstall button styled from the row's selected flag. Clicks are
 * not handled here: each bind attaches an AppClickListener that holds this adapter, the position
 * and the row, and dataSet and clickCallback are public so other code can reach them.
 */
package app.cleaner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * Adapter over a fixed list of UninstallAppInfo rows, each with a button whose look depends on the row's
 * selected flag.
 */
class AppUninstallAdapter(
    private val context: Context,
    val dataSet: List<UninstallAppInfo>
) : RecyclerView.Adapter<AppUninstallAdapter.AppViewHolder>() {

    /**
     * Null until the owner sets it; the adapter itself only passes itself to AppClickListener.
     */
    var clickCallback: ItemClickCallback? = null

    override fun getItemCount(): Int {
        return dataSet.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_app_uninstall_item, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = dataSet[position]
        holder.appName.text = app.appName
        holder.appIcon.setImageBitmap(app.icon)
        // The view named for install time is given the version name, not a time.
        holder.installTime.text = app.versionName

        // Both branches set all four button properties because a recycled holder keeps whatever
        // the previous row set; a selected row gets a disabled button with the uninstalled
        // background and white text, and an unselected one gets the enabled style with
        // color_00B565 text.
        if (app.selected) {
            holder.uninstallButton.isEnabled = false
            holder.uninstallButton.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_app_uninstalled_btn_bg))
            holder.uninstallButton.text = "已卸载"
            holder.uninstallButton.setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.uninstallButton.isEnabled = true
            holder.uninstallButton.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_app_uninstall_btn_bg))
            holder.uninstallButton.text = "卸载"
            holder.uninstallButton.setTextColor(context.resources.getColor(R.color.color_00B565))
        }

        // A new listener is made on every bind so it carries this row's position and item rather
        // than those of a row the holder showed earlier.
        holder.uninstallButton.setOnClickListener(AppClickListener(this, position, app))
    }

    /**
     * The four views are looked up once, when the holder is created, so binding does not repeat
     * the lookups.
     */
    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val appIcon: ImageView = itemView.findViewById(R.id.iv_app_icon)
        val appName: TextView = itemView.findViewById(R.id.tv_app_name)
        val installTime: TextView = itemView.findViewById(R.id.tv_app_install_time)
        val uninstallButton: TextView = itemView.findViewById(R.id.tv_app_uninstall)
    }

    interface ItemClickCallback {
        fun onItemClick(position: Int, packageName: String)
    }
}
