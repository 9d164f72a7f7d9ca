package app.cleaner;

import android.content.Context;

import java.util.List;

/**
 * A way of listing the apps that currently run or hold resources on the device.
 */
public interface ProcessInfoSource {
    /**
     * The Context is passed on each call rather than held by the source.
     */
    List<ProcessInfo> getProcessInfos(Context context);
}
