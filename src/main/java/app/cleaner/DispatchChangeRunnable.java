/*
 * Runs one batch of pending changes: if the batch is still in the owner's pending-changes list, it
 * is taken out, each ChangeInfo goes to the owner's dispatchChange, and the batch is emptied.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchChangeRunnable implements Runnable {
   public final ItemAnimatorBase owner;
   public final ArrayList pending;

   @Override
   public final void run() {
      // A false result from remove means the batch was already taken out, so the run does nothing.
      if (ItemAnimatorBase.getPendingChanges(this.owner).remove(this.pending)) {
         Iterable items = (Iterable)this.pending;
         ItemAnimatorBase animator = this.owner;
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            ItemAnimatorBase.ChangeInfo change = (ItemAnimatorBase.ChangeInfo)item;
            Intrinsics.checkNotNullExpressionValue(change, "change");
            ItemAnimatorBase.dispatchChange(animator, change);
         }

         // The batch is emptied only after every change has been dispatched.
         this.pending.clear();
      }
   }

   public DispatchChangeRunnable(ItemAnimatorBase owner, ArrayList pending) {
      this.owner = owner;
      this.pending = pending;
   }
}
