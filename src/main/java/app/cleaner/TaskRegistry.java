package app.cleaner;

public class TaskRegistry {
    /**
     * Process-wide map from String key to AdUnitEntry; HashMap has no synchronization.
     */
    public static final java.util.HashMap<String, AdUnitEntry> registry = new java.util.HashMap<>();
}
