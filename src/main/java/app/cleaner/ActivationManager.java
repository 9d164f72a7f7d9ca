package app.cleaner;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Install activation. There is no activation server, so an attempt succeeds when the device is on a
 * network, answering with its own address on it. Every added listener triggers one attempt, and
 * each attempt's result goes to all listeners added so far.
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
        TaskExecutor.getInstance().execute(this::attempt);
    }

    public void attempt() {
        Exception error = null;
        String ip = null;
        if (!NetworkChecker.isNetworkConnected()) {
            error = new IllegalStateException("no active network");
        } else {
            try {
                ip = localAddress();
            } catch (Exception e) {
                error = e;
            }
        }
        for (ActivationClient.Callback callback : listeners) {
            if (error == null) {
                callback.onSuccess(ip, System.currentTimeMillis());
            } else {
                callback.onError(error);
            }
        }
    }

    /** The first non-loopback IPv4 address of this device, or "" when it has none. */
    public static String localAddress() throws Exception {
        for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            if (!nif.isUp() || nif.isLoopback()) {
                continue;
            }
            for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    return address.getHostAddress();
                }
            }
        }
        return "";
    }
}
