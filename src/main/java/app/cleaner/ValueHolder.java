/*
 * A mutable, serializable box for one value of any type; toString prints the value, or "null".
 */
package app.cleaner;

import java.io.Serializable;

public final class ValueHolder<T> implements Serializable {
   public T value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
