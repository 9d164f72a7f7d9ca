/*
 * Supplies a fresh, empty insertion-ordered map on each get call.
 */
package app.cleaner;

import java.util.LinkedHashMap;

public class MapFactory implements Provider {
    public final FactoryProvider source;

    public MapFactory(FactoryProvider provider) {
        source = provider;
    }

    @Override
    public Object get() {
        return new LinkedHashMap<>();
    }
}
