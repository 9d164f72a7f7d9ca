/*
 * Routes child-view clicks inside the virus detail page's list rows to the activity's static
 * handleItemChildClick, passing the adapter, clicked view and row position unchanged.
 */
package app.cleaner;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.cleaner.biz_virus.VirusDetailActivity;

public class VirusDetailItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VirusDetailActivity activity;

    public VirusDetailItemChildClickListener(VirusDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VirusDetailActivity.handleItemChildClick(activity, adapter, view, position);
    }
}
