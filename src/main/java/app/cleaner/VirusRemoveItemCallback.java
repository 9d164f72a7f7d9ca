/*
 * Confirm-dialog callback for removing one risk row on the virus detail page: cancelling dismisses
 * the dialog, while confirming removes the row at the stored position and rewrites the risk count.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.cleaner.biz_virus.VirusDetailActivity;

public class VirusRemoveItemCallback implements VirusConfirmDialog.ConfirmCallback {
    public final VirusDetailActivity activity;
    public final VirusConfirmDialog dialog;
    public final BaseQuickAdapter adapter;
    public final int position;

    public VirusRemoveItemCallback(VirusDetailActivity activity, VirusConfirmDialog dialog, BaseQuickAdapter adapter, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm() {
        // The position is fixed when the callback is built, so it must still point at the chosen
        // row when confirm runs.
        adapter.remove(position);
        VirusDetailActivity.getRiskNumView(activity).setText(VirusDetailActivity.getVirusList(activity).size() + "个风险");
        // Once the last row is gone the count reaches 0 and the clean button is disabled.
        if (VirusDetailActivity.getVirusList(activity).size() < 1) {
            VirusDetailActivity.getCleanButton(activity).setEnabled(false);
        }
    }

    @Override
    public void onDismissed() {
    }
}
