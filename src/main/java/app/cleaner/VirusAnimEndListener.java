/*
 * Reacts to the end of a scan animation, but only at scan stage 3. It shows the result layout in
 * place of the scanning layout and cancels the progress and line animators. It then calls
 * ScanResultNotifier.notifyFinished and, if the activity has a UI handler, posts a
 * VirusMainNavigateRunnable to it 500 ms later.
 */
package app.cleaner;

import android.animation.Animator;
import android.view.View;

import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

/**
 * 动画监听类
 */
public class VirusAnimEndListener implements Animator.AnimatorListener {
    public final VirusMainActivityNew activity;

    public VirusAnimEndListener(VirusMainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // At any other stage the animation end changes nothing.
        if (VirusMainActivityNew.getScanStage(activity) == 3) {
            VirusMainActivityNew.getRiskResultLayout(activity).setVisibility(View.VISIBLE);// 扫描结果
            VirusMainActivityNew.getRiskScanningLayout(activity).setVisibility(View.INVISIBLE);// 扫描中
            VirusMainActivityNew.getProgressAnimator(activity).cancel();// 进度动画
            VirusMainActivityNew.getProgressAnimator(activity).removeAllUpdateListeners();
            // The line animator may already be null. When it is present, it is cancelled and
            // stripped of update listeners, and the activity's fields for it and its listeners are
            // cleared.
            if (activity.lineAnimator != null) {
                activity.lineAnimator.cancel();
                activity.lineAnimator.removeAllUpdateListeners();
                activity.repeatListener = null;
                activity.heightUpdateListener = null;
                activity.lineAnimator = null;
            }
            ScanResultNotifier.notifyFinished();
            if (VirusMainActivityNew.getUiHandler(activity) != null) {
                VirusMainActivityNew.getUiHandler(activity).postDelayed(new VirusMainNavigateRunnable(this), 500L);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
