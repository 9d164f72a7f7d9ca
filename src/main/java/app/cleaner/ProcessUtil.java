package app.cleaner;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.List;

/**
 * Name of the process this code runs in, read through the given Context, so it works before
 * AppContext3 is set up (attachBaseContext).
 */
public class ProcessUtil {

    public static String currentName(Context context) {
        // From API 28, the name comes from Application without any system service lookup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            // null means the name could not be found, and callers have to handle it.
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        if (infos == null) {
            return null;
        }
        // This process's pid is matched against the running list, and no match gives null.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
