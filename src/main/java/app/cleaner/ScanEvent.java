package app.cleaner;

/**
 * A scan event handed to BaseScanTask.execute; each BaseScanTask subclass decides what it does with it.
 */
public class ScanEvent {
}
