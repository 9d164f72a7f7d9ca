package app.cleaner;

import java.util.ArrayList;
import java.util.List;

public class ListUtils extends ListUtilsBase {
   public static final <T> List<T> listOf(T... elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      // Returns a new mutable ArrayList in every case, even for zero elements.
      return elements.length > 0 ? new ArrayList<T>(new ArrayAsCollection(elements, true)) : new ArrayList<T>();
   }
}
