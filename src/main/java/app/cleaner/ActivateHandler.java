/*
 * Runs the activation-report timer on the main looper for ActivateManager, using four message
 * codes. Every message is ignored once the manager says it has already reported. Otherwise each
 * code persists the minute counter under "activate_dt", polls checkSyncReady, and then reports,
 * re-posts itself a minute later, or escalates to the forced timeout code 3. A negative black code
 * stops the re-posting, which ends the loop.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ActivateHandler extends Handler {
    public final ActivateManager manager;

    public ActivateHandler(ActivateManager manager, Looper mainLooper) {
        super(mainLooper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (manager.isReportDone()) {
            return;
        }
        switch (msg.what) {
            // Posted once, five minutes after a first start. The counter is set to 5 here, so the
            // first code-2 poll raises it to 6 and goes straight to the timeout path.
            case 1: //过了5分钟，满足条件，直接上报
                ActivateManager.setActivateCount(5);
                PrefStore.put("activate_dt", ActivateManager.getActivateCount());
                if (!manager.checkSyncReady()) {
                    if (ActivateManager.getBlackCode() >= 0) {
                        sendEmptyMessageDelayed(2, 60 * 1000);
                    }
                } else {
                    manager.tryReport();
                }
                break;
            case 2: //加一分钟，检测条件
                ActivateManager.incrementActivateCount();
                PrefStore.put("activate_dt", ActivateManager.getActivateCount());
                if (ActivateManager.getActivateCount() >= 5) {
                    manager.sendTimeoutMessage();
                } else if (manager.checkSyncReady()) {
                    manager.tryReport();
                } else {
                    if (ActivateManager.getBlackCode() >= 0) {
                        sendEmptyMessageDelayed(2, 60 * 1000);
                    }
                }
                break;
            // reportTimeout is sent before tryReport, and both are skipped when the black code is
            // negative.
            case 3: //达到5分钟，不管什么条件，直接上报
                if (ActivateManager.getBlackCode() >= 0) {
                    manager.reportTimeout();
                    manager.tryReport();
                }
                break;
            case 4:
                long firAgreeTime = ActivateTimeStore.getAgreeTime();
                long duration = System.currentTimeMillis() - firAgreeTime;
                if (duration >= 5 * 60 * 1000) {
                    manager.tryReport();
                } else {
                    // Turns the time since agreement into a minute index counted up to 5. For
                    // example, 150000 ms elapsed gives (300000 - 150000) / 60000 = 2 and i = 3;
                    // that passes the i <= 5 test, so code 4 is re-posted a minute later.
                    int i = (int) (5 - (5 * 60 * 1000 - duration) / (60 * 1000));
                    if (i <= 5) {
                        sendEmptyMessageDelayed(4, 60 * 1000);
                        return;
                    }
                    ActivateManager.setActivateCount(i);
                    PrefStore.put("activate_dt", ActivateManager.getActivateCount());
                    if (manager.checkSyncReady()) {
                        manager.tryReport();
                    } else {
                        if (ActivateManager.getBlackCode() >= 0) {
                            sendEmptyMessageDelayed(4, 60 * 1000);
                        }
                    }
                }
                break;
        }
    }
}
