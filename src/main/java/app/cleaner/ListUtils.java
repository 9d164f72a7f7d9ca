package app.cleaner;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class ListUtils {
   public static final <T> List<T> listOf(T... elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // Returns a new mutable ArrayList in every case, even for zero elements.
      return elements.length > 0 ? new ArrayList<T>(CollectionsKt.asCollection(elements)) : new ArrayList<T>();
   }

   /**
    * A new mutable list of the elements, like listOf; callers may add to it or remove from it.
    */
   public static final <T> List<T> toList(T[] elements) {
      return listOf(elements);
   }
}
