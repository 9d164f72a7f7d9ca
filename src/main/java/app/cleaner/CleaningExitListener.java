package app.cleaner;

import com.daldedex.cleaner.biz_garbage.GarbageCleanActivity;

/**
 * Buttons of the dialog asked while the garbage scan still runs: continue keeps the page, exit leaves it.
 */
public final class CleaningExitListener implements DialogClickListener {
    public final GarbageCleanActivity activity;

    public CleaningExitListener(GarbageCleanActivity activity) {
        this.activity = activity;
    }

    /** "确认退出" */
    @Override
    public void onCancel() {
        // Cancel is the exit button here, so cancelling leaves the page while the scan is still
        // running.
        activity.finish();
    }

    /** "继续清理" */
    @Override
    public void onConfirm() {
    }
}
