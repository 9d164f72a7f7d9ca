/*
 * Lists the five origins a loaded value can come from: local, remote, and three caches.
 */
package app.cleaner;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
