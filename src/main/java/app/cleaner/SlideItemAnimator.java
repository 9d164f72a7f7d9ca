/*
 * Slides RecyclerView items horizontally. prepareAddAnimation shifts an added item one root-view
 * width to the left, and performAddAnimation animates it back to translation 0.
 * performRemoveAnimation animates a removed item from where it is to that same left offset. Each
 * animation takes the owner's duration and per-holder start delay and gets a listener that holds
 * the holder. prepareAddAnimation must run before performAddAnimation, or the add has no offset to
 * slide back from.
 */
package app.cleaner;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public class SlideItemAnimator extends ItemAnimatorBase {
   @Override
   public void performAddAnimation(RecyclerView.ViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ViewPropertyAnimator animator = holder.itemView.animate();
      // Ends at translation 0, undoing the offset that prepareAddAnimation set.
      animator.translationX(0.0F);
      animator.setDuration(this.getAddDuration());
      animator.setInterpolator(animator.getInterpolator());
      animator.setListener(new AddHolderListener(holder));
      // The delay is asked of the owner for each holder, so items can start at different times.
      animator.setStartDelay(this.getAddStartDelay(holder));
      animator.start();
   }

   @Override
   public void performRemoveAnimation(RecyclerView.ViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      ViewPropertyAnimator animator = holder.itemView.animate();
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      View rootView = itemView.getRootView();
      Intrinsics.checkNotNullExpressionValue(rootView, "holder.itemView.rootView");
      // For example, with a 1080 px wide root the item moves to -1080, which puts an item lying
      // inside the root fully past its left edge.
      animator.translationX(-(float) rootView.getWidth());
      animator.setDuration(this.getRemoveDuration());
      animator.setInterpolator(animator.getInterpolator());
      // The remove listener receives the holder, as the add listener does.
      animator.setListener(new RemoveHolderListener(holder));
      animator.setStartDelay(this.getRemoveStartDelay(holder));
      animator.start();
   }

   @Override
   public void prepareAddAnimation(RecyclerView.ViewHolder holder) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      View itemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "holder.itemView");
      View sameItemView = holder.itemView;
      Intrinsics.checkNotNullExpressionValue(sameItemView, "holder.itemView");
      View rootView = sameItemView.getRootView();
      Intrinsics.checkNotNullExpressionValue(rootView, "holder.itemView.rootView");
      // Places the view at the off-screen left offset (the one performRemoveAnimation animates to)
      // that performAddAnimation brings it back from.
      itemView.setTranslationX(-(float) rootView.getWidth());
   }
}
