/*
 * Binds a mixed list for a voice detail screen: init registers view types 0, 1 and 2 with header,
 * group and file layouts, and convert passes each row and this adapter to that entity's own
 * convert.
 */
package com.daldedex.cleaner.biz_wxclean.adapter.voice


import app.cleaner.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.cleaner.VoiceDetailHeaderProvider
import app.cleaner.WxCleanFileItem
import app.cleaner.VoiceGroupItem

class WxCleanVoiceDetailAdapter(
        list: MutableList<MultiItemEntity>
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(list) {

    override fun convert(holder: BaseViewHolder, entity: MultiItemEntity?) {
        when (holder.itemViewType) {
            // The entity at each position must be non-null and of the class cast for its view
            // type, or the cast throws.
            0 -> (entity as VoiceDetailHeaderProvider).convert(holder, this)
            1 -> (entity as VoiceGroupItem).convert(holder, this)
            2 -> (entity as WxCleanFileItem).convert(holder, this)
        }
    }

    companion object {}

    init {
        addItemType(0, R.layout.item_wx_clean_detail_header)
        addItemType(1, R.layout.item_wx_clean_detail_group)
        addItemType(2, R.layout.item_wx_clean_detail_file)
    }
}
