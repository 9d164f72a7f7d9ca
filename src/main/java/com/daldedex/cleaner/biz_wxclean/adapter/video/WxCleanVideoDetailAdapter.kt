/*
 * Binds a mixed list for a video detail screen: init registers view types 0, 1 and 2 with header,
 * group and video-grid layouts, and convert passes each row and this adapter to that entity's own
 * convert.
 */
package com.daldedex.cleaner.biz_wxclean.adapter.video


import app.cleaner.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.cleaner.VideoDetailGridProvider
import app.cleaner.ExpandableGroupItem
import app.cleaner.DataItemRenderer

class WxCleanVideoDetailAdapter(
        list: MutableList<MultiItemEntity>
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    override fun convert(holder: BaseViewHolder, entity: MultiItemEntity?) {
        when (holder.itemViewType) {
            // The entity at each position must be non-null and of the class cast for its view
            // type, or the cast throws.
            0 ->
                (entity as DataItemRenderer).convert(holder, this)
            1 -> (entity as ExpandableGroupItem).convert(holder, this)
            2 -> (entity as VideoDetailGridProvider).convert(holder, this)
        }
    }

    companion object {}

    init {
        addItemType(0, R.layout.item_wx_clean_detail_header)
        addItemType(1, R.layout.item_wx_clean_detail_group)
        addItemType(2, R.layout.item_wx_clean_detail_video_grid)
    }
}
