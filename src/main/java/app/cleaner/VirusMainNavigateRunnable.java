/*
 * Leaves the main virus scan page after its animation: it hides the first animation layout, then
 * either opens the detail page with the scan items or finishes with a result when no item is
 * pending. The activity is reached through the owning VirusAnimEndListener.
 */
package app.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusDetailActivity;
import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

import java.io.Serializable;

public class VirusMainNavigateRunnable implements Runnable {
    public final VirusAnimEndListener owner;

    public VirusMainNavigateRunnable(VirusAnimEndListener activity) {
        this.owner = activity;
    }

    @Override
    public void run() {
        // Does nothing once the activity is finishing, so a late run never opens a page from one
        // that is closing.
        if (owner.activity.isFinishing()) {
            return;
        }
        VirusMainActivityNew.getFirstAnimLayout(owner.activity).setVisibility(View.GONE);
        if (VirusMainActivityNew.isAnyItemPending(owner.activity)) {
            Intent intent = new Intent(owner.activity, VirusDetailActivity.class);
            Bundle bundle = new Bundle();
            // The scan items travel as one Serializable extra beside the open type, and the detail
            // page starts before this one finishes.
            bundle.putSerializable("virus_data", (Serializable) VirusMainActivityNew.getScanItems(owner.activity));
            bundle.putInt("args_open_type_i", owner.activity.getOpenType());
            intent.putExtra("FROM_SOURCE", owner.activity.getPageName());
            intent.putExtra("ROOT_FROM_SOURCE", owner.activity.getRootFromSource());
            intent.putExtras(bundle);
            owner.activity.startActivity(intent);
            owner.activity.finish();
        } else {
            VirusMainActivityNew.invokeFinishWithResult(owner.activity);
        }
    }
}
