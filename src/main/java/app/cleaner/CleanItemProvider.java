/*
 * Contract for rows of a multi-type list. Each row reports its item type through MultiItemEntity
 * and binds itself to a holder in convert.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface CleanItemProvider extends MultiItemEntity {
    void convert(BaseViewHolder holder, BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> adapter);
}
