package app.cleaner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Install activation: asks the activation server (ActivationServer). Every added listener triggers
 * one attempt, and each attempt's result goes to all listeners added so far.
 */
public class ActivationManager {
    public static volatile ActivationManager instance;

    public final List<ActivationClient.Callback> listeners = new CopyOnWriteArrayList<>();

    public static ActivationManager getInstance() {
        if (instance == null) {
            synchronized (ActivationManager.class) {
                if (instance == null) {
                    instance = new ActivationManager();
                }
            }
        }
        return instance;
    }

    public void addResultListener(ActivationClient.Callback callback) {
        listeners.add(callback);
        // Each added listener starts its own attempt. Three listeners mean three requests, and the
        // first listener hears all three results.
        TaskExecutor.getInstance().execute(this::attempt);
    }

    public void attempt() {
        Exception error = null;
        String ip = null;
        try {
            ip = ActivationServer.activate();
        } catch (Exception e) {
            error = e;
        }
        // Iterates a snapshot of the list. A listener added while this loop runs does not get this
        // result.
        for (ActivationClient.Callback callback : listeners) {
            if (error == null) {
                // The time is read once per callback, so listeners may see slightly different
                // timestamps.
                callback.onSuccess(ip, System.currentTimeMillis());
            } else {
                callback.onError(error);
            }
        }
    }
}
