package app.cleaner;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tracks one move animation and drops the holder from the running moves when it ends.
 */
public final class RemoveAnimationListener extends ItemAnimatorBase.AnimatorAdapter {
   public final ItemAnimatorBase owner;
   public final RecyclerView.ViewHolder holder;
   public final int resetXFlag;
   public final View view;
   public final int resetYFlag;
   public final ViewPropertyAnimator viewAnimator;

   public RemoveAnimationListener(ItemAnimatorBase owner, RecyclerView.ViewHolder holder, int resetXFlag, View view, int resetYFlag, ViewPropertyAnimator viewAnimator) {
      this.owner = owner;
      this.holder = holder;
      this.resetXFlag = resetXFlag;
      this.view = view;
      this.resetYFlag = resetYFlag;
      this.viewAnimator = viewAnimator;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      // On cancel only axes with a non-zero flag snap back to 0; alpha is left unchanged.
      if (this.resetXFlag != 0) {
         this.view.setTranslationX(0.0F);
      }

      if (this.resetYFlag != 0) {
         this.view.setTranslationY(0.0F);
      }

   }

   @Override
   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      // Order matters: detach the listener, report the end, drop the holder from the running moves,
      // then let the owner check completion.
      this.viewAnimator.setListener(null);
      this.owner.endMoveAnimation(this.holder);
      ItemAnimatorBase.getMoveAnimations(this.owner).remove(this.holder);
      ItemAnimatorBase.dispatchFinishedWhenDone(this.owner);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      this.owner.startMoveAnimation(this.holder);
   }
}
