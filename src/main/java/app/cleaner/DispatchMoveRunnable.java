/*
 * Runs one batch of pending moves: if the owner's pending-moves list still holds the batch, it is
 * taken out and each MoveInfo is dispatched as a move.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchMoveRunnable implements Runnable {
   public final ItemAnimatorBase owner;
   public final ArrayList pending;

   @Override
   public final void run() {
      // A false result from remove means the batch was already taken out, so nothing runs twice.
      if (ItemAnimatorBase.getPendingMoves(this.owner).remove(this.pending)) {
         Iterable items = (Iterable)this.pending;
         ItemAnimatorBase animator = this.owner;
         Iterator iterator = items.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            ItemAnimatorBase.MoveInfo move = (ItemAnimatorBase.MoveInfo)item;
            // Each MoveInfo is unpacked into its holder and its from and to coordinates for
            // dispatchMove.
            ItemAnimatorBase.dispatchMove(animator, move.getHolder(), move.getFromX(), move.getFromY(), move.getToX(), move.getToY());
         }

         this.pending.clear();
      }
   }

   public DispatchMoveRunnable(ItemAnimatorBase owner, ArrayList pending) {
      this.owner = owner;
      this.pending = pending;
   }
}
