package app.cleaner;

/**
 * A named event logger; the name is the event its entries are sent under.
 */
public abstract class BaseLogger {

    public abstract String getLoggerName();
}
