package app.cleaner;

/**
 * A request whose outcome RequestCallback receives.
 */
public class Request {
}
