/*
 * Posts each received value to the main thread and triggers the activity's ad there only when the
 * value is 103.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

import com.daldedex.cleaner.biz_home.MainActivity;

/**
 * 概述：收到 103 时在主线程通知 MainActivity
 */
public class TabIndexObserver implements Observer<Integer> {

    public final MainActivity activity;

    public TabIndexObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Integer ui) {
        AppContext2.getMainHandler().post(() -> {
            if (ui == 103) {
                 MainActivity.triggerAd(activity);
            }
        });
    }
}
