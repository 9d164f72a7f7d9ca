/*
 * Listens to a BatteryAwareScheduler task for the power-save activity and, on completion, hands
 * the running processes, each with its icon filled in, to the activity's process list. The
 * listener detaches itself from the scheduler on the first byte report or on completion.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_powersave.PowerSaveMainActivity;

import java.util.List;

public class PowerSaveTaskCallback implements ProgressListener {
    public final PowerSaveMainActivity activity;
    public final BatteryAwareScheduler callback;

    public PowerSaveTaskCallback(PowerSaveMainActivity activity, BatteryAwareScheduler callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onBytes(long progressBytes) {
        callback.removeListener(this);
    }

    @Override
    public void onTotal(long totalBytes) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onComplete() {
        callback.removeListener(this);
        List<ProcessInfo> processString = AdItemSource.getRunningProcesses();
        // Icons are looked up by package name and set on each ProcessInfo before the list is
        // handed over.
        for (ProcessInfo info : processString) {
            String packageName = info.getPackageName();
            info.setIcon(AppContext2.getAppIcon(AppContext2.getContext(), packageName));
        }
        PowerSaveMainActivity.setProcessList(activity, processString);
    }
}
