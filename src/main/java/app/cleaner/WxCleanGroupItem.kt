/*
 * Expandable header row (level 0, item type 1) for a group whose first sub-item, a
 * VideoGridProvider, holds the selectable children. convert stores the holder and adapter.
 * refreshCheckState needs both: it recomputes the group's checked flag and selected size from the
 * children, then redraws only if that holder still shows this item. The group checkable works the
 * other way: it pushes its state down to every child, resets the size and refreshes the grid.
 */
package app.cleaner

import android.animation.ObjectAnimator
import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

class WxCleanGroupItem(data: ImageDetailGroupModel) : AbstractExpandableItem<MultiItemEntity>(), CleanItemProvider {
    val data: ImageDetailGroupModel = data
    private var viewHolder: BaseViewHolder? = null
    private var adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>? = null
    override fun getLevel(): Int {
        return 0
    }

    override fun getItemType(): Int {
        return 1
    }

    fun toggleExpand(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        val pos = holder.adapterPosition
        if (isExpanded) {
            adapter.collapse(pos)
        } else {
            adapter.expand(pos)
        }
    }

    fun refreshCheckState() {
        // Before the first bind it returns early, and data is not updated either.
        if (viewHolder == null || adapter == null) {
            return
        }
        // Requires sub-item 0 to be a VideoGridProvider.
        val detailItem = getSubItem(0) as VideoGridProvider
        var all = true
        var size = 0L
        // all stays true only if every child is checked, and an empty list gives true with size 0.
        // Example: a checked 10 MB child and an unchecked 5 MB child give all = false and size =
        // 10 MB.
        for (item in detailItem.model.models) {
            if (item.item.isChecked) {
                size += item.item.size
            } else {
                all = false
            }
        }
        data.isChecked = all
        data.size = size
        // Subtracting headerLayoutCount maps the holder position to a data index. The identity
        // check stops a recycled holder from showing this group's state.
        val boundItem = adapter!!.getItem(viewHolder!!.adapterPosition - adapter!!.headerLayoutCount)
        if (boundItem !== this) {
            return
        }
        viewHolder!!.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).isChecked = all
        viewHolder!!.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = checkStateText
    }

    override fun convert(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        viewHolder = holder
        this.adapter = adapter
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_group_title).text = data.title
        holder.itemView.setOnClickListener { v: View? -> toggleExpand(holder, adapter) }
        rotateArrow(holder)

        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).isChecked = data.isChecked
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = checkStateText
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setOnClickListener { v: View? ->
            val checkBox = v as AppCompatCheckedTextView
            // Flips the view's own state, then copies it into the model and every child.
            checkBox.isChecked = !checkBox.isChecked
            data.isChecked = checkBox.isChecked
            val detailItem = getSubItem(0) as VideoGridProvider
            var size = 0L
            for (item in detailItem.model.models) {
                item.item.isChecked = data.isChecked
                // Checking sums every child's size; unchecking leaves size at 0.
                if (data.isChecked) {
                    size += item.item.size
                }
            }
            data.size = size
            holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = checkStateText
            // Redraws the grid so the child checkables show the new state.
            detailItem.refreshAdapter()
        }
    }

    val checkStateText: String
        get() {
            // Puts the formatted selected size into the check-state string and adds two trailing
            // spaces.
            val sb = java.lang.StringBuilder(StringResolver.getString(StringResources3.wx_clean_detail_group_check_state, AppContext.formatSize(data.size, true)))
            sb.append("  ")
            return sb.toString()
        }

    private fun rotateArrow(holder: BaseViewHolder) {
        // Runs on every bind: expanded turns 0 to 180 degrees, collapsed turns 180 to 90, over 300
        // ms.
        val animator = if (isExpanded) ObjectAnimator.ofFloat(holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 0f, 180f)
        else ObjectAnimator.ofFloat(holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_group_arrow), "rotation", 180f, 90f)
        animator.duration = 300
        animator.start()
    }
}
