/*
 * Returns an iterator over an array, rejecting a null array before it delegates to the Kotlin
 * runtime's array iterator.
 */
package app.cleaner;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArrayIteratorsKt {
   public static final <T> Iterator<T> iterator(T[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      return ArrayIteratorKt.iterator(array);
   }
}
