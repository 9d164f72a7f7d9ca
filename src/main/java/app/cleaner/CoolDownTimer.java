/*
 * Counts down over a caller-given duration and writes the progress into the summary of a
 * CoolDownResultActivity. Each tick fills a formatted string resource with the whole seconds left,
 * and the end sets a separate finish string, both resolved through the application context.
 */
package app.cleaner;

import android.os.CountDownTimer;

import com.daldedex.cleaner.pub.ui.result.CoolDownResultActivity;

public class CoolDownTimer extends CountDownTimer {
    public final CoolDownResultActivity activity;

    public CoolDownTimer(CoolDownResultActivity activity, long totalTimeInMillis, long countDownInterval) {
        super(totalTimeInMillis, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.setSummary(AppContext.getContext().getString(StringResources3.cool_down_result_clean_finish));
    }

    /**
     * Shows the remaining seconds in the summary.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder summary = new StringBuilder();
        // Integer division truncates, so 2999 ms left shows as 2, and a tick with under one second
        // left shows 0.
        summary.append(millisUntilFinished / 1000);
        activity.setSummary(AppContext.getContext().getString(StringResources3.cool_down_result_clean_summary_new, summary.toString()));
    }
}
