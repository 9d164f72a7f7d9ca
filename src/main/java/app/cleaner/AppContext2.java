package app.cleaner;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The application context and the package, memory, icon and size-text helpers the screens share.
 */
public final class AppContext2 {
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    public static Context getContext() {
        // The application AppContext3 holds takes precedence; otherwise the provider's application
        // is used.
        Application app = AppContext3.currentApp != null ? AppContext3.currentApp : AppContextProvider.getApplication();
        return app;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    // ---- size text ----

    /** The size scaled to its unit and rounded to one decimal, with that unit ("" when withUnit is false). */
    public static Pair<Float, String> formatSizePair(long size, boolean withUnit) {
        // Negative sizes show as 0.
        double value = Math.max(size, 0);
        int unit = 0;
        // The loop stops at TB, so larger sizes stay in TB: 2^50 bytes gives 1024TB.
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        // The unit is picked before rounding, so 1048575 bytes gives 1024KB rather than 1MB, while
        // 1536 bytes gives 1.5KB.
        float rounded = Math.round(value * 10) / 10f;
        return new Pair<>(rounded, withUnit ? UNITS[unit] : "");
    }

    /** e.g. 1536 gives "1.5KB"; without the unit only "1.5". */
    public static String formatSize(long size, boolean withUnit) {
        Pair<Float, String> pair = formatSizePair(size, withUnit);
        float value = pair.first;
        // Whole values drop the ".0" (2048 gives "2KB"). Locale.US keeps the decimal point a dot
        // in every locale.
        String number = value == (long) value ? String.valueOf((long) value) : String.format(Locale.US, "%.1f", value);
        return number + pair.second;
    }

    public static String formatSizeText(long size, boolean withUnit) {
        return formatSize(size, withUnit);
    }

    public static String formatFileSize(long size, boolean withUnit) {
        return formatSize(size, withUnit);
    }

    // ---- packages ----

    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null or empty name counts as not installed, without asking the PackageManager.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The app's label; the package name itself when the package is unknown or its label is null.
     */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            CharSequence label = pm.getApplicationLabel(info);
            return label == null ? packageName : label.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    public static List<ApplicationInfo> getInstalledApps(int flags) {
        return getPackageManager().getInstalledApplications(flags);
    }

    /** The installed packages without the system ones. */
    public static List<PackageInfo> getInstalledPackages() {
        return getInstalledPackages(false);
    }

    public static List<PackageInfo> getInstalledPackages(boolean includeSystem) {
        List<PackageInfo> all = getPackageManager().getInstalledPackages(0);
        if (includeSystem) {
            // Returns a copy, so callers may change the list.
            return new ArrayList<>(all);
        }
        List<PackageInfo> result = new ArrayList<>();
        for (PackageInfo info : all) {
            if (!isSystemApp(info.applicationInfo)) {
                result.add(info);
            }
        }
        return result;
    }

    /** The apps the user installed, this app itself only when includeSelf is set. */
    public static List<PackageInfo> getThirdPartyPackages(boolean includeSelf) {
        String own = getContext().getPackageName();
        List<PackageInfo> result = new ArrayList<>();
        for (PackageInfo info : getInstalledPackages(false)) {
            if (includeSelf || !own.equals(info.packageName)) {
                result.add(info);
            }
        }
        return result;
    }

    public static List<PackageInfo> getAppList() {
        return getThirdPartyPackages(true);
    }

    public static boolean hasLauncher(PackageManager pm, String packageName) {
        return pm.getLaunchIntentForPackage(packageName) != null;
    }

    public static boolean isSystemApp(ApplicationInfo info) {
        // An updated system app carries FLAG_UPDATED_SYSTEM_APP; either flag makes it a system
        // app.
        return info != null && (info.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0;
    }

    /** Kept out of cleaning: system apps and this app. */
    public static boolean isExcluded(ApplicationInfo info) {
        if (info == null || isSystemApp(info)) {
            return true;
        }
        return info.packageName.equals(getContext().getPackageName());
    }

    public static boolean isExcluded(Context context, ProcessInfo process) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(process.getPackageName(), 0);
            return isExcluded(info);
        } catch (PackageManager.NameNotFoundException e) {
            // A package the PackageManager can't find counts as excluded, so it is never listed.
            return true;
        }
    }

    /** The apps ActivityManager reports running, with their memory use (PSS) in KB. */
    public static Map<String, ProcessInfo> getExtraProcessInfos(Context context) {
        Map<String, ProcessInfo> result = new HashMap<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return result;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return result;
        }
        String own = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // A process without a package list can't be tied to an app and is skipped.
            if (process.pkgList == null) {
                continue;
            }
            long pssKb = 0;
            // One PSS read per process, shared by every package that runs in it.
            Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(new int[]{process.pid});
            if (memory != null && memory.length > 0 && memory[0] != null) {
                pssKb = memory[0].getTotalPss();
            }
            for (String pkg : process.pkgList) {
                // A package listed in several processes keeps the figure of the first one seen.
                if (result.containsKey(pkg)) {
                    continue;
                }
                ProcessInfo info = new ProcessInfo(pkg, pssKb, getAppName(context, pkg));
                if (isExcluded(context, info)) {
                    continue;
                }
                // Excluded packages were skipped above, so every kept entry is a non-system app.
                info.setSystemApp(false);
                info.setOwnerApp(pkg.equals(own));
                result.put(pkg, info);
            }
        }
        return result;
    }

    /** Ends the package's background processes (the most a normal app may do); userId 0 is the current user. */
    public static void killProcess(String packageName, int userId) {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && packageName != null) {
            am.killBackgroundProcesses(packageName);
        }
    }

    public static void stopPackage(String packageName, int userId) {
        killProcess(packageName, userId);
    }

    // ---- memory ----

    public static ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        if (am != null) {
            // Without an ActivityManager the info keeps its zero defaults, so the memory figures
            // read 0.
            am.getMemoryInfo(info);
        }
        return info;
    }

    /** Total RAM in bytes. */
    public static long getTotalMemory() {
        return memoryInfo().totalMem;
    }

    /** Available RAM in bytes. */
    public static long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    /** How busy the phone is: the share of RAM in use, 0 to 100. */
    public static int getPhoneState() {
        ActivityManager.MemoryInfo info = memoryInfo();
        // Guards the division below when no memory figures were read.
        if (info.totalMem <= 0) {
            return 0;
        }
        // For example 8 GB total with 2 GB available gives 75.
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }

    // ---- icons ----

    public static Bitmap getAppIcon(String packageName) {
        return getAppIcon(getContext(), packageName);
    }

    /** The app's launcher icon as a bitmap; null when the package is unknown. */
    public static Bitmap getAppIcon(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            return toBitmap(context.getPackageManager().getApplicationIcon(packageName));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Bitmap loadIcon(Context context, String packageName) {
        return getAppIcon(context, packageName);
    }

    public static Bitmap loadAppIcon(Context context, String packageName) {
        return getAppIcon(context, packageName);
    }

    /** The APK file the app's icon is loaded from; null when the package is unknown. */
    public static String resolveIconPath(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is returned, not a copy, so it is shared with the
        // drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1. A floor of 1 keeps createBitmap from
        // failing on a zero or negative size.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    // ---- files ----

    /** Opens the file in an app that can show its type. */
    public static void openFile(Context context, String path) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        AppContextProvider.fillFileIntent(intent, file, type == null ? "*/*" : type);
        // Needed because context may be the application rather than an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("AppContext2", "no app opens " + path);
        }
    }
}
