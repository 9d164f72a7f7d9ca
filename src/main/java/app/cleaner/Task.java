/*
 * Declares one unit of work with a no-argument, no-result method.
 */
package app.cleaner;

public interface Task {
    void execute();
}
