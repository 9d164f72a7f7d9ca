/*
 * Options type that declares no fields or methods.
 */
package app.cleaner;

public class ScanOptions {
}
