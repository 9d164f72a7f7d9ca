/*
 * Binds one file row in a multi-type list, showing its icon, name, last-modified time and size,
 * with a check box mirroring the model's isChecked flag. Toggling the box flips that flag and then
 * asks the parent to recompute its group state, and tapping the row opens the file only below API
 * 30.
 */
package app.cleaner

import android.os.Build

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.text.SimpleDateFormat

class FileDetailItem(val fileInfo: FileDetailModel) : CleanItemProvider {

    /**
     * Type 2 marks file rows, apart from the header (0) and group (1) items in the same adapter.
     */
    override fun getItemType(): Int = 2

    override fun convert(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        FileUtils2.setFileIcon(holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_file_icon), fileInfo.file.path)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_file_title).text = fileInfo.file.name
        // A new SimpleDateFormat is built on every bind, using the device default locale.
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_file_summary).text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(fileInfo.file.lastModified())
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable).text = AppContext2.formatSizeText(fileInfo.file.length(), true) + "  "
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable).isChecked = fileInfo.isChecked
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_file_checkable).setOnClickListener { view ->
            val cb = view as AppCompatCheckedTextView
            // The new state comes from the model, not the view, so a recycled view showing a stale
            // check still toggles the right value.
            val newChecked = !fileInfo.isChecked
            cb.isChecked = newChecked
            fileInfo.isChecked = newChecked
            // Runs after the model flag changes, so the parent's recount sees the new value.
            fileInfo.parent.refreshCheckState()
        }
        holder.itemView.setOnClickListener {
            // On API 30 and later a tap on the row does nothing.
            if (Build.VERSION.SDK_INT < 30) {
                AppContext2.openFile(AppContext2.getContext(), fileInfo.file.path)
            }
        }
    }
}
