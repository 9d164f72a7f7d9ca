/*
 * Routes child-view clicks in the virus detail scene's list rows to the activity's static
 * handleItemChildClick, with the adapter, view and position passed through as received.
 */
package app.cleaner;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.cleaner.biz_virus.VirusDetailScenesActivity;

public class VirusDetailScenesItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VirusDetailScenesActivity activity;

    public VirusDetailScenesItemChildClickListener(VirusDetailScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        VirusDetailScenesActivity.handleItemChildClick(activity, adapter, view, position);
    }
}
