/*
 * An unchecked exception that can be built with or without a message.
 */
package app.cleaner;

public final class AdRuntimeException extends RuntimeException {
    public AdRuntimeException() {
        super();
    }

    public AdRuntimeException(String message) {
        super(message);
    }
}
