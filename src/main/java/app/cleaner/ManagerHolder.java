/*
 * Tagged wrapper holding a ScanManager2 reference that is fixed at construction.
 */
package app.cleaner;

public class ManagerHolder implements Tagged {

    public final ScanManager2 manager;

    public ManagerHolder(ScanManager2 manager) {
        super();
        this.manager = manager;
    }

}
