/*
 * Relays progress events from a ProgressListener into the GarbageScanFragment it is given, using
 * that fragment's static helpers. Total and error events are dropped once isCleanDue returns true.
 * Byte events call scheduleFinish at once, while completion runs runCleanFinish 3000 ms later on
 * the fragment's handler.
 */
package app.cleaner;

import com.jeremyliao.liveeventbus.LiveEventBus;

import kotlin.jvm.internal.Intrinsics;

public final class CleanProgressHandler implements ProgressListener {
    public final GarbageScanFragment cleanManager;

    public CleanProgressHandler(GarbageScanFragment cleanManager) {
        this.cleanManager = cleanManager;
    }

    @Override
    public void onTotal(long j) {
        if (GarbageScanFragment.isCleanDue(cleanManager)) {
            return;
        }
        GarbageScanFragment.updateTotalSize(cleanManager, j);
    }

    @Override
    public void onProgress(int i) {
    }

    @Override
    public void onBytes(long j) {
        // The byte count j is ignored; every report only triggers scheduleFinish.
        GarbageScanFragment.scheduleFinish(cleanManager);
    }

    @Override
    public void onError(String str) {
        if (GarbageScanFragment.isCleanDue(cleanManager)) {
            return;
        }
        GarbageScanFragment.showScanningFile(cleanManager, str);
    }

    @Override
    public void onComplete() {
        // Finish the clean flow three seconds after completion.
        GarbageScanFragment.getHandler(cleanManager).postDelayed(() -> runCleanFinish(cleanManager), 3000);
    }

    /**
     * Records the current time and posts the finish event only while isFinishScheduled returns
     * false; scheduleFinish runs in both cases, so an already scheduled finish skips just the
     * record and the event.
     */
    public static final void runCleanFinish(GarbageScanFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        if (!GarbageScanFragment.isFinishScheduled(fragment)) {
            TimestampStore.markNow("key_last_garbage_clean_time");
            LiveEventBus.get("key_event_clean_finish").post(new Object());
        }
        GarbageScanFragment.scheduleFinish(fragment);
    }
}
