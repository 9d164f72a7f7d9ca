/*
 * Handles the old holder of a change the way AddAnimationListener handles the new one. Start and
 * end are reported with false as the side flag; on end it also resets alpha and translation, drops
 * the old holder from the change animations and calls dispatchFinishedWhenDone.
 */
package app.cleaner;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ClearAnimationListener extends ItemAnimatorBase.AnimatorAdapter {
   public final ItemAnimatorBase owner;
   public final ItemAnimatorBase.ChangeInfo holder;
   public final ViewPropertyAnimator viewAnimator;
   public final View view;

   public ClearAnimationListener(ItemAnimatorBase owner, ItemAnimatorBase.ChangeInfo holder, ViewPropertyAnimator viewAnimator, View view) {
      this.owner = owner;
      this.holder = holder;
      this.viewAnimator = viewAnimator;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      // The view's ViewPropertyAnimator keeps its listener across animations, so it is detached
      // before anything else.
      this.viewAnimator.setListener(null);
      this.view.setAlpha(1.0F);
      this.view.setTranslationX(0.0F);
      this.view.setTranslationY(0.0F);
      // Reported before the removal below, so the owner hears of the end while the holder is still
      // in its running list.
      this.owner.endChangeAnimation(this.holder.getOldHolder(), false);
      // If the change has no old holder, nothing is dropped, but the completion check still runs.
      if (this.holder.getOldHolder() != null) {
         ArrayList additions = ItemAnimatorBase.getChangeAnimations(this.owner);
         RecyclerView.ViewHolder oldHolder = this.holder.getOldHolder();
         Intrinsics.checkNotNull(oldHolder);
         additions.remove(oldHolder);
      }

      ItemAnimatorBase.dispatchFinishedWhenDone(this.owner);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      this.owner.startChangeAnimation(this.holder.getOldHolder(), false);
   }
}
