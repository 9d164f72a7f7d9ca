package app.cleaner;

import java.util.Iterator;

public final class ArrayIteratorsKt {
   /**
    * Factory that returns an iterator over a non-null array.
    */
   public static final <T> Iterator<T> iterator(T[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return new ArrayIterator<>(array);
   }
}
