package app.cleaner;

/**
 * The response to a request (RequestCallback, Interceptor).
 */
public class Response {
}
