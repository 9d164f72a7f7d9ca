/*
 * Runs one batch of pending additions: if the batch is still in the owner's pending-additions
 * list, it is taken out, each holder is passed to the owner's dispatchAdd, and the batch is
 * emptied.
 */
package app.cleaner;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchAddRunnable implements Runnable {
   public final ItemAnimatorBase owner;
   public final ArrayList pending;

   @Override
   public final void run() {
      // remove returns false when the batch is no longer listed, so running again, or after
      // something else removed it, does nothing.
      if (ItemAnimatorBase.getPendingAdditions(this.owner).remove(this.pending)) {
         Iterable items = (Iterable)this.pending;
         ItemAnimatorBase animator = this.owner;
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder)item;
            Intrinsics.checkNotNullExpressionValue(holder, "holder");
            ItemAnimatorBase.dispatchAdd(animator, holder);
         }

         // Cleared only after every holder has been dispatched, and only on the path that removed
         // the batch.
         this.pending.clear();
      }
   }

   public DispatchAddRunnable(ItemAnimatorBase owner, ArrayList pending) {
      this.owner = owner;
      this.pending = pending;
   }
}
