package app.cleaner.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.DocumentsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

/**
 * The app's start under Robolectric: the manifest's Application is created as Android does, the MAIN/LAUNCHER
 * activity is launched, every activity that the app itself starts is followed, and each screen is printed
 * (class, visible texts and buttons) and saved as a PNG in target/screens. Steps come from {@link Launcher}.
 * Not a test: its name keeps it out of surefire's patterns.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private static final int MAX_SCREENS = 12;
    /** Half-second ticks of a step. */
    private static final int TEN_SECONDS = 20;
    /**
     * A stack of controllers: the last is the screen in front.
     */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private int shots;
    private final List<Object> answered = new ArrayList<>();
    private boolean denyNext;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Frames run only as the clock moves on (idleFor), so endless animations (home's circle
        // button, loading spinners) can't keep the looper busy forever.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        nativeConstants();
        phoneState(app);
        storage(System.getProperty("app.storage"));
        StorageDocuments.install();
        packages(app, System.getProperty("app.packages"));
        System.out.println("Application: " + app.getClass().getName());
        // This is null when the app has no launcher activity, and open then fails on the missing
        // component.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        // One step per line. Blank lines are skipped, and a missing property means no steps at
        // all.
        for (String step : System.getProperty("app.steps", "").split("\n")) {
            if (step.isEmpty()) continue;
            System.out.println("== step: " + step);
            if (step.equals("deny")) {
                denyNext = true;
            } else if (step.equals("back")) {
                // the phone's back key: on the shown dialog if one is up, else on the screen
                Dialog dialog = shownDialog();
                // Down then up, because the back key acts on its release.
                for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                    KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                    if (dialog != null) dialog.dispatchKeyEvent(key); else current().dispatchKeyEvent(key);
                }
                follow(2); // a second: two back steps are a quick double press
            } else if (step.startsWith("wait:")) {
                // wait:N waits N seconds as 2N ticks. A non-number throws NumberFormatException.
                follow(Integer.parseInt(step.substring(5)) * 2);
            } else if (step.equals("scroll")) {
                // the screen's list or scroll view moves down by one screen
                View list = scrollable(current().getWindow().getDecorView());
                if (list == null) throw new AssertionError("nothing to scroll");
                if (list instanceof AbsListView) ((AbsListView) list).scrollListBy(list.getHeight()); else list.scrollBy(0, list.getHeight());
                follow(TEN_SECONDS);
            } else if (step.startsWith("click:")) {
                // the topmost shown dialog first, then the screen; NAME@N is the N-th shown view of that text or id
                String key = step.substring(6);
                int nth = 1, at = key.lastIndexOf('@');
                // Only an all-digit suffix after a '@' that is not the first character is split
                // off. "Delete@2" gives "Delete" and the second match; "a@b" and "@3" are left as
                // the whole key.
                if (at > 0 && key.substring(at + 1).matches("\\d+")) {
                    nth = Integer.parseInt(key.substring(at + 1));
                    key = key.substring(0, at);
                }
                View view = null;
                for (View window : windows()) {
                    List<View> found = new ArrayList<>();
                    find(window, key, found);
                    if (found.isEmpty()) continue;
                    // The first window with any match decides. When it has fewer matches than
                    // asked for, the step fails without searching the screen below.
                    if (found.size() < nth) throw new AssertionError("only " + found.size() + " shown: " + step);
                    view = found.get(nth - 1);
                    break;
                }
                final String link = key;
                // Links are tried only when no view matched. noneMatch stops at the first window
                // where a link was clicked, so only one link is ever tapped.
                if (view == null && windows().stream().noneMatch(window -> clickLink(window, link))) {
                    throw new AssertionError("nothing to click: " + step);
                }
                while (view != null && !view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) view = (View) view.getParent();
                if (view != null) view.performClick();
                follow(TEN_SECONDS);
            } else if (step.startsWith("shortcut:")) {
                open(shortcut(app, step.substring(9)));
            } else if (step.equals("notifications")) {
                for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                    System.out.println("== notification (channel " + n.getChannelId() + ")");
                    if (n.contentView != null) dump(n.contentView.apply(app, null));
                }
            } else if (step.startsWith("notification:")) {
                // taps the view with that id name in a shown notification's content view
                List<View> rows = new ArrayList<>();
                for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
                    // Only the first notification whose freshly inflated view has a match is used.
                    if (rows.isEmpty() && n.contentView != null) find(n.contentView.apply(app, null), step.substring(13), rows);
                }
                if (rows.isEmpty()) throw new AssertionError("no notification row: " + step);
                rows.get(0).performClick();
                follow(TEN_SECONDS);
            } else if (step.startsWith("/")) {
                // extras after '?': /common/clean?key_module_type=1&common_clean_arg_title=Done+now (digits -> int, '+' -> space)
                Bundle extras = new Bundle();
                int q = step.indexOf('?');
                for (String kv : q < 0 ? new String[0] : step.substring(q + 1).split("&")) {
                    String[] p = kv.split("=", 2);
                    String v = p.length > 1 ? p[1].replace('+', ' ') : "";
                    // At most nine digits, so parseInt cannot overflow. "007" becomes 7, and ten
                    // or more digits stay a string. A bare "?" yields one empty key with an empty
                    // value.
                    if (v.matches("-?\\d{1,9}")) extras.putInt(p[0], Integer.parseInt(v)); else extras.putString(p[0], v);
                }
                // The route is the path before '?', passed to the app's navigator by name from the
                // current screen.
                Class.forName("app.cleaner.ActivityNavigator")
                        .getMethod("startActivity", android.content.Context.class, Bundle.class, String.class)
                        .invoke(null, current(), extras, q < 0 ? step : step.substring(0, q));
                follow(TEN_SECONDS);
            } else {
                open(new Intent().setClassName(app, step));
            }
        }
    }

    /** The launcher's static shortcut with that label, read as a launcher does from the launcher activity's android.app.shortcuts xml. */
    public static Intent shortcut(Context context, String label) throws Exception {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().getActivityInfo(launch.getComponent(), PackageManager.GET_META_DATA);
        // The launcher activity must carry android.app.shortcuts meta-data. Without it, getInt
        // gives 0 and getXml(0) throws.
        XmlResourceParser xml = context.getResources().getXml(info.metaData.getInt("android.app.shortcuts"));
        String ns = "http://schemas.android.com/apk/res/android";
        String shown = null;
        for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
            if (event != XmlPullParser.START_TAG) continue;
            if (xml.getName().equals("shortcut")) {
                // Each shortcut tag replaces the label, so a later intent tag is matched against
                // its own enclosing shortcut. A shortcut with no short label resource gives 0, and
                // getString(0) throws.
                shown = context.getString(xml.getAttributeResourceValue(ns, "shortcutShortLabel", 0));
            } else if (xml.getName().equals("intent") && label.equals(shown)) {
                return new Intent(xml.getAttributeValue(ns, "action"))
                        .setClassName(xml.getAttributeValue(ns, "targetPackage"), xml.getAttributeValue(ns, "targetClass"));
            }
        }
        throw new AssertionError("no shortcut " + label);
    }

    /**
     * Robolectric's native runtime looks its JNI class constants up on first use, with the caller's JNIEnv kept in one
     * global: when Glide's decoder threads get there together, one looks up with another's JNIEnv and the JVM aborts
     * ("Class not found: java/nio/ShortBuffer") or hangs. A phone's runtime has them from its start; here the main
     * thread makes that first use before the app starts.
     */
    private static void nativeConstants() throws Exception {
        File empty = File.createTempFile("empty", null);
        try (FileInputStream in = new FileInputStream(empty)) {
            // An empty file decodes to null. Only the native lookup on this thread matters.
            BitmapFactory.decodeFileDescriptor(in.getFD());
        } finally {
            empty.delete();
        }
    }

    /** What a phone always has and Robolectric's device lacks: a battery (80 %, 35 degrees) and memory in use. */
    private static void phoneState(Application app) {
        shadowOf(app.getSystemService(BatteryManager.class)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        // Temperature is in tenths of a degree: 350 is 35.0. A level of 80 on a scale of 100
        // matches the 80 % capacity.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_TEMPERATURE, 350));
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total with 1.5 GiB available leaves 2.5 GiB in use.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf(app.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
    }

    /** -Dapp.storage=DIR: DIR's files and folders, with their dates, are on the phone's external storage; its media index lists them. */
    private static void storage(String dir) throws Exception {
        if (dir == null) return;
        Path from = Paths.get(dir), to = android.os.Environment.getExternalStorageDirectory().toPath();
        List<Path> folders = new ArrayList<>();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The walk's root relativizes to an empty path, so it maps to the storage
                // directory itself.
                Path target = to.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                    // The walk visits a folder before its contents, so inserting at the front puts
                    // deeper folders first.
                    folders.add(0, file);
                } else if (Files.isRegularFile(file)) {
                    // COPY_ATTRIBUTES carries the file's date over. REPLACE_EXISTING lets a second
                    // run overwrite earlier copies.
                    Files.copy(file, target, StandardCopyOption.COPY_ATTRIBUTES, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // a folder's date once its files are in, innermost first
        for (Path folder : folders) {
            Files.setLastModifiedTime(to.resolve(from.relativize(folder).toString()), Files.getLastModifiedTime(folder));
        }
        // The media index is set up only after every file and date is in place.
        Robolectric.setupContentProvider(MediaIndex.class, "media");
    }

    /**
     * -Dapp.packages=PKG:LABEL[:PERMISSION+...],...: user apps installed now, each with its package file, a launcher
     * activity, an icon and its requested permissions, granted. Not stopped, they count as running: on SDK 35 the app
     * lists the launchable apps not stopped, and stops them with killBackgroundProcesses.
     */
    private static void packages(Application app, String list) throws Exception {
        if (list == null) return;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        for (String entry : list.split(",")) {
            // Limit 3 keeps the permission list whole. A bare PKG also serves as its own label.
            String[] p = entry.split(":", 3);
            PackageInfo info = new PackageInfo();
            info.packageName = p[0];
            info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = p[0];
            info.applicationInfo.nonLocalizedLabel = p[p.length > 1 ? 1 : 0];
            Path apk = RuntimeEnvironment.getTempDirectory().createIfNotExists("app").resolve(p[0] + ".apk");
            // A package file of 100 lines of the name, so it has a nonzero size: "a.b\n" gives 400
            // bytes.
            Files.write(apk, (p[0] + "\n").repeat(100).getBytes());
            info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.toString();
            if (p.length > 2) {
                info.requestedPermissions = p[2].split("\\+");
                info.requestedPermissionsFlags = new int[info.requestedPermissions.length];
                java.util.Arrays.fill(info.requestedPermissionsFlags, 1 | PackageInfo.REQUESTED_PERMISSION_GRANTED); // REQUIRED, as every requested one is
            }
            pm.installPackage(info);
            // Each installed app gets PKG.MainActivity as its launcher activity.
            ComponentName main = new ComponentName(p[0], p[0] + ".MainActivity");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
            pm.setApplicationIcon(p[0], new ColorDrawable(Color.GREEN));
        }
    }

    /** Where a tap lands: the topmost dialog shown over the current screen (its own window), then the screen. */
    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        Dialog dialog = shownDialog();
        if (dialog != null) windows.add(dialog.getWindow().getDecorView());
        windows.add(current().getWindow().getDecorView());
        return windows;
    }

    /** The topmost dialog shown by the current screen (or by no screen). */
    private Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            // Dialogs owned by a screen below the top are skipped. Those from a non-activity
            // context count over any screen.
            if (dialog.isShowing() && (!(owner instanceof Activity) || owner == current())) return dialog;
        }
        return null;
    }

    private Activity current() {
        // The last controller is the top screen. This fails if called before the first launch.
        return screens.get(screens.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        launch(intent);
        follow(TEN_SECONDS);
    }

    /** The new screen comes up over the current one, which is paused, then stopped. */
    private void launch(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // Order as on a phone: the old screen pauses, the new one is created, started and resumed,
        // and only then is the old one stopped.
        ActivityController<? extends Activity> below = screens.isEmpty() ? null : screens.get(screens.size() - 1);
        if (below != null) below.pause();
        screens.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null) below.stop();
    }

    /**
     * Lets the main looper run for the given half-second ticks (at least 10 s more after a screen changes); opens
     * each activity the app starts, brings back the screen below one that finishes, then shows the screen.
     */
    private void follow(int ticks) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int tick = 0; tick < ticks; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50); // lets the app's worker threads (scans) run too
            // Only the drawing matters, so the bitmap is freed at once.
            draw(current()).recycle(); // a frame: view animations move on, and end, as they are drawn
            answerPermissionRequest(current());
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && Intent.ACTION_OPEN_DOCUMENT_TREE.equals(next.getAction())) pickFolder(current(), next);
            // "package:com.x" gives "com.x".
            if (next != null && Intent.ACTION_DELETE.equals(next.getAction())) uninstall(app, next.getData().getSchemeSpecificPart());
            // The started intent has already been taken off the queue. Past twelve screens it is
            // printed nowhere and never opened. Picker and uninstall intents carry no component,
            // so they never open a screen.
            if (next != null && next.getComponent() != null && screens.size() < MAX_SCREENS) {
                show(current());
                System.out.println("-> started " + next.getComponent().getClassName());
                launch(next);
                // Extends the run so that at least ten seconds follow each new screen. Started at
                // tick 5 of 20, the loop now runs to tick 26, and each later change pushes the end
                // again.
                ticks = Math.max(ticks, tick + 1 + TEN_SECONDS);
            } else if (current().isFinishing() && screens.stream().anyMatch(screen -> !screen.get().isFinishing())) {
                // the screen below comes back, as after the back key
                System.out.println("<- finished " + current().getClass().getName());
                // The top screen is torn down, and finished screens beneath are dropped before the
                // screen below is restarted.
                screens.remove(screens.size() - 1).pause().stop().destroy();
                retireFinished();
                screens.get(screens.size() - 1).restart().resume();
                ticks = Math.max(ticks, tick + 1 + TEN_SECONDS);
            } else if (current().isFinishing()) {
                break;
            }
            retireFinished();
        }
        show(current());
    }

    /** Screens under the top one that finished are destroyed, as Android does soon after finish(). */
    private void retireFinished() {
        // Starts below the top, so the screen being shown is never destroyed here.
        for (int i = screens.size() - 2; i >= 0; i--) {
            if (screens.get(i).get().isFinishing()) screens.remove(i).destroy();
        }
    }

    /** The system's uninstall prompt: the user confirms; the app leaves the phone and its removal is broadcast, as Android does. */
    private static void uninstall(Application app, String pkg) {
        shadowOf(app.getPackageManager()).removePackage(pkg);
        // Broadcast after removal, so receivers that query the package manager already find the
        // app gone.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        System.out.println("   (uninstall prompt: " + pkg + " uninstalled)");
    }

    /**
     * A runtime permission dialog is up: the user allows it (denies it after a {@code deny} step), and the answer
     * comes back as Android delivers it, as the result of the activity's request.
     */
    private void answerPermissionRequest(Activity activity) {
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The shadow keeps returning the last request on every tick, so the list stops the same
        // request from being answered twice.
        if (request == null || answered.contains(request)) return;
        answered.add(request);
        boolean allow = !denyNext;
        denyNext = false;
        System.out.println("   (permission dialog: " + (allow ? "allow " : "deny ") + String.join(", ", request.requestedPermissions) + ")");
        // All zeros means every entry is PERMISSION_GRANTED (0), so only the deny branch has to
        // fill in values.
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            // once denied, a phone asks again with the reason shown ("don't ask again" was not ticked)
            for (String permission : request.requestedPermissions) {
                shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
            }
        }
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // Under this who prefix, Activity routes a result to onRequestPermissionsResult, as it
        // does for a real request.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        // Lets the app handle the answer before the next tick looks at the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * The system folder picker: the user picks the folder it opened on (its initial document; Android/data when it
     * has none), and the tree comes back, granted, as the result of the activity's request.
     */
    private static void pickFolder(Activity activity, Intent picker) {
        Uri initial = picker.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.class);
        // A document id such as "primary:Android/data", relative to the storage documents
        // authority.
        String folder = initial != null ? DocumentsContract.getDocumentId(initial) : "primary:Android/data";
        System.out.println("   (folder picker: " + folder + " picked)");
        Intent picked = new Intent().setData(DocumentsContract.buildTreeDocumentUri(StorageDocuments.AUTHORITY, folder))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Delivered as the result of the picker intent the activity started, with read and write
        // grants.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, picked);
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        System.out.println("== screen: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        dump(decor);
        List<View> windows = windows();
        if (windows.size() > 1) {
            System.out.println("== dialog:");
            dump(windows.get(0));
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        // Two-digit numbering keeps the screenshots in order when listed by name.
        File png = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        Bitmap bitmap = draw(activity);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    /** Draws the window at the clock's time, as the window's frame does (Robolectric's window has no surface to draw). */
    private static Bitmap draw(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Object attachInfo = ReflectionHelpers.getField(decor, "mAttachInfo");
        // View animations read the time from mAttachInfo. Without this, a drawn frame would use a
        // stale time and animations would never move on or end.
        if (attachInfo != null) ReflectionHelpers.setField(attachInfo, "mDrawingTime", SystemClock.uptimeMillis());
        // Before the first layout the decor measures 0. The fallback of 720x1280 is the configured
        // 360x640 dp at xhdpi (2x).
        int width = decor.getWidth() > 0 ? decor.getWidth() : 720, height = decor.getHeight() > 0 ? decor.getHeight() : 1280;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    private void dump(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // A clickable text counts as a button even when it is not a Button.
            boolean button = view instanceof Button || view instanceof CompoundButton || view.isClickable();
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " (on)" : " (off)") : "";
            if (text != null && text.length() > 0) System.out.println("   " + (button ? "[button] " : "") + text + state);
            else if (view instanceof CompoundButton && view.getId() != View.NO_ID) System.out.println("   [button] #" + idName(view) + state);
            for (ClickableSpan link : links(text)) {
                Spanned spanned = (Spanned) text;
                System.out.println("   [link] " + spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)));
            }
        } else if (view.isClickable() && view.getId() != View.NO_ID) {
            System.out.println("   [button] #" + idName(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i));
        }
    }

    /** The shown views whose text or id name is the key, in the printed order. */
    private void find(View view, String key, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        // A matched text is not added again by id. A text that does not match may still match by
        // id.
        if (view instanceof TextView && key.contentEquals(((TextView) view).getText())) found.add(view);
        else if (view.getId() != View.NO_ID && key.equals(idName(view))) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) find(group.getChildAt(i), key, found);
        }
    }

    /** The first shown view, in the printed order, that can scroll further down. */
    private static View scrollable(View view) {
        // Views clipped or outside the window are skipped, since a user could not scroll them.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return null;
        // Down only. A parent is checked before its children, so the outermost scrollable view
        // wins.
        if (view.canScrollVertically(1)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = scrollable(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A link inside a text (a ClickableSpan over exactly the given words) is clicked as a user taps it. */
    private boolean clickLink(View view, String key) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            for (ClickableSpan link : links(text)) {
                Spanned spanned = (Spanned) text;
                if (key.contentEquals(spanned.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)))) {
                    link.onClick(view);
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (clickLink(group.getChildAt(i), key)) return true;
            }
        }
        return false;
    }

    private static ClickableSpan[] links(CharSequence text) {
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
