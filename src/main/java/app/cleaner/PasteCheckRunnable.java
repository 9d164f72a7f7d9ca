/*
 * Reads the current clipboard text and checks it with FileWhitelist. It writes the resulting
 * boolean both to the "virus_paste" preference and to the activity through setPrivacyScanned,
 * always storing the same value in each place.
 */
package app.cleaner;

import com.daldedex.cleaner.biz_virus.VirusMainActivityNew;

/**
 * 粘贴检查任务
 */
public class PasteCheckRunnable implements Runnable {
    public final VirusMainActivityNew activity;

    public PasteCheckRunnable(VirusMainActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // 粘贴板风险检测
        if (FileWhitelist.isWhitelisted(ClipboardUtil.getClipboardText())) {
            PrefsStore.putBoolean("virus_paste", true);
            VirusMainActivityNew.setPrivacyScanned(activity, true);
        } else {
            PrefsStore.putBoolean("virus_paste", false);
            VirusMainActivityNew.setPrivacyScanned(activity, false);
        }
    }
}
