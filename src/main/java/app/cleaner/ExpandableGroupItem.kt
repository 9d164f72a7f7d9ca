/*
 * Draws and handles one top-level group row in an expandable list, built from a
 * VideoDetailGroupModel whose checked flag and selected size it keeps in step with its children.
 * The first sub item must be a VideoDetailGridProvider; its models are read to total the checked
 * children's sizes. convert stores the holder and adapter it was given, and updateSelection uses
 * them later, so updateSelection does nothing until convert has run at least once. Clicking the
 * row expands or collapses it, and clicking the group checkbox pushes its new state down to every
 * child.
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

class ExpandableGroupItem(
    val data: VideoDetailGroupModel
) : AbstractExpandableItem<MultiItemEntity>(), CleanItemProvider {

    /**
     * isExpanded comes from AbstractExpandableItem, so a collapsed group is expanded and an
     * expanded one collapsed, at the holder's current adapter position.
     */
    private fun toggleExpand(
        holder: BaseViewHolder,
        adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
    ) {
        val pos = holder.adapterPosition
        if (isExpanded) {
            adapter.collapse(pos)
        } else {
            adapter.expand(pos)
        }
    }

    /**
     * Both are cached from the most recent convert, so a recycled holder may since have been bound
     * to another item.
     */
    private var holder: BaseViewHolder? = null
    private var adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>? = null

    fun updateSelection() {
        val h = holder ?: return
        val a = adapter ?: return

        // Assumes the first child is always a VideoDetailGridProvider; any other child type
        // throws ClassCastException.
        val provider = getSubItem(0) as VideoDetailGridProvider
        // An empty model list leaves isAll true and selected 0. With checked children of 100 and
        // 200 and one unchecked child, isAll ends false and selected 300.
        var isAll = true
        var selected = 0L
        for (selectProvider in provider.model.models) {
            if (selectProvider.item.isChecked) {
                selected += selectProvider.item.size
            } else {
                isAll = false
            }
        }
        data.isChecked = isAll
        data.size = selected
        // The size and state are stored either way, but the views are updated only if the cached
        // holder still shows this group; the header count is subtracted to turn the adapter
        // position into a data index.
        if (a.getItem(h.adapterPosition - a.headerLayoutCount) !== this) return
        h.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).isChecked = isAll
        h.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = getCheckStateText()
    }

    override fun convert(
        holder: BaseViewHolder,
        adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
    ) {
        this.holder = holder
        this.adapter = adapter
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_group_title).text = data.title
        holder.itemView.setOnClickListener {
            toggleExpand(holder, adapter)
        }
        updateArrow(holder)
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).isChecked = data.isChecked
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = getCheckStateText()
        // Checking adds up every child's size, while unchecking leaves the total at 0;
        // refreshCheckState lets each child redraw its own check state.
        holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).setOnClickListener {
            val isChecked = !(it as AppCompatCheckedTextView).isChecked
            it.isChecked = isChecked
            data.isChecked = isChecked
            val provider = this.getSubItem(0) as VideoDetailGridProvider
            var selected = 0L
            for (selectProvider in provider.model.models) {
                selectProvider.item.isChecked = isChecked
                if (isChecked) {
                    selected += selectProvider.item.size
                }
                selectProvider.refreshCheckState()
            }
            data.size = selected
            holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group).text = getCheckStateText()
        }
    }

    /**
     * The label is the string resource filled with the formatted size followed by two spaces.
     */
    private fun getCheckStateText(): String {
        return StringResolver.getString(
            R.string.wx_clean_detail_group_check_state,
            "${AppContext2.formatFileSize(data.size, true)}  "
        )
    }

    private fun updateArrow(holder: BaseViewHolder) {
        // An expanded group animates the arrow from 0 to 180 degrees, and a collapsed one from 180
        // to 90, over 300 ms.
        val animator = if (isExpanded) {
            ObjectAnimator.ofFloat(
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_group_arrow),
                "rotation",
                0f,
                180f
            )
        } else {
            ObjectAnimator.ofFloat(
                holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_group_arrow),
                "rotation",
                180f,
                90f
            )
        }
        animator.duration = 300
        animator.start()
    }

    /**
     * Type 1 and level 0 mark this as a top-level group row for the multi-item adapter.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun getLevel(): Int {
        return 0
    }
}
