/*
 * A marker interface parameterised by a self-comparable type. It declares no methods.
 */
package app.cleaner;

public interface SortableItem<T extends Comparable<? super T>> {

}
