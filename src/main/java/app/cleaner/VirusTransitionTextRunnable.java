/*
 * Shows the protection steps one at a time. Each run with the current index inside the virus list
 * sets the detail text to a fixed prefix plus that item's type description, advances the index,
 * and posts the next-item runnable one second later.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusTransitionScenesActivity;

public class VirusTransitionTextRunnable implements Runnable {
    public final VirusTransitionScenesActivity activity;

    public VirusTransitionTextRunnable(VirusTransitionScenesActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        // With three items, runs at index 0, 1 and 2 each show a line and post again; at index 3
        // nothing is shown and this runnable posts nothing further. Each item in range needs a
        // non-null type.
        if (VirusTransitionScenesActivity.getVirusList(activity).size() > VirusTransitionScenesActivity.getCurrentIndex(activity)) {
            VirusTransitionScenesActivity.getDetailText(activity).setText("正在" + VirusTransitionScenesActivity.getVirusList(activity).get(VirusTransitionScenesActivity.getCurrentIndex(activity)).getType().getDescription());
            VirusTransitionScenesActivity.getAndIncrementIndex(activity);
            VirusTransitionScenesActivity.getHandler(activity).postDelayed(VirusTransitionScenesActivity.getNextItemRunnable(activity), 1000L);
        }
    }
}
