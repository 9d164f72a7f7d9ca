// Stand-in ad network that always answers "no fill": every ad request ends in its listener's onNoFill on the main looper; nothing is shown, no reward is granted.
package app.cleaner.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFillAdNetwork {

    /** The network's answer code for a request it has no ad for. */
    public static final String NO_FILL_CODE = "20001";
    public static final String NO_FILL_MESSAGE = "no fill";

    public interface LoadListener {
        void onNoFill(String code, String message);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFillAdNetwork() {
    }

    /**
     * Requests one ad of the given type for the unit. The answer comes later on the main looper,
     * as a real network's would, and it is always "no fill".
     */
    public static void loadAd(String unitId, int adType, LoadListener listener) {
        MAIN.post(() -> listener.onNoFill(NO_FILL_CODE, NO_FILL_MESSAGE + " for unit " + unitId + " (type " + adType + ")"));
    }
}
