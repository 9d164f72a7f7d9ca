package app.cleaner;

/**
 * The requester contract under the name the template and reward loaders implement.
 */
public interface AdLoader extends AdRequester {
}
