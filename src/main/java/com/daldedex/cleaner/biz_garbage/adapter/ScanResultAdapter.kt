package com.daldedex.cleaner.biz_garbage.adapter


import app.cleaner.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.cleaner.CleanItemProvider

class ScanResultAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        // View type 0 is a title row and 1 is a content row. Each item's itemType must be one of
        // these.
        addItemType(0, R.layout.scan_result_title_item)
        addItemType(1, R.layout.scan_result_content_item)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        // Every item must be a CleanItemProvider or this cast throws. Each entity binds its own
        // views.
        val entity = item as CleanItemProvider
        entity.convert(holder, this)
    }

    companion object
}
