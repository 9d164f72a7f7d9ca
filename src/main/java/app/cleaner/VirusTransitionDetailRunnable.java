package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusTransitionActivity;

/**
 * Shows "正在" plus the next item's description, one item per second, on the transition page.
 */
public class VirusTransitionDetailRunnable implements Runnable {
    public final VirusTransitionActivity activity;

    public VirusTransitionDetailRunnable(VirusTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The handler is null once the page is destroyed.
        if (activity.handler == null || activity.virusList.size() <= activity.currentIndex) {
            return;
        }
        // currentIndex moves past the shown item, so each run shows the next one in the list.
        activity.detailText.setText("正在" + activity.virusList.get(activity.currentIndex++).getType().getDescription());
        if (activity.virusList.size() > activity.currentIndex) {
            // The next run is posted only while items remain, so the chain stops after the last
            // item.
            activity.handler.postDelayed(activity.nextItemRunnable, 1000L);
        }
    }
}
