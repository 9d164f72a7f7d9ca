/*
 * Holds a lazily created singleton that owns the NotifyHandler poll. start creates the handler
 * once and sends 101. stop drops all queued messages but keeps the handler for the next start, and
 * startTime is read by the handler to gate its bus post.
 */
package app.cleaner;

import android.content.Context;
import android.os.Handler;

public class NotifyTimer {

    public static NotifyTimer instance;
    public long startTime;
    public Handler handler;

    /**
     * getHandler returns null until start has run with a non-null context, which is why
     * NotifyHandler checks it before use.
     */
    public static Handler getHandler(NotifyTimer timer) {
        return timer.handler;
    }

    public static long getStartTime(NotifyTimer timer) {
        return timer.startTime;
    }

    public static NotifyTimer getInstance() {
        if (instance == null) {
            synchronized (NotifyTimer.class) {
                if (instance == null) {
                    instance = new NotifyTimer();
                }
            }
        }
        return instance;
    }

    /**
     * 停止计时
     */
    public void stop() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 设置启动时间
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * 通知计时
     */
    public void start(Context context) {
        if (context == null) {
            return;
        }
        if (handler == null) {
            handler = new NotifyHandler(this, BackgroundLooper.getLooper());
        }
        if (handler != null) {
            // 立即开始轮询
            handler.sendEmptyMessage(101);
        }
    }
}
