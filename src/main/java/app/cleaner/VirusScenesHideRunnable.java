/*
 * Runs half a second after the scan scene ends. It does nothing once the activity is finishing;
 * otherwise it removes the first animation layout with GONE (8) and opens the detail page.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScenesHideRunnable implements Runnable {
    public final VirusScenesAnimatorListener owner;

    public VirusScenesHideRunnable(VirusScenesAnimatorListener owner) { this.owner = owner; }

    @Override
    public void run() {
        if (owner.activity.isFinishing()) {
            return;
        }
        VirusMainScenesActivity.getFirstAnimLayout(owner.activity).setVisibility(8);
        VirusMainScenesActivity.invokeOpenDetailPage(owner.activity);
    }
}
