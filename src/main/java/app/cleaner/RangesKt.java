package app.cleaner;

public class RangesKt extends RangesBase {
   /**
    * On equal values the first argument is returned.
    */
   public static final long maxOf(long a, long b) {
      return a < b ? b : a;
   }

   public static final int maxOf(int a, int b) {
      return a < b ? b : a;
   }

   public static final int minOf(int a, int b) {
      return a > b ? b : a;
   }

   public static final IntProgressionBase downTo(int from, int to) {
      // Step -1 makes a descending progression from from to to.
      return IntProgressionBase.Companion.fromClosedRange(from, to, -1);
   }
}
