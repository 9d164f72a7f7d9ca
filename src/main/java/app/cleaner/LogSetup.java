package app.cleaner;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sets up crash logging: an uncaught exception is appended to files/logs/crash.log and then handed
 * to the handler that was installed before.
 */
public class LogSetup {
    public static volatile boolean installed;

    public static synchronized void init(Application app) {
        // The guard stops a second init from wrapping this handler and logging each crash twice.
        if (installed) {
            return;
        }
        installed = true;
        final File logFile = new File(new File(app.getFilesDir(), "logs"), "crash.log");
        // The old handler is captured before it is replaced, so it still runs and the process ends
        // as before.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            writeCrash(logFile, thread, error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    public static void writeCrash(File logFile, Thread thread, Throwable error) {
        File dir = logFile.getParentFile();
        // If the folder cannot be made, the crash goes unlogged rather than throwing inside the
        // handler.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Append mode keeps earlier crashes. The writer is closed and flushed before the previous
        // handler runs.
        try (PrintWriter out = new PrintWriter(new FileWriter(logFile, true))) {
            // Locale.US keeps the digits Western whatever the device language is.
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
            out.println(time + " thread " + thread.getName());
            error.printStackTrace(out);
        } catch (IOException e) {
            Log.e("LogSetup", "crash log not written", e);
        }
    }
}
