/*
 * A mutable, serializable long box whose toString prints the value.
 */
package app.cleaner;

import java.io.Serializable;

public final class LongValueHolder implements Serializable {
   public long value;

   @Override
   public String toString() {
      return String.valueOf(this.value);
   }
}
