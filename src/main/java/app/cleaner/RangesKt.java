/*
 * Static max and min helpers for ints and longs, plus a builder for a descending progression with
 * step -1.
 */
package app.cleaner;

import kotlin.ranges.IntProgression;

public class RangesKt extends RangesBase {
   public static final long maxOf(long a, long b) {
      return a < b ? b : a;
   }

   public static final int maxOf(int a, int b) {
      return a < b ? b : a;
   }

   public static final int minOf(int a, int b) {
      return a > b ? b : a;
   }

   public static final IntProgression downTo(int from, int to) {
      // For example, downTo(5, 2) gives 5, 4, 3, 2; if from is below to, the progression is empty.
      return IntProgression.Companion.fromClosedRange(from, to, -1);
   }
}
