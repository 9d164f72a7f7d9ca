/*
 * Presents an AdLoadCallback as an AdListener by holding it.
 */
package app.cleaner;

public class AdListenerAdapter implements AdListener {
    public final AdLoadCallback outer;

    public AdListenerAdapter(AdLoadCallback outer) {
        this.outer = outer;
    }
}
