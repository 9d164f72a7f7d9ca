/*
 * Supplies a value of type T on demand through a single get method.
 */
package app.cleaner;

public interface Provider<T> {
    T get();
}
