/*
 * Marker interface that ModuleCenter implements; it declares no methods.
 */
package app.cleaner;

public interface ActivationModule {
}
