/*
 * Binds one file row of item type 2 in a multi-type adapter. The row shows a file icon chosen by
 * path, the file name, its last-modified time and a checkable showing its size. Tapping the
 * checkable flips data.isChecked, then asks the parent group to recompute its selection.
 */
package app.cleaner

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import androidx.appcompat.widget.AppCompatImageView
import java.text.SimpleDateFormat

class WxCleanFileItem(data: VoiceDetailModel) : CleanItemProvider {
    val data: VoiceDetailModel = data

    override fun getItemType(): Int {
        return 2
    }

    override fun convert(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        FileUtils2.setFileIcon(holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_file_icon), data.file.path)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_file_title).text = data.file.name
        // A new formatter on each bind, using the default locale and time zone.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_file_summary).text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(data.file.lastModified())
        val sb = StringBuilder(AppContext.formatSize(data.file.length(), true))
        // The two trailing spaces match the text layout used by the group header.
        sb.append("  ")
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable).text = sb.toString()
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable).isChecked = data.isChecked
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable).setOnClickListener { v1: View? ->
            val checkedTextView = v1 as AppCompatCheckedTextView
            // Flips from the model state rather than the view state, so a recycled view cannot
            // push a stale value into data.
            checkedTextView.isChecked = !data.isChecked
            data.isChecked = checkedTextView.isChecked
            data.parent.refreshCheckState()
        }
        // An empty listener: taps on the row itself change nothing; only the checkable toggles
        // selection.
        holder.itemView.setOnClickListener({ v1: View? -> })
    }
}
