package app.cleaner;

import java.util.List;

/**
 * Callbacks of a cool-down run: the measured temperature, then the apps that keep the phone warm.
 */
public interface CoolDownCallback {
    /** The temperature read before cooling, in degrees Celsius. */
    void onProgress(int progress);

    /** The apps running in the background, which execute() then stops. */
    void onComplete(List<ProcessInfo> processInfoList);
}
