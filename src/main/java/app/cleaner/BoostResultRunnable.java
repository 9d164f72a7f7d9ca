/*
 * Finishes a boost run unless the activity is already closing. It picks a performance figure,
 * stores it and the boost time in preferences, and opens the shared result page with a title and
 * summary. It then closes the boost activity and posts a state change.
 */
package app.cleaner;

import android.os.Bundle;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.biz_boost.BoostMainActivity;
import com.daldedex.cleaner.pub.ui.CommonCleanActivity;

public class BoostResultRunnable implements Runnable{
    public final BoostMainActivity.BoostDoneRunnable.BoostDoneAnimationListener listener;
    public BoostResultRunnable(BoostMainActivity.BoostDoneRunnable.BoostDoneAnimationListener boostDoneAnimationListener) {
        this.listener = boostDoneAnimationListener;
    }

    @Override
    public void run() {
        // A finishing activity is left alone, so nothing is stored, opened or posted.
        if (!listener.runnable.activity.isFinishing()) {
            // The activity is reached through the animation listener's runnable, which holds the
            // boost screen.
            int performance = BoostMainActivity.randomInt(listener.runnable.activity,10, 20);
            Bundle bundle = new Bundle();
            PrefsStore.putInt("virus_boost_performance", performance);
            PrefStore.putLong("key_last_boost_time", System.currentTimeMillis());
            bundle.putString("common_clean_arg_nav_title", listener.runnable.activity.getString(R.string.boost_title));
            bundle.putString("common_clean_arg_title", listener.runnable.activity.getString(R.string.boost_result_title));
            // The figure gets a percent sign, so 15 becomes "15%" inside the summary string.
            bundle.putString("common_clean_arg_summary", listener.runnable.activity.getString(R.string.boost_result_summary, performance + "%"));
            bundle.putInt("key_module_type", 1);
            bundle.putInt("args_open_type_i", listener.runnable.activity.getOpenType());
            CommonCleanActivity.Companion.openResultPage(bundle, listener.runnable.activity.getPageName(),listener.runnable.activity.getRootFromSource());
            listener.runnable.activity.finish();
            // Posts 1 on the "key_main_item_state" channel only after the result page is opened
            // and this activity finished.
            LiveEventBus.get("key_main_item_state", Integer.class).post(1);
        }
    }
}
