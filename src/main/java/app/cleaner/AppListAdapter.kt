/*
 * Shows a mutable list of ProcessInfo entries as rows of app icon and app name, inflated from
 * layout_opt_app_item, and lets callers drop a row by its position.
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
 * [RecyclerView.Adapter] that can display a [ProcessInfo].
 */
internal class AppListAdapter(
    val context: Context,
    val dataSet: MutableList<ProcessInfo>
) : RecyclerView.Adapter<AppListAdapter.AppViewHolder>() {

    /**
     * Looks up the icon and name views once per inflated row so that each bind reuses them; the
     * casts require both ids to exist in the row layout.
     */
    class AppViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById<View>(R.id.iv_app_icon) as ImageView
        val name: TextView = itemView.findViewById<View>(R.id.tv_app_name) as TextView
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val cleanableFile = dataSet[position]
        holder.name.setText(cleanableFile.getAppName())
        holder.icon.setImageBitmap(cleanableFile.getIcon())
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * Removes the entry from the shared dataSet before notifying, so the count RecyclerView reads
     * matches the list; the size check only skips an empty list, and an index out of range still
     * throws from removeAt.
     */
    fun remove(i: Int) {
        if (dataSet.size > 0) {
            dataSet.removeAt(i)
            notifyItemRemoved(i)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_opt_app_item, parent, false)
        return AppViewHolder(view)
    }
}
