/*
 * Confirm-dialog callback bound to one adapter position. Cancel dismisses the dialog. Confirm
 * removes that row and refreshes the activity's risk count and clean button.
 */
package app.cleaner;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.cleaner.biz_virus.VirusDetailScenesActivity;

public class RiskRemoveCallback implements VirusConfirmDialog.ConfirmCallback {
    public final VirusDetailScenesActivity activity;
    public final VirusConfirmDialog dialog;
    public final BaseQuickAdapter adapter;
    public final int position;

    public RiskRemoveCallback(VirusDetailScenesActivity activity, VirusConfirmDialog dialog, BaseQuickAdapter adapter, int position) {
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
        // 移除风险回调
        adapter.remove(position);
        // The label shows the virus list size, read after the removal, followed by 个风险. When that
        // size drops below 1, the clean button is disabled. Confirm itself does not dismiss the
        // dialog.
        VirusDetailScenesActivity.getRiskNumView(activity).setText(VirusDetailScenesActivity.getVirusList(activity).size() + "个风险");
        if (VirusDetailScenesActivity.getVirusList(activity).size() < 1) {
            VirusDetailScenesActivity.getCleanButton(activity).setEnabled(false);
        }

    }

    @Override
    public void onDismissed() {

    }
}
