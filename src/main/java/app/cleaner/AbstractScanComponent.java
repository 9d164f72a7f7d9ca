/*
 * Base for scan components; each instance captures the shared ScanManager3 singleton as config
 * during construction.
 */
package app.cleaner;

public abstract class AbstractScanComponent extends BaseComponent implements ItemMarker {
    public final ScanManager3 config;

    public AbstractScanComponent() {
        config = ScanManager3.getInstance();
    }
}
