/*
 * Runs a repeating 5-second poll on the given looper. Message 101 schedules the first 102, and
 * each 102 tick checks a per-day counter, may post 103 on the key_main_notify bus, then schedules
 * the next 102 until the counter's limit stops the loop.
 */
package app.cleaner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.DateUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;

public class NotifyHandler extends Handler {
    public final NotifyTimer owner;

    public NotifyHandler(NotifyTimer owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        // The NotifyTimer owner supplies both the handler to reschedule on and the start time that
        // gates the post.
        super.handleMessage(msg);
        switch (msg.what) {
            case 101:
                // 延迟5秒执行
                NotifyTimer.getHandler(owner).sendEmptyMessageDelayed(102, 5000L);
                break;
            case 102:
                // 当天计数达到上限后停止轮询，跨天则清零
                if (DateUtils.isToday(AdCounter.getLastTime())) {
                    if (AdCounter.getCount() >= 300L) {
                        if (NotifyTimer.getHandler(owner) != null) {
                            // Clearing every queued message ends the loop, because this path sends
                            // no new 102.
                            NotifyTimer.getHandler(owner).removeCallbacksAndMessages(null);
                        }
                        return;
                    }
                } else {
                    AdCounter.setCount(0);
                }
                // If setStartTime was never called, startTime is 0 and this check passes on every
                // tick.
                if (System.currentTimeMillis() - NotifyTimer.getStartTime(owner) >= 5000L) {
                    LiveEventBus.get("key_main_notify", Integer.class).post(103);
                }
                if (NotifyTimer.getHandler(owner) != null) {
                    NotifyTimer.getHandler(owner).sendEmptyMessageDelayed(102, 5000L);
                }
                break;
            default:
                break;
        }
    }
}
