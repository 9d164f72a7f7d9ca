/*
 * Counts down on the virus detail scene, rewriting the given text view on each tick with the
 * formatted button text and moving to the transition page when time runs out.
 */
package app.cleaner;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.daldedex.cleaner.biz_virus.VirusDetailScenesActivity;

public class VirusDetailCountDownTimer extends CountDownTimer {
    public final VirusDetailScenesActivity activity;
    public final TextView textView;

    public VirusDetailCountDownTimer(VirusDetailScenesActivity activity, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Remaining whole seconds, rounded up for display
        long i = (millisUntilFinished / 1000) + 1;
        // Trace: 2500 ms left gives 2 + 1 = 3, and exactly 2000 ms also gives 3; the number is
        // formatted into virus_details_btn.
        textView.setText(StringResolver.getString(R.string.virus_details_btn, i));
    }

    @Override
    public void onFinish() {
        VirusDetailScenesActivity.openTransitionFrom(activity);
    }
}
