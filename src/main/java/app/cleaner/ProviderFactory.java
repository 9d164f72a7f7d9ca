/*
 * Raw Provider whose get builds and returns a fresh ScanCollector on every call, keeping the given
 * ScanSource in a field.
 */
package app.cleaner;

public class ProviderFactory implements Provider {

    public final ScanSource source;

    public ProviderFactory(ScanSource source) {
        this.source = source;
    }

    @Override
    public Object get() {
        return new ScanCollector<>();
    }

}
