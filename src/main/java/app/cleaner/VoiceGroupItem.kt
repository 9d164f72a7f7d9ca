package app.cleaner

import android.animation.ObjectAnimator

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Age group row of the voice page (type 1, level 0); its children are WxCleanFileItem rows. The
 * group box checks or unchecks every child; a child's box makes the group recount.
 */
class VoiceGroupItem(
    val data: VoiceDetailGroupModel
) : AbstractExpandableItem<MultiItemEntity>(), CleanItemProvider {

    /**
     * Kept from the last bind so refreshCheckState can reach the box. Recycling may have given
     * this holder to another row since.
     */
    private var holder: BaseViewHolder? = null
    private var adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>? = null

    override fun getItemType(): Int = 1
    override fun getLevel(): Int = 0

    override fun convert(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        this.holder = holder
        this.adapter = adapter
        holder.itemView.findViewById<AppCompatTextView>(R.id.tv_wx_clean_detail_group_title).text = data.title
        // A tap on the row toggles expansion; the box has its own listener, so a tap on it checks
        // instead.
        holder.itemView.setOnClickListener { toggleExpand(holder, adapter) }
        rotateArrow(holder)
        val checkBox = holder.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group)
        checkBox.isChecked = data.isChecked
        checkBox.text = checkStateText()
        checkBox.setOnClickListener {
            // The tap flips the box by hand, then pushes the same state into the group model and
            // every child.
            val checked = !checkBox.isChecked
            checkBox.isChecked = checked
            data.isChecked = checked
            var size = 0L
            // Every child takes the group's state, so size is either the sum of all child file
            // lengths or 0. A child that is not a WxCleanFileItem makes the cast throw.
            for (sub in subItems) {
                val item = sub as WxCleanFileItem
                item.data.isChecked = checked
                if (checked) {
                    size += item.data.file.length()
                }
            }
            data.size = size
            checkBox.text = checkStateText()
            // The child rows show their boxes from the models, so they are bound again.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Recounts the group from its children after one of them was ticked: checked only when all
     * are, size the sum of the checked files. Does nothing before the row was first bound.
     */
    fun refreshCheckState() {
        // No children counts as checked with size 0, since nothing sets all to false.
        val h = holder ?: return
        var all = true
        var size = 0L
        for (sub in subItems) {
            val item = sub as WxCleanFileItem
            if (item.data.isChecked) {
                size += item.data.file.length()
            } else {
                all = false
            }
        }
        data.isChecked = all
        data.size = size
        val a = adapter ?: return
        // The model is updated either way; the box is touched only while this holder still shows
        // this group.
        if (a.getItem(h.adapterPosition - a.headerLayoutCount) !== this) return
        val checkBox = h.itemView.findViewById<AppCompatCheckedTextView>(R.id.cb_wx_clean_detail_group)
        checkBox.isChecked = all
        checkBox.text = checkStateText()
    }

    private fun toggleExpand(holder: BaseViewHolder, adapter: BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>) {
        val pos = holder.adapterPosition
        if (isExpanded) {
            adapter.collapse(pos)
        } else {
            adapter.expand(pos)
        }
    }

    private fun checkStateText(): String {
        return StringResolver.getString(
            R.string.wx_clean_detail_group_check_state,
            AppContext2.formatFileSize(data.size, true)
        ) + "  "
    }

    private fun rotateArrow(holder: BaseViewHolder) {
        val arrow = holder.itemView.findViewById<AppCompatImageView>(R.id.iv_wx_clean_detail_group_arrow)
        // The arrow animation replays at every bind: 0 to 180 degrees when expanded, 180 to 90
        // when collapsed.
        val animator = if (isExpanded) {
            ObjectAnimator.ofFloat(arrow, "rotation", 0f, 180f)
        } else {
            ObjectAnimator.ofFloat(arrow, "rotation", 180f, 90f)
        }
        animator.duration = 300
        animator.start()
    }
}
