// Stand-in for the install activation server: no such server exists, so the answer is made here. An activation
// succeeds when the device is on a network, answering with the device's own address on it, and fails without one.
package app.cleaner;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class ActivationServer {

    /**
     * The answer to one activation request: the device's address ("" when it has none); throws when no network is up.
     */
    public static String activate() throws Exception {
        if (!NetworkChecker.isNetworkConnected()) {
            throw new IllegalStateException("no active network");
        }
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
