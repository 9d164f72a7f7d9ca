package app.cleaner;

/**
 * Lets the home page request its native ad; CleanFragment clears it when it sends the request.
 */
public class AdLoadGate {
    /**
     * Starts true, so the first home request is allowed.
     */
    public static boolean allowed = true;
}
