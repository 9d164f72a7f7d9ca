/*
 * Returns a view to an untransformed state: full alpha, unit scale, no translation or rotation,
 * and the pivot at the measured centre. It also clears the interpolator and start delay on the
 * view's animator.
 */
package app.cleaner;

import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewResetter {
   public static final ViewResetter INSTANCE = new ViewResetter();

   public static final void resetView(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      v.setAlpha(1.0F);
      v.setScaleY(1.0F);
      v.setScaleX(1.0F);
      v.setTranslationY(0.0F);
      v.setTranslationX(0.0F);
      v.setRotation(0.0F);
      v.setRotationY(0.0F);
      v.setRotationX(0.0F);
      // Uses the measured size, so a view that has not been measured yet gets a pivot of 0, 0.
      v.setPivotY(v.getMeasuredHeight() / 2.0F);
      v.setPivotX(v.getMeasuredWidth() / 2.0F);
      // The view's animator keeps these settings between animations, so they are cleared to keep
      // an earlier animation's interpolator and delay out of the next one.
      ViewPropertyAnimator animator = v.animate().setInterpolator(null);
      Intrinsics.checkNotNullExpressionValue(animator, "animate().setInterpolator(null)");
      animator.setStartDelay(0L);
   }
}
