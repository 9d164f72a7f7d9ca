package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.cleaner.run.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daldedex.cleaner.biz_garbage.GarbageCleanActivity;
import com.daldedex.cleaner.biz_garbage.ScenesGarbageCleanActivity;
import com.daldedex.cleaner.pub.ui.result.scenes.GarbageScenesResultActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The garbage clean job on a phone whose external storage holds junk named by the bundled
 * clean_master.db: WeChat's cache folder, a news app's ad downloads, an empty QQ cache folder, the
 * music folder an uninstalled app left, and a folder no rule names.
 */
@RunWith(RobolectricTestRunner.class)
public class GarbageCleanTest {
    private File root;

    @Before
    public void setUp() throws IOException {
        // Component singletons and the opened database live in statics, which outlive one test.
        ComponentRegistry.instances.clear();
        DbHelper.database = null;
        CacheManager.getInstance().clear();
        // The running-apps row reports made-up sizes; it is skipped right after a clean.
        PrefStore.putLong("clean_last_click_clean_garbage", System.currentTimeMillis());
        // The music folder's app and the notes app are not installed; only the installed apps'
        // cache and ad rules apply.
        install("com.tencent.mm", "com.ss.android.article.news", "com.tencent.mobileqq");
        root = Environment.getExternalStorageDirectory();
        // WeChat cache is 3000 + 2000 = 5000 bytes, the ad download 5000, the leftover 7000. The
        // notes file (4000) matches no rule, so the expected total is 17000.
        write("Android/data/com.tencent.mm/cache/img_1.tmp", 3000);
        write("Android/data/com.tencent.mm/cache/web/page.cache", 2000);
        write("ByteDownload/game_ad.apk", 5000);
        // An empty folder the scan is expected to delete, adding nothing to the total.
        new File(root, "Android/data/com.tencent.mobileqq/cache").mkdirs();
        write("kgmusic/download/song.kgtmp", 7000);
        write("Android/data/com.example.notes/cache/draft.log", 4000);
    }

    @Test
    public void scanFindsTheJunkAndCleaningDeletesTheCheckedItems() {
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), new Bundle(), "/garbage_clean/garbage_clean");
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        FragmentActivity page = Robolectric.buildActivity(GarbageCleanActivity.class, open).setup().get();

        // The scan runs in the background; its result fragment appears only once it has finished.
        waitFor(() -> shown(page, ScanResultFragment.class));
        // cache 5000 + ad 5000 + leftovers 7000; the empty QQ cache folder was removed by the scan
        assertEquals(17000L, CacheManager.getInstance().getTotalSize());
        assertFalse(new File(root, "Android/data/com.tencent.mobileqq/cache").exists());
        // 17000 bytes / 1024 = 16.60, shown as 16.6KB.
        assertEquals("已选择 16.6KB", text(page, R.id.tv_checked_total));

        // The user unchecks the uninstall leftovers group, then cleans the rest.
        View leftovers = rowWithText(result(page).findViewById(R.id.rv_content_list), "卸载残留");
        leftovers.findViewById(R.id.iv_check_junk_state).performClick();
        // Without the 7000-byte leftover: 10000 / 1024 = 9.77, shown as 9.8KB.
        assertEquals("已选择 9.8KB", text(page, R.id.tv_checked_total));
        result(page).findViewById(R.id.tv_clean_junk).performClick();

        // Wait for both the deletion and the page closing; either alone can happen first.
        waitFor(() -> !new File(root, "ByteDownload").exists() && page.isFinishing());
        assertFalse(new File(root, "Android/data/com.tencent.mm/cache").exists());
        // The unchecked group and the unmatched file must survive the clean.
        assertTrue(new File(root, "kgmusic/download/song.kgtmp").exists());
        assertTrue(new File(root, "Android/data/com.example.notes/cache/draft.log").exists());
        Intent clean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", clean.getComponent().getClassName());
        assertEquals(8, clean.getIntExtra("key_module_type", 0));
        // A finished clean records its time, so a new clean is not due yet.
        assertFalse(TimestampStore.isDue("key_last_garbage_clean_time"));
    }

    @Test
    public void reopenedWithinFiveMinutesOfACleanItShowsTheCleanPageAndDeletesNothing() {
        // A clean that has just happened makes the page skip the scan and go to the clean page.
        TimestampStore.markNow("key_last_garbage_clean_time");
        GarbageCleanActivity page = Robolectric.buildActivity(GarbageCleanActivity.class).setup().get();
        waitFor(page::isFinishing);
        Intent clean = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", clean.getComponent().getClassName());
        assertEquals("手机很干净", clean.getStringExtra("common_clean_arg_title"));
        // Nothing was scanned, so the junk file is still there.
        assertTrue(new File(root, "ByteDownload/game_ad.apk").exists());
    }

    @Test
    public void pathRulesApplyOnlyToTheirFoldersAndToInstalledApps() {
        // Listeners may be called from scan threads, so a thread-safe list is used; the
        // one-element array lets the callback set a flag the wait reads.
        List<JunkItem> found = new CopyOnWriteArrayList<>();
        boolean[] done = new boolean[1];
        GarbageCleaner cleaner = ComponentRegistry.getComponent(GarbageCleaner.class);
        cleaner.addListener(new NoOpCleanListener() {
            @Override
            public void onItem(JunkItem item) {
                found.add(item);
            }
        });
        cleaner.addListener(new NoOpProgressListener() {
            @Override
            public void onBytes(long bytes) {
                // The test takes the byte-count callback as the end of the scan.
                done[0] = true;
            }
        });
        cleaner.start();
        waitFor(() -> done[0]);

        List<String> seen = new ArrayList<>();
        for (JunkItem item : found) {
            // Path relative to the storage root, e.g. /ByteDownload.
            seen.add(item.getType() + " " + item.getTitle() + " " + item.getPath().substring(root.getPath().length()));
        }
        // Only folders named by a rule are reported: cache and ad folders of installed apps, the
        // folder of an app that is gone; the notes app's folder is named by no rule.
        assertEquals(3, seen.size());
        assertTrue(seen.toString(), seen.contains("TYPE_CACHE 微信 /Android/data/com.tencent.mm/cache"));
        assertTrue(seen.toString(), seen.contains("TYPE_AD 今日头条 /ByteDownload"));
        assertTrue(seen.toString(), seen.contains("TYPE_APK_UNINSTALLED 酷狗音乐 /kgmusic"));
        // The same 17000 bytes as the page shows, from the component directly.
        assertEquals(17000L, cleaner.getTotalSize());
    }

    @Test
    public void scenesPageCleansWhatTheBackgroundScanFoundAndOpensItsResultPage() {
        GarbageCleaner cleaner = ComponentRegistry.getComponent(GarbageCleaner.class);
        cleaner.start();
        // Done and no longer enabled means the background scan has finished and its results can be
        // taken.
        waitFor(() -> cleaner.isAllDone() && !cleaner.isEnabled());

        ScenesGarbageCleanActivity page = Robolectric.buildActivity(ScenesGarbageCleanActivity.class).setup().get();
        // The scenes page uses what the earlier scan found (17000 bytes = 16.6KB) and does not
        // scan again first.
        assertEquals("发现 16.6KB 垃圾，正在为您清理", ((TextView) page.findViewById(R.id.tv_scenes_hint)).getText().toString());
        waitFor(() -> page.isFinishing() && !new File(root, "kgmusic").exists());

        assertFalse(new File(root, "Android/data/com.tencent.mm/cache").exists());
        assertTrue(new File(root, "Android/data/com.example.notes/cache/draft.log").exists());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GarbageScenesResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(5, result.getIntExtra("key_module_type", 0));
        // The result page formats the size with a space, unlike the scan page.
        assertEquals("16.6 KB", result.getStringExtra("common_clean_result_arg_summary_hint"));
        assertEquals("garbage_clean_scenes_page", result.getStringExtra("FROM_SOURCE"));

        // After the clean the next scan scans again and finds nothing left.
        cleaner.start();
        // The scan runs again rather than reusing the cleaned results, and finds zero bytes.
        waitFor(() -> cleaner.isAllDone() && !cleaner.isEnabled());
        assertEquals(0L, cleaner.getTotalSize());
    }

    private void install(String... packages) {
        for (String name : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    private void write(String path, int bytes) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Zero bytes; only the file's length matters to the scan.
            out.write(new byte[bytes]);
        }
    }


    private static boolean shown(FragmentActivity page, Class<? extends Fragment> type) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            // A fragment counts as shown only once its view is created.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }

    private static View result(FragmentActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ScanResultFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("no result list");
    }

    private static String text(FragmentActivity page, int id) {
        return ((TextView) result(page).findViewById(id)).getText().toString();
    }

    /**
     * Lays the list out first, since rows exist only after layout; only rows that fit on a
     * 1080x1920 screen are searched.
     */
    private static View rowWithText(ViewGroup list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            ArrayList<View> hits = new ArrayList<>();
            list.getChildAt(i).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }
}
