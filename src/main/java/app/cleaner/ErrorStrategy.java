/*
 * Two outcomes a log delegate returns for errors: discard or recover.
 */
package app.cleaner;

public enum ErrorStrategy {
    OnErrorDiscard, OnErrorRecover
}
