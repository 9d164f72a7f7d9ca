/*
 * Resets the home screen to its first tab when the activity has a presenter, then moves the
 * activity's task to the background instead of finishing it.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_home.MainActivity;

/**
 * 概述：移动activity到后台
 */
public class MoveToBackTask implements Runnable {

    public final MainActivity activity;

    public MoveToBackTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (MainActivity.getPresenter(activity) != null) {
            MainActivity.getPresenter(activity).selectTab(0);
        }
        activity.moveTaskToBack(false);
    }
}
