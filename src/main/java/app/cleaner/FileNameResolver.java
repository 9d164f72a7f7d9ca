package app.cleaner;

import java.util.List;

/**
 * Converts between paths and names and exposes the known app entries.
 */
public interface FileNameResolver {
    String resolveName(String path);
    List<AppEntry> getEntries();
    String resolvePath(String name);
}
