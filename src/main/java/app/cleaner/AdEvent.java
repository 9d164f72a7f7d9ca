/*
 * Empty marker type; AdFacade.bindEvent hands instances to its delegate's showAdWith.
 */
package app.cleaner;

public interface AdEvent {
}
