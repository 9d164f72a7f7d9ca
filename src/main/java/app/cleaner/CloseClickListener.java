/*
 * Handles a tap by recording a "close" click on the owning activity and reporting a "page_finish"
 * scene, and only after both reports does it finish that activity.
 */
package app.cleaner;

import android.view.View;

import com.daldedex.cleaner.biz_optimization.OptimizationScenesActivity;

/**
 * 关闭按钮点击监听器
 */
public class CloseClickListener implements View.OnClickListener {
    
    public final OptimizationScenesActivity activity;

    public CloseClickListener(OptimizationScenesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reportClick("close");
        SceneReporter.reportScene("page_finish");
        activity.finish();
    }
}
