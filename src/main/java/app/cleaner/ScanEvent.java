package app.cleaner;

/**
 * A scan event handed to ScanTask2.execute; each ScanTask2 subclass decides what it does with it.
 */
public class ScanEvent {
}
