/*
 * Makes a view click act like the optimization screen's back action by calling the activity's
 * onBackPressed.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_optimization.OptimizationMainActivity;

/**
 * 返回按钮点击监听器
 */
public class OptimizationBackClickListener implements View.OnClickListener {
    public final OptimizationMainActivity activity;

    public OptimizationBackClickListener(OptimizationMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
