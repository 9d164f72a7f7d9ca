/*
 * Process-wide static entry point that holds the ad thread set, the unit registry and the
 * listeners. Loading the class builds AdThreads, which starts its threads. init runs its body
 * once: it stores the reporter, registers FirstCmpAd into stage one, and registers an ARPU
 * reporter in the map chosen by that reporter's type. setListenerRef forwards the update listener
 * to the registry so that dispatch can notify it.
 */
package app.cleaner;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdManager2 {

    public static AtomicBoolean initialized = new AtomicBoolean(false);

    public static final AdThreads threads = new AdThreads();

    public static final AdRegistry registry = new AdRegistry();

    public static AdRealTimeListener reporter;
    public static AdsUpdateListener listener;

    public static AdRegistry getRegistry() {
        return registry;
    }

    public static void init(AdRealTimeListener listener) {
        // getAndSet lets only the first caller through, so later calls keep the first reporter and
        // never register units twice.
        if (!initialized.getAndSet(true)) {
            reporter = listener;
            registry.register(new FirstCmpAd(), true);
            registry.register(new ArpuReporter(reporter), false);
        }
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public static void setListenerRef(AdsUpdateListener listener) {
        AdManager2.listener = listener;
        registry.setListener(listener);
    }

}
