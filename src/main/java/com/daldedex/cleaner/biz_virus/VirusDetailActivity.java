package com.daldedex.cleaner.biz_virus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daldedex.cleaner.biz_virus.adapter.VirusResultAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.cleaner.BackClickListener;
import app.cleaner.BaseTrackActivity;
import app.cleaner.DialogManager;
import app.cleaner.R;
import app.cleaner.VirusConfirmDialog;
import app.cleaner.VirusDetailClickListener;
import app.cleaner.VirusDetailItemChildClickListener;
import app.cleaner.VirusDialogListener;
import app.cleaner.VirusItem;
import app.cleaner.VirusRemoveItemCallback;

/**
 * Lists the risks the scan found ("virus_data"). Each row can be ignored (removed after a
 * confirmation); the fix button hands the remaining risks to VirusTransitionActivity, which fixes
 * them and opens the result page.
 */
public class VirusDetailActivity extends BaseTrackActivity {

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
     * Set when the transition page is started, so a second tap cannot start it again.
     */
    public boolean navigated = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_detail);
        titleView = findViewById(R.id.tv_title);
        riskNumView = findViewById(R.id.tv_virus_risk_num);
        recyclerView = findViewById(R.id.rv_virus_risk_list);
        cleanButton = findViewById(R.id.btn_virus_fix);
        titleView.setText(getString(R.string.virus_title));
        findViewById(R.id.title_layout).setOnClickListener(new BackClickListener(this));
        // readVirusData never returns null, and the adapter gets this same list, so rows it
        // removes leave virusList too.
        virusList = readVirusData(getIntent());
        adapter = new VirusResultAdapter(this, virusList);
        adapter.setOnItemChildClickListener(new VirusDetailItemChildClickListener(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        riskNumView.setText(virusList.size() + "个风险");
        // An intent without risks shows a count of 0 and a disabled fix button.
        cleanButton.setEnabled(virusList.size() > 0);
        cleanButton.setOnClickListener(new VirusDetailClickListener(this));
    }

    /**
     * The scan's items, or an empty list when the extra is missing or of another type.
     */
    @SuppressWarnings("unchecked")
    public static List<VirusItem> readVirusData(Intent intent) {
        List<VirusItem> items = new ArrayList<>();
        // A missing extra comes back as null and fails the instanceof test, so the list is then
        // empty. Entries of other types are dropped here instead of failing with a cast error
        // later.
        Serializable data = intent.getSerializableExtra("virus_data");
        if (data instanceof List) {
            for (Object item : (List<Object>) data) {
                if (item instanceof VirusItem) {
                    items.add((VirusItem) item);
                }
            }
        }
        return items;
    }

    /**
     * Leaving with risks still listed asks first; the dialog's cancel button leaves, its clean
     * button stays.
     */
    @Override
    public void onBackPressed() {
        if (virusList.isEmpty()) {
            super.onBackPressed();
            return;
        }
        VirusConfirmDialog dialog = new VirusConfirmDialog(this,
                getString(R.string.virus_detail_exit_content, virusList.size()),
                getString(R.string.virus_detail_exit_stay), getString(R.string.virus_detail_exit_leave));
        dialog.setCallback(new VirusDialogListener(this, dialog));
        DialogManager.showSafely(dialog);
    }

    /**
     * Hands the risks still listed to the transition page, which fixes them.
     */
    public static void openTransitionFrom(VirusDetailActivity activity) {
        // Returns without navigating if the transition page was already started, the page is
        // closing, or no risk is left to fix.
        if (activity.navigated || activity.isFinishing() || activity.virusList.isEmpty()) {
            return;
        }
        activity.navigated = true;
        Intent intent = new Intent(activity, VirusTransitionActivity.class);
        Bundle bundle = new Bundle();
        // A copy is sent, so later changes to the adapter's list do not alter the extra.
        bundle.putSerializable("virus_data", new ArrayList<>(activity.virusList));
        bundle.putInt("args_open_type_i", activity.getOpenType());
        intent.putExtra("FROM_SOURCE", activity.getPageName());
        intent.putExtra("ROOT_FROM_SOURCE", activity.getRootFromSource());
        intent.putExtras(bundle);
        activity.startActivity(intent);
        // Closing here means going back from the transition page does not return to this list.
        activity.finish();
    }

    /**
     * The ignore button of a row asks before the row is removed.
     */
    public static void handleItemChildClick(VirusDetailActivity activity, BaseQuickAdapter adapter, View view, int position) {
        // Only the ignore button acts; clicks on other child views are dropped.
        if (view.getId() != R.id.btn_ignore_protect) {
            return;
        }
        VirusConfirmDialog dialog = new VirusConfirmDialog(activity,
                activity.getString(R.string.virus_ignore_content),
                activity.getString(R.string.virus_ignore_confirm), activity.getString(R.string.virus_ignore_cancel));
        // The position is taken at click time; the callback removes the row at that index.
        dialog.setCallback(new VirusRemoveItemCallback(activity, dialog, adapter, position));
        DialogManager.showSafely(dialog);
    }

    public static TextView getRiskNumView(VirusDetailActivity activity) {
        return activity.riskNumView;
    }

    public static List<VirusItem> getVirusList(VirusDetailActivity activity) {
        return activity.virusList;
    }

    public static TextView getCleanButton(VirusDetailActivity activity) {
        return activity.cleanButton;
    }

    @Override
    public String getPageName() {
        return "virus_detail_page";
    }
}
