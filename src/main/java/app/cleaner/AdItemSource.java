package app.cleaner;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Device figures for the boost, power-save, cool-down and home screens: the apps running in the
 * background (listed by a ProcessInfoSource and kept until the next load) and the device
 * temperature.
 */
public class AdItemSource {
    /**
     * The application context, so a static reference here does not hold an activity.
     */
    public static Context context;
    /**
     * Volatile, so getItems sees the list of the last load from any thread. The list is replaced
     * whole and never changed in place.
     */
    public static volatile List<ProcessInfo> items;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context context() {
        // Falls back to AppContext2 when init has not run yet.
        return context != null ? context : AppContext2.getContext();
    }

    /**
     * Lists the running apps again. From Android 8 other apps' processes can't be read, so the
     * installed, launchable apps that are not stopped are taken; older systems read `top`.
     */
    public static synchronized List<ProcessInfo> loadItems() {
        // Android 8 is API level 26.
        ProcessInfoSource source = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new InstalledPackageScanner() : new TopProcessScanner();
        List<ProcessInfo> loaded = source.getProcessInfos(context());
        List<ProcessInfo> result = new ArrayList<>();
        for (ProcessInfo info : loaded) {
            // Entries marked isOwnerApp are left out of the list.
            if (!info.isOwnerApp) {
                result.add(info);
            }
        }
        items = result;
        // Returns a copy, so callers cannot change the stored list.
        return new ArrayList<>(result);
    }

    /** The apps of the last load; empty before the first one. */
    public static List<ProcessInfo> getItems() {
        List<ProcessInfo> current = items;
        return current == null ? new ArrayList<>() : new ArrayList<>(current);
    }

    /** The running apps, read afresh. */
    public static List<ProcessInfo> getRunningApps() {
        // Reads afresh and replaces the stored list on every call; getItems does not.
        return loadItems();
    }

    public static List<ProcessInfo> getRunningProcesses() {
        return getRunningApps();
    }

    public static List<ProcessInfo> getProcessList() {
        return getRunningApps();
    }

    public static int getItemCount() {
        // Counts the last load without reading afresh.
        return getItems().size();
    }

    public static int getCount() {
        return getItems().size();
    }

    /** The temperature the cool-down starts from: the measured one, or a warm value when none can be read. */
    public static int randomValue() {
        int measured = readCpuTemperature();
        if (measured > 0) {
            return measured;
        }
        // nextInt(8) gives 0 to 7, so the fallback lies between 38 and 45 degrees.
        return 38 + new Random().nextInt(8);
    }

    /** The temperature shown on the home cool-down card, in degrees Celsius. */
    public static int getCoolDownTime() {
        return randomValue();
    }

    /**
     * CPU temperature in whole degrees Celsius from the kernel thermal zones, else the battery
     * temperature; 0 when neither can be read.
     */
    public static int readCpuTemperature() {
        int best = 0;
        // listFiles returns null when the directory is missing or cannot be listed.
        File[] zones = new File("/sys/class/thermal").listFiles((dir, name) -> name.startsWith("thermal_zone"));
        if (zones != null) {
            for (File zone : zones) {
                String type = readLine(new File(zone, "type"));
                String temp = readLine(new File(zone, "temp"));
                if (temp == null) {
                    continue;
                }
                try {
                    long value = Long.parseLong(temp.trim());
                    // Most kernels report millidegrees, some whole degrees.
                    int celsius = (int) (value > 1000 ? value / 1000 : value);
                    // For example, 45000 becomes 45 and 45 stays 45. Exactly 1000 is kept as 1000
                    // and then rejected by this range check.
                    if (celsius <= 0 || celsius > 150) {
                        continue;
                    }
                    // A cpu, x86_pkg or soc zone is returned at once. Otherwise the first valid
                    // zone found is kept, and listFiles promises no order.
                    if (type != null && (type.contains("cpu") || type.contains("x86_pkg") || type.contains("soc"))) {
                        return celsius;
                    }
                    if (best == 0) {
                        best = celsius;
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        }
        if (best > 0) {
            return best;
        }
        // A null receiver only returns the sticky battery intent; nothing stays registered.
        Intent battery = context().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            // EXTRA_TEMPERATURE is in tenths of a degree: 312 gives 31 after integer division. A
            // missing extra gives 0, the value for unreadable.
            int tenths = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            return tenths / 10;
        }
        return 0;
    }

    public static String readLine(File file) {
        // An unreadable file gives null rather than an exception.
        if (!file.canRead()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // Only the first line is read; these files hold a single value.
            return reader.readLine();
        } catch (Exception e) {
            return null;
        }
    }
}
