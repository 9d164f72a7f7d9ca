package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_wxclean.WxCleanImageDetailActivity;
import com.daldedex.cleaner.biz_wxclean.WxCleanScanActivity;
import com.daldedex.cleaner.biz_wxclean.WxCleanVideoDetailActivity;

import app.cleaner.run.StorageDocuments;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * WeChat clean on SDK 35: Android/data is read through the Storage Access Framework, so the
 * system's external storage documents provider is played by {@link StorageDocuments} over the
 * test's external storage folder.
 */
@RunWith(RobolectricTestRunner.class)
public class WxCleanTest {
    private static final String USER = "0123456789abcdef0123456789abcdef";
    private File root;

    @Before
    public void setUp() {
        SdkContext.runReadyCallback();
        root = Environment.getExternalStorageDirectory();
        // The storage root is fixed on a phone; here each test gets its own folder.
        DocumentUris.basePath = root.getPath() + "/";
        StorageDocuments.install();
    }

    @Test
    public void scanSizesWeChatJunkAndCleanDeletesIt() throws Exception {
        File tmp = file("Tencent/MicroMsg/.tmp/a.tmp", 1000, 0);
        File cache = file("Tencent/MicroMsg/Cache/b", 2000, 0);
        File openapi = file("Android/data/com.tencent.mm/MicroMsg/" + USER + "/openapi/o", 600, 0);
        File icon = file("Android/data/com.tencent.mm/cache/c.bin", 3000, 0);
        File video = file("Android/data/com.tencent.mm/MicroMsg/" + USER + "/video/v.mp4", 5000, 0);
        file("Tencent/MicroMsg/WeiXin/c.mp4", 1100, 0);
        file("Pictures/Weixin/s.mp4", 900, 0);
        file("Tencent/MicroMsg/WeiXin/chat.png", 1200, 0);
        file("Pictures/Weixin/wx_camera_1.jpg", 800, 0);
        file("Pictures/Weixin/p.jpg", 700, 0);
        file("Android/data/com.tencent.mm/MicroMsg/Download/doc.pdf", 1300, 0);
        File voice = file("Android/data/com.tencent.mm/MicroMsg/" + USER + "/voice2/x.amr", 400, 0);

        WxCleanScanActivity activity = openScanGrantingDataAccess();
        WxCleanNewScanFragment scan = (WxCleanNewScanFragment) fragment(activity);
        waitFor(() -> scanShown(scan));
        // rubbish 1000 + 2000 + 600 and the mini-program cache 3000
        TextView size = activity.findViewById(R.id.tv_wx_clean_scan_header_size);
        TextView unit = activity.findViewById(R.id.tv_wx_clean_scan_header_unit);
        assertEquals("6.4KB", size.getText() + "" + unit.getText());
        TextView clean = activity.findViewById(R.id.btn_wx_clean_new_scan_clean);
        assertTrue(clean.isEnabled());
        assertTrue(clean.getText().toString().contains("6.4KB"));
        List<Long> chatRows = new ArrayList<>();
        for (MultiItemEntity item : scan.entities) {
            if (item instanceof ScanNavItem) chatRows.add(((ScanNavItem) item).getModel().getSize());
        }
        // video 5000 + 1100 + 900, image 1200 + 800 + 700, received file 1300, voice 400
        assertEquals(List.of(7000L, 2700L, 1300L, 400L), chatRows);

        clean.performClick();
        waitFor(() -> !tmp.exists() && !cache.exists() && !openapi.exists() && !icon.exists());
        assertTrue(video.exists() && voice.exists());
        Intent result = waitForStart("com.daldedex.cleaner.pub.ui.CommonCleanActivity");
        assertEquals(4, result.getIntExtra("key_module_type", -1));
        // the clean page shows its animation, then opens the WeChat result page
        Robolectric.buildActivity(Class.forName(result.getComponent().getClassName()).asSubclass(Activity.class), result).setup();
        waitForStart("com.daldedex.cleaner.pub.ui.result.WxResultActivity");
    }

    @Test
    public void filesInSubFoldersOfAndroidDataAreCountedAndCleaned() throws Exception {
        File deep = file("Android/data/com.tencent.mm/cache/sub/d.bin", 3000, 0);
        file("Android/data/com.tencent.mm/MicroMsg/" + USER + "/voice2/ab/cd/msg_1.amr", 400, 0);
        file("Android/data/com.tencent.mm/MicroMsg/Download/noext", 1300, 0);
        WxCleanScanActivity activity = openScanGrantingDataAccess();
        WxCleanNewScanFragment scan = (WxCleanNewScanFragment) fragment(activity);
        waitFor(() -> scanShown(scan));
        List<Long> chatRows = new ArrayList<>();
        for (MultiItemEntity item : scan.entities) {
            if (item instanceof ScanNavItem) chatRows.add(((ScanNavItem) item).getModel().getSize());
        }
        // video, image, received file (one with no extension is left out), voice
        assertEquals(List.of(0L, 0L, 0L, 400L), chatRows);
        TextView clean = activity.findViewById(R.id.btn_wx_clean_new_scan_clean);
        assertTrue(clean.getText().toString().contains("2.9KB"));
        clean.performClick();
        waitFor(() -> !deep.exists());
    }

    @Test
    public void uncheckedGroupIsLeftOutOfTotalAndKept() throws Exception {
        File tmp = file("Tencent/MicroMsg/.tmp/a.tmp", 1000, 0);
        File icon = file("Android/data/com.tencent.mm/cache/c.bin", 3000, 0);
        WxCleanScanActivity activity = openScanGrantingDataAccess();
        WxCleanNewScanFragment scan = (WxCleanNewScanFragment) fragment(activity);
        waitFor(() -> scanShown(scan));

        int row = scan.entities.indexOf(scan.wechatIconGroup);
        RecyclerView list = activity.findViewById(R.id.rv_wx_clean_new_scan);
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        TextView clean = activity.findViewById(R.id.btn_wx_clean_new_scan_clean);
        assertTrue(clean.getText().toString().contains("1000B"));

        clean.performClick();
        waitFor(() -> !tmp.exists());
        assertTrue(icon.exists());
    }

    @Test
    public void rowsShowTheirOwnCheckStateAfterTheGroupsAreFoldedAndOpened() throws Exception {
        File tmp = file("Tencent/MicroMsg/.tmp/a.tmp", 1000, 0);
        File icon = file("Android/data/com.tencent.mm/cache/c.bin", 3000, 0);
        WxCleanScanActivity activity = openScanGrantingDataAccess();
        WxCleanNewScanFragment scan = (WxCleanNewScanFragment) fragment(activity);
        waitFor(() -> scanShown(scan));
        RecyclerView list = activity.findViewById(R.id.rv_wx_clean_new_scan);
        // untick the garbage row, then fold the mini-program and garbage groups and open both again;
        // their rows come back in recycled views
        clickRow(list, scan.entities.indexOf(scan.rubbishGroup));
        for (int group : new int[] {3, 1, 2, 1}) clickRow(list, group);

        assertFalse(checkbox(list, scan.entities.indexOf(scan.rubbishGroup)).isChecked());
        assertTrue(checkbox(list, scan.entities.indexOf(scan.wechatIconGroup)).isChecked());
        TextView clean = activity.findViewById(R.id.btn_wx_clean_new_scan_clean);
        clean.performClick();
        waitFor(() -> !icon.exists());
        assertTrue(tmp.exists());
    }

    @Test
    public void scanWithoutWeChatJunkOpensTheCleanPageAndCloses() throws Exception {
        WxCleanScanActivity activity = openScanGrantingDataAccess();
        Intent clean = waitForStart("com.daldedex.cleaner.pub.ui.CommonCleanActivity");
        assertTrue(activity.isFinishing());
        assertEquals("微信很干净", clean.getStringExtra("common_clean_arg_title"));
    }

    @Test
    public void imageDetailListsChatPicturesAndDeletesTheCheckedOne() throws Exception {
        File recent = file("Tencent/MicroMsg/WeiXin/new.png", 1500, 0);
        File old = file("Tencent/MicroMsg/WeiXin/old.png", 2500, 100);

        WxCleanImageDetailActivity activity = Robolectric.buildActivity(WxCleanImageDetailActivity.class).setup().get();
        // the first tab, chat pictures
        BaseImageDetailFragment chat = (BaseImageDetailFragment) activity.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof ChatImageSource).findFirst().get();
        waitFor(() -> chat.dataList != null && chat.adapter.getData().size() > 2);
        // header, then the 3-day group with its grid, then the older-than-90-days group with its grid
        List<String> groups = new ArrayList<>();
        VideoItemProvider recentImage = null;
        for (MultiItemEntity item : chat.adapter.getData()) {
            if (item instanceof WxCleanGroupItem) groups.add(((WxCleanGroupItem) item).getData().getTitle());
            if (item instanceof VideoGridProvider) {
                for (VideoItemProvider image : ((VideoGridProvider) item).getModel().getModels()) {
                    if (image.getItem().getFilePath().endsWith("new.png")) recentImage = image;
                }
            }
        }
        assertEquals(List.of("三天内", "更早"), groups);
        assertNotNull(recentImage);

        RecyclerView grid = findGridShowing(chat.getContentView(), recentImage);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(recentImage.getItem().isChecked());
        chat.getContentView().findViewById(R.id.btn_wx_clean_detail_video_delete).performClick();
        clickDialogButton(R.id.btnOk);
        waitFor(() -> !recent.exists() && chat.adapter.getData().size() == 3);
        assertTrue(old.exists());
    }

    @Test
    public void videoDetailTabsListTheirOwnVideos() throws Exception {
        file("Tencent/MicroMsg/WeiXin/c.mp4", 1100, 0);
        file("Pictures/Weixin/s.mp4", 900, 0);

        WxCleanVideoDetailActivity activity = Robolectric.buildActivity(WxCleanVideoDetailActivity.class).setup().get();
        List<String> shown = new ArrayList<>();
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            CleanFileView tab = (CleanFileView) page;
            waitFor(() -> tab.dataList != null);
            List<String> paths = new ArrayList<>();
            for (MultiItemEntity group : tab.dataList) {
                if (!(group instanceof ExpandableGroupItem)) continue; // the title
                for (MultiItemEntity row : ((ExpandableGroupItem) group).getSubItems()) {
                    for (VideoSelectProvider video : ((VideoDetailGridProvider) row).getModel().getModels()) {
                        paths.add(new File(video.getItem().getFilePath()).getName());
                    }
                }
            }
            shown.add(paths.toString());
        }
        // chat videos (none here), videos taken in WeChat, saved videos
        assertEquals(List.of("[]", "[c.mp4]", "[s.mp4]"), shown);
    }

    /** The scan has ended and its groups are shown expanded. */
    private static boolean scanShown(WxCleanNewScanFragment scan) {
        // a copy, as the loader thread edits the list until it hands over to the main thread
        for (Object item : scan.entities.toArray()) {
            if (item instanceof ScanNavItem) return true;
        }
        return false;
    }

    /** Opens the scan page; Android/data access is asked first and granted in the system folder picker. */
    private static WxCleanScanActivity openScanGrantingDataAccess() {
        WxCleanScanActivity activity = Robolectric.buildActivity(WxCleanScanActivity.class).setup().get();
        clickDialogButton(R.id.btnOk);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        Intent granted = new Intent().setData(StorageAccess.treeUri("/Android/data"))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, granted);
        assertTrue(StorageAccess.hasDataAccess(activity));
        return activity;
    }

    /** Taps the row at this position and lets the list settle. */
    private static void clickRow(RecyclerView list, int row) {
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The checkbox shown on the checkable row at this position. */
    private static Checkable checkbox(RecyclerView list, int row) {
        list.scrollToPosition(row);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_wx_clean_new_scan_style_checkable);
    }

    private RecyclerView findGridShowing(View view, VideoItemProvider image) {
        shadowOf(Looper.getMainLooper()).idle();
        if (view instanceof RecyclerView && view.getId() == R.id.rv_wx_clean_detail_video_grid
                && ((MultiTypeAdapter) ((RecyclerView) view).getAdapter()).getItem(0) == image) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findGridShowing(group.getChildAt(i), image);
                if (found != null) return found;
            }
        }
        return null;
    }

    private File file(String relative, int size, int daysOld) throws IOException {
        File f = new File(root, relative);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(System.currentTimeMillis() - daysOld * 86_400_000L);
        return f;
    }

    private static Fragment fragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void clickDialogButton(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app starts an activity of this class; other starts are passed over. */
    private static Intent waitForStart(String className) throws InterruptedException {
        Intent[] started = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            for (Intent next; started[0] == null
                    && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && className.equals(next.getComponent().getClassName())) started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Lets the main looper and the app's worker threads run until the condition holds (30 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
