/*
 * Checks whether the current clipboard text is listed by FileWhitelist and stores the answer both
 * as the virus_paste preference and as the activity's paste-protection state. An empty or
 * unreadable clipboard passes an empty string to the check.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainScenesActivity;

public class VirusScenesPasteCheckRunnable implements Runnable {
    public final VirusMainScenesActivity activity;

    public VirusScenesPasteCheckRunnable(VirusMainScenesActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        String clipboardText = ClipboardUtil.getClipboardText();
        if (!FileWhitelist.contains(clipboardText)) {
            PrefsStore.putBoolean("virus_paste", false);
            VirusMainScenesActivity.setPasteProtectEnabled(activity, false);
        } else {
            PrefsStore.putBoolean("virus_paste", true);
            VirusMainScenesActivity.setPasteProtectEnabled(activity, true);
        }
    }
}
