/*
 * Expandable top-level group row (type 1, level 0) whose subItems are FileDetailItem children.
 * convert binds the title, arrow and group check box, and saves the holder and adapter for
 * refreshCheckState. Toggling the group box pushes the new state down to every child, recomputes
 * selectedSize and rebinds the whole list. A child toggle flows back up through refreshCheckState,
 * which recounts the children. Tapping the arrow or the title expands or collapses the group at
 * its current adapter position.
 */
package app.cleaner

import android.animation.ObjectAnimator

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class WxCleanFileGroupItem(
    val group: GroupInfo
) : AbstractExpandableItem<MultiItemEntity>(), CleanItemProvider {

    /**
     * Saved by convert; refreshCheckState does nothing while either this or adapter is null.
     */
    var holder: BaseViewHolder? = null
    var adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>? = null

    override fun getItemType(): Int = 1
    override fun getLevel(): Int = 0

    override fun convert(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        this.holder = holder
        this.adapter = adapter
        // This runs on every bind, so the arrow turns 0→180 when expanded or 180→90 when collapsed
        // even if nothing changed.
        animateArrow(holder)
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_group_title).text = group.title
        holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_group_arrow).setOnClickListener {
            toggleExpand(holder, adapter)
        }
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_group_title).setOnClickListener {
            toggleExpand(holder, adapter)
        }
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).isChecked = group.isChecked
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = buildCheckText()
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setOnClickListener { view ->
            val cb = view as AppCompatCheckedTextView
            // Here the new state comes from the view, while file rows take it from their model.
            val newChecked = !cb.isChecked
            cb.isChecked = newChecked
            group.isChecked = newChecked
            var selectedSize = 0L
            // Every sub-item is cast to FileDetailItem, and a child of any other type throws
            // ClassCastException.
            subItems.forEach {
                val sub = it as FileDetailItem
                sub.fileInfo.isChecked = newChecked
                // When checking, sizes add up, so files of 100 and 250 bytes give 350. When
                // unchecking, the total stays 0.
                if (newChecked) {
                    selectedSize += sub.fileInfo.file.length()
                }
            }
            group.selectedSize = selectedSize
            holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = buildCheckText()
            // Rebinds every row, so visible child boxes show their new flags.
            adapter.notifyDataSetChanged()
        }
    }

    fun toggleExpand(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        // The position is read at click time, not bind time, so moves since the bind are taken
        // into account.
        val pos = holder.adapterPosition
        if (isExpanded) {
            adapter.collapse(pos)
        } else {
            adapter.expand(pos)
        }
    }

    fun buildCheckText(): String {
        return StringResolver.getString(
            R.string.wx_clean_detail_group_check_state,
            AppContext2.formatSizeText(group.selectedSize, true)
        ) + "  "
    }

    fun animateArrow(holder: BaseViewHolder) {
        val anim = if (isExpanded) {
            ObjectAnimator.ofFloat(holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 0f, 180f)
        } else {
            ObjectAnimator.ofFloat(holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 180f, 90f)
        }
        anim.duration = 300L
        anim.start()
    }

    fun refreshCheckState() {
        val h = holder ?: return
        if (adapter == null) return
        // Because allChecked starts true, a group with no sub-items ends up checked with
        // selectedSize 0.
        var allChecked = true
        var selectedSize = 0L
        subItems.forEach {
            val sub = it as FileDetailItem
            if (sub.fileInfo.isChecked) {
                selectedSize += sub.fileInfo.file.length()
            } else {
                allChecked = false
            }
        }
        group.isChecked = allChecked
        group.selectedSize = selectedSize
        // The saved holder may since have been rebound to another item, so the view is touched
        // only if the adapter item at this position is this group, after subtracting header rows.
        // For example, with one header and adapterPosition 3, getItem(2) must be this. Otherwise
        // only the model is updated.
        if (adapter!!.getItem(h.adapterPosition - adapter!!.headerLayoutCount) !== this) return
        h.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).isChecked = allChecked
        h.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = buildCheckText()
    }
}
