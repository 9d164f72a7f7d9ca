/*
 * On start it tells the owner that the new holder's change animation began. On end it detaches
 * itself, restores alpha and translation, reports the end, drops the holder and then calls the
 * owner's dispatchFinishedWhenDone.
 */
package app.cleaner;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Ends the new-holder side of a change animation and drops that holder from the owner's running
 * change animations.
 */
public final class AddAnimationListener extends ItemAnimatorBase.AnimatorAdapter {
   public final ItemAnimatorBase owner;
   public final ItemAnimatorBase.ChangeInfo holder;
   public final ViewPropertyAnimator viewAnimator;
   public final View view;

   public AddAnimationListener(ItemAnimatorBase owner, ItemAnimatorBase.ChangeInfo holder, ViewPropertyAnimator viewAnimator, View view) {
      this.owner = owner;
      this.holder = holder;
      this.viewAnimator = viewAnimator;
      this.view = view;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      // A ViewPropertyAnimator keeps its listener for later animations on the same view, so
      // detaching first stops this listener from firing for the next one.
      this.viewAnimator.setListener(null);
      // Restores full opacity and zero offset so that a reused view does not keep the animated
      // state.
      this.view.setAlpha(1.0F);
      this.view.setTranslationX(0.0F);
      this.view.setTranslationY(0.0F);
      // The flag true marks the new-holder side; ClearAnimationListener passes false for the old
      // holder.
      this.owner.endChangeAnimation(this.holder.getNewHolder(), true);
      // A change may have no new holder, and then nothing is removed from the list.
      if (this.holder.getNewHolder() != null) {
         ArrayList additions = ItemAnimatorBase.getChangeAnimations(this.owner);
         RecyclerView.ViewHolder newHolder = this.holder.getNewHolder();
         Intrinsics.checkNotNull(newHolder);
         additions.remove(newHolder);
      }

      // Runs last, after the removal, so the owner's check sees the list without this holder.
      ItemAnimatorBase.dispatchFinishedWhenDone(this.owner);
   }

   @Override
   public void onAnimationStart(Animator animator) {
      Intrinsics.checkNotNullParameter(animator, "animator");
      this.owner.startChangeAnimation(this.holder.getNewHolder(), true);
   }
}
