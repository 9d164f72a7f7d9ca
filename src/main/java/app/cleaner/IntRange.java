/*
 * An inclusive integer range with step 1, built on Kotlin's IntProgression, with value equality.
 * Every empty range equals every other empty range and hashes to -1; non-empty ranges compare and
 * hash by their first and last values. EMPTY is 1..0, created in the static block.
 */
package app.cleaner;

import kotlin.ranges.IntProgression;

public final class IntRange extends IntProgression implements SortableItem<Integer> {
   public static final IntRange EMPTY;
   public static final IntRange.Companion Companion;

   public IntRange(int start, int endInclusive) {
      super(start, endInclusive, 1);
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (other instanceof IntRange) {
         // Ranges such as 5..3 and 1..0 are equal because both are empty, even though their bounds
         // differ.
         if (this.isEmpty() && ((IntRange)other).isEmpty()) {
            result = true;
         } else {
            IntRange range = (IntRange)other;
            result = this.getFirst() == range.getFirst() && this.getLast() == range.getLast();
         }
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      int result;
      if (this.isEmpty()) {
         result = -1;
      } else {
         // For example, 2..5 hashes to 2*31+5 = 67; int overflow just wraps.
         result = this.getFirst() * 31 + this.getLast();
      }

      return result;
   }

   @Override
   public boolean isEmpty() {
      // With step 1, the range is empty exactly when first is greater than last.
      return this.getFirst() > this.getLast();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(this.getFirst());
      builder.append("..");
      builder.append(this.getLast());
      // Prints the bounds even for an empty range, so EMPTY prints as 1..0.
      return builder.toString();
   }

   static {
      Companion = new IntRange.Companion((DefaultConstructorMarker)null);
      // 1..0 has first greater than last, so it is empty.
      EMPTY = new IntRange(1, 0);
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
