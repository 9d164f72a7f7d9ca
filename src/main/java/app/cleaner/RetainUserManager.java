/*
 * Keeps a persistent record of the first session in a multi-process MMKV store and starts or stops
 * a RetainTracker. start does nothing once SdkContext reports user agreement or a timeout.
 * LiveManager reads the stored session count and start time.
 */
package app.cleaner;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class RetainUserManager {
    public volatile static RetainUserManager instance;
    public RetainTracker retainHolder;
    public MMKV store;

    public static RetainUserManager getInstance() {
        if (instance == null) {
            synchronized (RetainUserManager.class) {
                if (instance == null) {
                    instance = new RetainUserManager();
                }
            }
        }
        return instance;
    }

    public RetainUserManager() {
        this.store = MMKV.mmkvWithID("retain_user_kv", MMKV.MULTI_PROCESS_MODE);
        this.retainHolder = new RetainTracker();
    }

    public void start(Context context) {
        boolean timeOut = SdkContext.checkTimeout();
        if (SdkContext.isUserAgreed() || timeOut) {
            return;
        }

        if (retainHolder != null) {
            retainHolder.start(context);
        }
    }

    public void stop(Context context) {
        if (retainHolder != null) {
            retainHolder.stop(context);
        }
    }

    /**
     * Defaults to 0 until recordSessionStart runs.
     */
    public int getSessionCount() {
        return this.store.decodeInt("a_s_f_h_s", 0);
    }

    public long getSessionStartTime() {
        return this.store.decodeLong("a_s_f_t_s", 0L);
    }

    public void recordSessionStart(long startTime) {
        // Only the first positive start time is kept: e.g. calls with 1000 and then 2000 leave
        // 1000 and the session number taken at the first call.
        if (getSessionStartTime() > 0) return;

        // 记录开始时间
        this.store.encode("a_s_f_t_s", startTime);
        // 记录sessionNum
        int sessionNum = SessionStats.getSessionNum();
        this.store.encode("a_s_f_h_s", sessionNum);
    }
}
