/*
 * Computes the last element a stepped progression really reaches, using floor modulo so that
 * negative values wrap into the range 0 to c-1.
 */
package app.cleaner;

public final class IntProgressionKt {
   public static final int getProgressionLastElement(int start, int end, int step) {
      if (step > 0) {
         if (start < end) {
            // For example, start 0, end 10, step 3: differenceModulo(10, 0, 3) = 1 - 0 = 1, so the
            // last element is 9 (0, 3, 6, 9).
            end -= differenceModulo(end, start, step);
         }
      } else {
         // Step is not positive here, so this check catches only zero.
         if (step >= 0) {
            throw new IllegalArgumentException("Step is zero.");
         }

         if (start > end) {
            end += differenceModulo(start, end, -step);
         }
      }

      return end;
   }

   public static final int differenceModulo(int a, int b, int c) {
      return floorMod(floorMod(a, c) - floorMod(b, c), c);
   }

   public static final int floorMod(int value, int other) {
      int result = value % other;
      // Java's % keeps the sign of the dividend; for example, -1 % 3 = -1 is shifted to 2.
      if (result < 0) {
         result += other;
      }

      return result;
   }
}
