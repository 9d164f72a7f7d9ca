/*
 * Marker interface that ActivateManager implements; it declares no methods.
 */
package app.cleaner;

public interface ActivateGate {

}
