/*
 * An interceptor whose intercept ignores both arguments and always returns null.
 */
package app.cleaner;

public final class NullInterceptor implements Interceptor {

    @Override
    public InterceptResult intercept(InterceptRequest request, Response response) {
        return null;
    }

}
