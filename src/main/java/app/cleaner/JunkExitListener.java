package app.cleaner;

import com.daldedex.cleaner.biz_garbage.GarbageCleanActivity;

/**
 * Buttons of the dialog asked while found junk is still uncleaned: continue keeps the page, exit leaves it.
 */
public final class JunkExitListener implements DialogClickListener {
    public final GarbageCleanActivity activity;

    public JunkExitListener(GarbageCleanActivity activity) {
        this.activity = activity;
    }

    /** "确认退出" */
    @Override
    public void onCancel() {
        // The cancel slot carries the exit button, so leaving here skips cleaning. Confirm does
        // nothing and keeps the page.
        activity.finish();
    }

    /** "继续清理" */
    @Override
    public void onConfirm() {
    }
}
