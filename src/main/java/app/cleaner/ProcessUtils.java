/*
 * Finds the current process name by trying three sources in turn: the /proc cmdline of its own
 * pid, ActivityManager's running processes, and reflection on the Application's internal fields.
 * The first non-empty answer is cached in a static field for later calls. isMainProcess() compares
 * that name with AppContext3's channel id.
 */
package app.cleaner;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;

public final class ProcessUtils {

    public static String cachedProcessName;

    public ProcessUtils() {
    }

    public static String getProcessName() {
        // Empty results are never cached, so each call repeats the lookups until one source
        // succeeds.
        if (!StringUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        String processName = getProcessNameFromProc();
        if (!TextUtils.isEmpty(processName)) {
            cachedProcessName = processName;
            return processName;
        }

        processName = getProcessNameFromAm();
        if (!TextUtils.isEmpty(processName)) {
            cachedProcessName = processName;
            return processName;
        }

        processName = getProcessNameReflect();
        if (!TextUtils.isEmpty(processName)) {
            cachedProcessName = processName;
        }

        // May still be empty when all three sources fail.
        return processName;
    }

    public static String getProcessNameFromAm() {
        String processName = "";

        try {
            ActivityManager am = (ActivityManager) AppContext3.getApplication()
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                return processName;
            }
            List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
            if (infos == null || infos.size() == 0) {
                return processName;
            }
            // Takes only the entry whose pid matches this process and whose name is non-empty; the
            // loop stops at the first such entry.
            int pid = android.os.Process.myPid();
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = infos.iterator();

            while (iterator.hasNext()) {
                ActivityManager.RunningAppProcessInfo info = iterator.next();
                if (info.pid == pid && !StringUtils.isEmpty(info.processName)) {
                    processName = info.processName;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return processName;
    }

    public static String getProcessNameReflect() {
        String processName = "";

        try {
            Application app = AppContext3.getApplication();
            // Walks mLoadedApk, then mActivityThread, then calls getProcessName; a missing field
            // or method is caught and leaves the result "".
            Field loadedApkField = app.getClass().getField("mLoadedApk");
            loadedApkField.setAccessible(true);
            Object loadedApk = loadedApkField.get(app);
            Field activityThreadField = loadedApk.getClass().getDeclaredField("mActivityThread");
            activityThreadField.setAccessible(true);
            Object activityThread = activityThreadField.get(loadedApk);
            Method getProcessName = activityThread.getClass().getDeclaredMethod("getProcessName");
            processName = (String) getProcessName.invoke(activityThread);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return processName;
    }

    public static String getProcessNameFromProc() {
        String processName = "";

        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/cmdline");
            BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
            // The cmdline file ends with NUL characters, which trim() removes because they fall at
            // or below U+0020, so "com.app:push\0" becomes "com.app:push". An empty file makes
            // readLine() return null, and the handler then returns "".
            processName = mBufferedReader.readLine().trim();
            mBufferedReader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return processName;
    }

    public static boolean isMainProcess() {
        // getChannelId() must be non-null here, or this throws NullPointerException.
        return AppContext3.getChannelId().equals(getProcessName());
    }
}
