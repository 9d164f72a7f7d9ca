/*
 * Sends a typed event about a scan item with optional extra arguments; ScanManager2 implements it.
 */
package app.cleaner;

public interface EventSender {

    void send(int type, ScanInfo info, Object... args);
}
