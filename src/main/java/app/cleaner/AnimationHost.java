/*
 * Declares add and remove animation entry points for a RecyclerView holder, each with an overload
 * that also takes an Animator listener.
 */
package app.cleaner;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

public interface AnimationHost {
   void animateAdd(RecyclerView.ViewHolder holder);

   void animateAdd(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener);

   void animateRemove(RecyclerView.ViewHolder holder);

   void animateRemove(RecyclerView.ViewHolder holder, Animator.AnimatorListener listener);
}
