package app.cleaner;

/**
 * The action of an ExpiryBlock in a cloud answer: 0 and 2 report the app as unknown, 1 reports a
 * hit with the given virus name (path), description ids and type id (pathId).
 */
public class ActionInfo {
    public int action;
    /**
     * Holds the virus name despite the field name, as the class comment gives it.
     */
    public String path;
    public String descriptionIds;
    public int pathId;
}
