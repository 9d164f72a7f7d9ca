/*
 * Binds each VirusItem into a virus_item_list_result row. The item's index is used as a drawable
 * resource id for the icon, and its summary and name become the row's text. Taps on the ignore
 * button go to the adapter's child-click listener.
 */
package com.daldedex.cleaner.biz_virus.adapter;

import app.cleaner.R;
import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.VirusItem;

//病毒扫描结果列表adapter
public class VirusResultAdapter extends BaseQuickAdapter<VirusItem,BaseViewHolder> {
    public Context mContext;
    public List<View> itemViews = new ArrayList<>();

    public VirusResultAdapter(Context context, List<VirusItem> data) {
        super(R.layout.virus_item_list_result,data);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, VirusItem item) {
        helper.setImageDrawable(R.id.img_open_protect, mContext.getResources().getDrawable(item.getIndex()));
        helper.setText(R.id.tv_open_protect, item.getSummary());
        helper.setText(R.id.tv_item_content, item.getName());
        helper.addOnClickListener(R.id.btn_ignore_protect);
        // Appended on every bind, so the list gains one entry per convert call, and a reused row
        // view can appear in it more than once.
        itemViews.add(helper.itemView);
    }
}
