/*
 * Empty root class with no state or behavior; AbstractScanComponent extends it.
 */
package app.cleaner;

public class BaseComponent {

}
