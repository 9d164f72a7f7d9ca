package com.daldedex.cleaner.biz_virus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.cleaner.biz_virus.adapter.VirusResultAdapter;

import java.util.ArrayList;
import java.util.List;

import app.cleaner.BaseTrackActivity;
import app.cleaner.DialogManager;
import app.cleaner.R;
import app.cleaner.RiskRemoveCallback;
import app.cleaner.VirusConfirmDialog;
import app.cleaner.VirusDetailCountDownTimer;
import app.cleaner.VirusDetailScenesBackListener;
import app.cleaner.VirusDetailScenesClickListener;
import app.cleaner.VirusDetailScenesDialogCallback;
import app.cleaner.VirusDetailScenesItemChildClickListener;
import app.cleaner.VirusItem;

/**
 * The scene flavour of the risk list (opened by VirusMainScenesActivity). The fix button counts
 * down and then fixes on its own through VirusTransitionScenesActivity; once the user opens a
 * dialog the countdown stops and the button waits for a tap.
 */
public class VirusDetailScenesActivity extends BaseTrackActivity {

    /**
     * Length of the fix button's countdown.
     */
    public static final long COUNT_DOWN_MILLIS = 5000L;

    public TextView titleView;
    public TextView riskNumView;
    public TextView cleanButton;
    public RecyclerView recyclerView;
    public VirusResultAdapter adapter;
    /**
     * The adapter's own data list, so a row removed through the adapter leaves this list too.
     */
    public List<VirusItem> virusList = new ArrayList<>();
    /**
     * Null whenever no countdown runs; stopCountDown clears it, so a non-null timer means the
     * automatic fix is still pending.
     */
    public VirusDetailCountDownTimer countDownTimer;
    public boolean navigated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so this page opens without a window animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_detail);
        titleView = findViewById(R.id.tv_title);
        riskNumView = findViewById(R.id.tv_virus_risk_num);
        recyclerView = findViewById(R.id.rv_virus_risk_list);
        cleanButton = findViewById(R.id.btn_virus_fix);
        titleView.setText(getString(R.string.virus_title));
        findViewById(R.id.title_layout).setOnClickListener(new VirusDetailScenesBackListener(this));
        // Uses the same reader as the plain page, with the same empty-list fallback.
        virusList = VirusDetailActivity.readVirusData(getIntent());
        adapter = new VirusResultAdapter(this, virusList);
        adapter.setOnItemChildClickListener(new VirusDetailScenesItemChildClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        riskNumView.setText(virusList.size() + "个风险");
        cleanButton.setEnabled(virusList.size() > 0);
        cleanButton.setOnClickListener(new VirusDetailScenesClickListener(this));
        // With nothing to fix there is no countdown, and the button stays disabled.
        if (!virusList.isEmpty()) {
            // The timer ticks every 1000 ms over COUNT_DOWN_MILLIS, so it ticks five times before
            // it ends. It is handed the button.
            countDownTimer = new VirusDetailCountDownTimer(this, COUNT_DOWN_MILLIS, 1000L, cleanButton);
            countDownTimer.start();
        }
    }

    /**
     * Stops the automatic fix; the button then shows its plain text.
     */
    public final void stopCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // The timer was handed the button, so the label is reset once the countdown stops.
            cleanButton.setText(getString(R.string.virus_fix_btn));
        }
    }

    @Override
    public void onBackPressed() {
        if (virusList.isEmpty()) {
            super.onBackPressed();
            return;
        }
        // Stopped before the dialog shows, so the automatic fix cannot fire while the user
        // decides.
        stopCountDown();
        VirusConfirmDialog dialog = new VirusConfirmDialog(this,
                getString(R.string.virus_detail_exit_content, virusList.size()),
                getString(R.string.virus_detail_exit_stay), getString(R.string.virus_detail_exit_leave));
        dialog.setCallback(new VirusDetailScenesDialogCallback(this, dialog));
        DialogManager.showSafely(dialog);
    }

    /**
     * Hands the risks still listed to the scene transition page, which fixes them. Runs once, from
     * a tap or from the end of the countdown.
     */
    public static void openTransitionFrom(VirusDetailScenesActivity activity) {
        if (activity.navigated || activity.isFinishing() || activity.virusList.isEmpty()) {
            return;
        }
        activity.navigated = true;
        // A tap before the countdown ends cancels it; navigated also blocks a second run if the
        // timer still finishes.
        if (activity.countDownTimer != null) {
            activity.countDownTimer.cancel();
        }
        Intent intent = new Intent(activity, VirusTransitionScenesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("virus_data", new ArrayList<>(activity.virusList));
        bundle.putInt("args_open_type_i", activity.getOpenType());
        intent.putExtra("FROM_SOURCE", activity.getPageName());
        intent.putExtra("ROOT_FROM_SOURCE", activity.getRootFromSource());
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void handleItemChildClick(VirusDetailScenesActivity activity, BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.btn_ignore_protect) {
            return;
        }
        // Any ignore tap ends the automatic fix, even if the dialog is then dismissed without
        // removing the row.
        activity.stopCountDown();
        VirusConfirmDialog dialog = new VirusConfirmDialog(activity,
                activity.getString(R.string.virus_ignore_content),
                activity.getString(R.string.virus_ignore_confirm), activity.getString(R.string.virus_ignore_cancel));
        dialog.setCallback(new RiskRemoveCallback(activity, dialog, adapter, position));
        DialogManager.showSafely(dialog);
    }

    public static TextView getRiskNumView(VirusDetailScenesActivity activity) {
        return activity.riskNumView;
    }

    public static List<VirusItem> getVirusList(VirusDetailScenesActivity activity) {
        return activity.virusList;
    }

    public static TextView getCleanButton(VirusDetailScenesActivity activity) {
        return activity.cleanButton;
    }

    @Override
    public void onDestroy() {
        // A timer still running when the page is destroyed is cancelled, so it does not tick for a
        // dead page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "virus_detail_scenes_page";
    }
}
