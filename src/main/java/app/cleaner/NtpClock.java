/*
 * Keeps one shared clock that queries an NTP pool through NtpClient on a single background thread.
 * It stores the last server time together with the elapsedRealtime at which that time arrived.
 * requestTime() always asks the server, while getCachedTime() extrapolates from the stored pair.
 * Callbacks receive a GMT+08:00 string plus epoch milliseconds.
 */
package app.cleaner;

import android.os.SystemClock;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NtpClock {

    public static NtpClock instance = new NtpClock();

    public NtpClient ntpClient;

    /**
     * Static and shared by every instance; -1 means no successful sync yet.
     */
    public static long lastNtpTime = -1L;
    public static long lastElapsedRealtime = -1L;

    public TimeZone gmtPlus8Zone;
    public TimeZone defaultZone;
    public ExecutorService executor;

    public NtpClock() {
        ntpClient = new NtpClient();
        gmtPlus8Zone = TimeZone.getTimeZone("GMT+08:00");
        defaultZone = TimeZone.getDefault();
        executor = Executors.newSingleThreadExecutor();
    }

    public static NtpClock getInstance() {
        return instance;
    }

    /**
     * 查询时间，忽略缓存时间，NTP服务优先。
     *
     * @param callback 时间回调
     */
    public void requestTime(NtpClient.TimeCallback callback) {
        executor.execute(() -> {
            long time = syncNtpTime();
            // The callback, when present, is invoked on the executor thread, not on the caller's
            // thread.
            if (callback == null) return;

            if (time > 0) {
                Pair<String, Long> result = formatTime(gmtPlus8Zone, time);
                callback.onSuccess(result.first, result.second);
            } else {
                callback.onError(new IllegalArgumentException());
            }
        });
    }

    /**
     * 获取缓存时间，距上次同步超过一小时则在后台重新同步。如果缓存为空，则请求NTP时间。
     *
     * @param callback 时间回调
     */
    public void getCachedTime(NtpClient.TimeCallback callback) {
        if (lastNtpTime == -1L) {
            requestTime(callback);
        } else {
            if (callback == null) return;

            // Server time plus the time elapsed since the sync. If the last sync returned T ninety
            // minutes ago, this yields T + 5,400,000 ms, and the check below schedules a resync
            // because that exceeds 3,600,000.
            long time = (SystemClock.elapsedRealtime() - lastElapsedRealtime + lastNtpTime);
            Pair<String, Long> result = formatTime(gmtPlus8Zone, time);
            callback.onSuccess(result.first, result.second);

            if (time - lastNtpTime >= 60 * 60 * 1000) {
                executor.execute(this::syncNtpTime);
            }
        }
    }

    public final long syncNtpTime() {
        // Waits at most 5000 ms; the stored pair changes only on success.
        boolean ret = ntpClient.requestTime("cn.pool.ntp.org", 5000);

        if (ret) {
            lastNtpTime = ntpClient.getNtpTime();
            lastElapsedRealtime = SystemClock.elapsedRealtime();
            return lastNtpTime;
        } else {
            return -1;
        }
    }

    public final Pair<String, Long> formatTime(TimeZone timeZone, long targetTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        format.setTimeZone(timeZone);
        String result = format.format(targetTime);
        return new Pair<>(result, targetTime);
    }
}
