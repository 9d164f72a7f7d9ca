/*
 * Holds one mutable, serializable int whose string form is its decimal value.
 */
package app.cleaner;

import java.io.Serializable;

public final class Counter
implements Serializable {

    public int value;

    @Override
    public String toString() {
        return Integer.toString(this.value);
    }
}
