/*
 * Starts the main virus scan's visuals in one step: it shows the spinner on the leak loading bar,
 * starts the percent animation, then animates item scanning from index 0 in the wrapper layout.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

public class VirusMainRefreshRunnable implements Runnable {
    public final VirusMainActivityNew activity;

    public VirusMainRefreshRunnable(VirusMainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        VirusMainActivityNew.invokeShowSpinner(activity, VirusMainActivityNew.getLeakLoadingBar(activity), activity);
        VirusMainActivityNew.invokeStartPercentAnimation(activity);
        VirusMainActivityNew.invokeAnimateItemScan(activity, 0, VirusMainActivityNew.getWrapperLayout(activity));
    }
}
