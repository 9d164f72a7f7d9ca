/*
 * Animator callback that, when an animation ends, marks the clean activity active and finishes its
 * clean task only if the activity then reports it is ready to finish.
 */
package app.cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.daldedex.cleaner.biz_garbage.ScenesGarbageCleanActivity;

public final class CleanAnimationEndListener extends AnimatorListenerAdapter {
  public final ScenesGarbageCleanActivity activity;

  public CleanAnimationEndListener(ScenesGarbageCleanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    ScenesGarbageCleanActivity.setActive(this.activity,true);
    if (ScenesGarbageCleanActivity.isFinishReady(activity)) {
      ScenesGarbageCleanActivity.finishCleanTask(activity);
    }
  }
}
