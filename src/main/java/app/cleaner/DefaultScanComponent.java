/*
 * Concrete subclass of AbstractScanComponent that adds no behavior of its own.
 */
package app.cleaner;

public class DefaultScanComponent extends AbstractScanComponent {

}
