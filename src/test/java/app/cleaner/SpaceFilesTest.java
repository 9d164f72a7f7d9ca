package app.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static app.cleaner.run.Wait.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cleaner.run.MediaIndex;

import com.daldedex.cleaner.biz_shortvideo.ShortVideoActivity;
import com.daldedex.spacefile.bigfile.BigFileActivity;
import com.daldedex.spacefile.category.CategoryFileActivity;
import com.daldedex.spacefile.empty.SpaceDebrisActivity;
import com.daldedex.spacefile.empty.SpaceEmptyActivity;
import com.daldedex.spacefile.redundant.RedundantDetailsActivity;
import com.daldedex.spacefile.redundant.RedundantFileActivity;
import com.daldedex.spacefile.similar.SimilarDetailsActivity;
import com.daldedex.spacefile.similar.SimilarPicActivity;
import com.daldedex.spacefile.smallpic.CommonFileReviewActivity;
import com.daldedex.spacefile.smallpic.SmallPicActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The space-file screens on a phone whose external storage holds big, duplicate, empty and small
 * files, and pictures listed by a media index.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpaceFilesTest {
    /**
     * 86,400,000 ms. The 24L keeps the product long, so 200 * DAY (17,280,000,000 ms) does not
     * overflow int.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private File root;

    @Before
    public void setUp() {
        root = Environment.getExternalStorageDirectory();
        // The application is cached in statics, which outlive one test (one process has one).
        AppContextProvider.application = RuntimeEnvironment.getApplication();
        AppContext.context = AppContext.instance = RuntimeEnvironment.getApplication();
        // Scan results are cached in statics, which outlive one test.
        ScanCache.cachedGroups = null;
        ScanQueues.thirdQueue = new ArrayList<>();
        ScanQueues.firstQueue = new ArrayList<>();
        PreviewFileStore.getFiles().clear();
        ComponentRegistry.instances.clear();
        // Registers the test media index under the "media" authority, so MediaStore queries reach
        // it. The picture tests find their files only this way.
        Robolectric.setupContentProvider(MediaIndex.class, "media");
    }

    @Test
    public void bigFilesListsTheBigFilesByAgeAndDeletesTheSelectedOne() throws IOException {
        // 21L << 20 is 22,020,096 bytes (21 MiB). The file is sized without writing its content.
        File trip = sparse("Movies/trip.mp4", 21L << 20, 2 * DAY);
        File backup = sparse("Android/data/com.example.backup/files/old.bak", 30L << 20, 200 * DAY);
        // Exactly 20 MiB. The lists below never include it, so 20 MiB is not big enough.
        sparse("Movies/clip.mp4", 20L << 20, DAY);
        BigFileActivity page = open("/space_file/big", BigFileActivity.class);

        // The five tabs exist only once the scan is done, so the lists are read after that.
        waitFor(() -> page.fragments.size() == 5);
        // The 2-day-old file comes before the 200-day-old one, although the older one is bigger.
        assertEquals(Arrays.asList("trip.mp4", "old.bak"), names(page.fragments.get(0).getSpaceFileList()));
        // Tab 1 holds only the 200-day-old file and tab 4 only the 2-day-old one.
        assertEquals(Arrays.asList("old.bak"), names(page.fragments.get(1).getSpaceFileList()));
        assertEquals(Arrays.asList("trip.mp4"), names(page.fragments.get(4).getSpaceFileList()));
        // The trailing space is part of the header text.
        assertEquals("共2个大文件 ", headerOf(page.fragments.get(0)));

        // Tapping the video hands it to a player.
        RecyclerView all = page.fragments.get(0).getContentView().findViewById(R.id.file_recyclerView_common);
        // Row 0 is trip.mp4, per the order asserted above. It exists only after layout().
        layout(all).getChildAt(0).findViewById(R.id.file_common_vertical_layout).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // The player gets a content URI from the app's file provider, not a file path.
        assertEquals("com.lormeren.vjlvago.updatefileprovider", play.getData().getAuthority());

        // In the "last 30 days" tab the user selects all, deletes and confirms.
        View recent = page.fragments.get(4).getContentView();
        // The header checkbox selects every file of this tab only.
        recent.findViewById(R.id.file_header_checkbox_common).performClick();
        recent.findViewById(R.id.file_button_common).performClick();
        confirmDelete();

        // Deletion runs off the main thread, so the test waits for the first tab to shrink.
        waitFor(() -> page.fragments.get(0).getSpaceFileList().size() == 1);
        assertFalse(trip.exists());
        // The backup is not in the 30-day tab, so selecting all there leaves it.
        assertTrue(backup.exists());
        assertEquals(Arrays.asList("old.bak"), names(page.fragments.get(0).getSpaceFileList()));
        assertEquals("共1个大文件 ", headerOf(page.fragments.get(0)));
    }

    @Test
    public void theBigFileSizeIsAStrictMinimumTakenFromThePreferences() throws IOException {
        // The limit is stored as a string of bytes. apply() updates the in-memory preferences at
        // once, so the scanner sees it.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", 0).edit().putString("big_file_size", "5000").apply();
        // Exactly 5000 bytes must be left out and 5001 listed, so the limit is a strict
        // greater-than.
        write("Download/exact.bin", 5000, 1);
        write("Download/over.bin", 5001, 1);
        List<List<FileItem>> found = new ArrayList<>();
        new BigFileScanner(queues -> found.addAll(queues)).startScan();
        waitFor(() -> !found.isEmpty());
        assertEquals(Arrays.asList("over.bin"), names(found.get(0)));
    }

    @Test
    public void redundantFindsTheDuplicatesAndDeletesTheCheckedOne() throws IOException {
        // The same size and seed give identical bytes, so this file and its copy are duplicates.
        File first = write("Download/report.zip", 300_000, 7);
        File copy = write("Android/data/com.example.mail/files/report-copy.zip", 300_000, 7);
        // The size is the same but seed 8 gives other bytes, so this file joins no group.
        write("Download/other.zip", 300_000, 8);
        // Copies of at most 200 KB are not worth listing.
        write("Documents/a.txt", 200_000, 9);
        write("Documents/b.txt", 200_000, 9);
        RedundantFileActivity page = open("/space_file/redundant", RedundantFileActivity.class);

        waitFor(() -> page.loaded);
        assertEquals("共1组冗余文件", ((TextView) page.findViewById(R.id.redundant_total_length_text)).getText().toString());
        assertEquals(1, page.groups.size());
        // Compared as sets, since the order inside a group is not asserted.
        assertEquals(new HashSet<>(Arrays.asList("report.zip", "report-copy.zip")), new HashSet<>(names(page.groups.get(0).items)));

        // The user opens the group, checks the copy and deletes it.
        RecyclerView groups = page.findViewById(R.id.redundant_recyclerView_common);
        layout(groups).getChildAt(0).findViewById(R.id.redundant_adapter_layout).performClick();
        RedundantDetailsActivity details = next(RedundantDetailsActivity.class);
        // The row is found by name because the order within the group is not fixed.
        int copyRow = names(details.getGroup().items).indexOf("report-copy.zip");
        RecyclerView cells = details.findViewById(R.id.similar_details_recyclerview);
        ((CompoundButton) layout(cells).getChildAt(copyRow).findViewById(R.id.similar_details_common_checkbox)).setChecked(true);
        details.findViewById(R.id.similar_details_button).performClick();
        confirmDelete();

        waitFor(() -> !copy.exists());
        assertTrue(first.exists());
        // The group keeps only the file that was not checked.
        assertEquals(Arrays.asList("report.zip"), names(details.getGroup().items));
    }

    @Test
    public void emptyFoldersAndFilesAreListedAndRemoved() throws IOException {
        // A hidden folder two levels deep still counts as an empty folder.
        File folder = mkdirs("Pictures/Screenshots/.thumbs");
        File appFolder = mkdirs("Android/data/com.example.game/cache/tmp");
        File emptyFile = write("Documents/notes/draft.txt", 0, 0);
        // This file is zero-length too, yet it must be neither listed nor deleted.
        File noMedia = write("Documents/notes/.nomedia", 0, 0);
        // Empty folders under this top folder must be skipped entirely.
        File miui = mkdirs("MIUI/debug_log/empty");
        SpaceEmptyActivity page = open("/space_file/empty", SpaceEmptyActivity.class);

        // The loading layout going away marks the end of the scan.
        waitFor(() -> page.findViewById(R.id.feedback_loading_layout).getVisibility() == View.GONE);
        List<String> listed = paths(page.getEntries());
        // The list doubles as the failure message, showing what was found.
        assertTrue(listed.toString(), listed.containsAll(Arrays.asList(folder.getPath(), appFolder.getPath(), emptyFile.getPath())));
        assertFalse(listed.contains(noMedia.getPath()));
        assertFalse(listed.contains(miui.getPath()));

        page.findViewById(R.id.empty_header_checkbox).performClick();
        page.findViewById(R.id.empty_file_button).performClick();
        confirmDelete();

        waitFor(() -> page.getEntries().isEmpty());
        assertFalse(folder.exists());
        assertFalse(appFolder.exists());
        assertFalse(emptyFile.exists());
        assertTrue(noMedia.exists());
        assertTrue(miui.exists());
        // Here the space follows the number instead of ending the text, unlike the big-file
        // header.
        assertEquals("共0 个手机碎片", ((TextView) page.findViewById(R.id.empty_header_files)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.view_empty).getVisibility());
    }

    @Test
    public void aTickedRowStaysTickedWhenScrolledOutOfSight() {
        List<File> folders = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            folders.add(mkdirs("Download/unpacked" + i));
        }
        SpaceEmptyActivity page = open("/space_file/empty", SpaceEmptyActivity.class);

        waitFor(() -> page.getEntries().size() == 40);
        // The path is read from the list instead of assuming which folder comes first.
        String ticked = page.getEntries().get(0).path;
        // The user ticks the first row and scrolls down the list, so its row is reused for another entry.
        RecyclerView rows = layout(page.findViewById(R.id.recyclerView_id));
        rows.getChildAt(0).findViewById(R.id.empty_checkbox).performClick();
        // After this scroll the first row's view shows another entry, so the tick has to be kept
        // with the entry.
        rows.scrollBy(0, 20000);
        page.findViewById(R.id.empty_file_button).performClick();
        confirmDelete();

        waitFor(() -> page.getEntries().size() == 39);
        for (File folder : folders) {
            // Every folder must still exist except the ticked one. The path is the failure
            // message.
            assertEquals(folder.getPath(), !folder.getPath().equals(ticked), folder.exists());
        }
    }

    @Test
    public void debrisCleansTheEmptyEntriesAndOpensTheResultPage() throws IOException {
        File folder = mkdirs("Download/unpacked");
        File emptyFile = write("Music/cover.jpg", 0, 0);
        SpaceDebrisActivity page = open("/space_file/debris", SpaceDebrisActivity.class);

        // The page finishes on its own with no tap. Deletion may still be running, hence the
        // second wait.
        waitFor(page::isFinishing);
        waitFor(() -> !folder.exists() && !emptyFile.exists());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", result.getComponent().getClassName());
        assertEquals(11, result.getIntExtra("key_module_type", 0));
    }

    @Test
    public void similarPicturesAreGroupedAndTheCheckedOneIsDeleted() throws IOException {
        // Two near-identical pictures (light left half, sizes apart) and one whose top half is light.
        File day = picture("DCIM/Camera/day.png", false, 100, 1);
        // 96 px against 100 px. Both are at most 100, so neither gets noise and the two differ
        // only in scale.
        File dayAgain = picture("DCIM/Camera/day_2.png", false, 96, 1);
        // Turned, its light half is on top, so it must not join the group.
        picture("DCIM/Camera/night.png", true, 100, 2);
        SimilarPicActivity page = open("/space_file/similar", SimilarPicActivity.class);

        // The groups stay null until the scan is done.
        waitFor(() -> page.getGroups() != null);
        assertEquals(1, page.getGroups().size());
        assertEquals(new HashSet<>(Arrays.asList(day.getPath(), dayAgain.getPath())), new HashSet<>(mediaPaths(page.getGroups().get(0).items)));

        RecyclerView groups = page.findViewById(R.id.similar_recyclerView_common);
        layout(groups).getChildAt(0).findViewById(R.id.similar_pic_layout).performClick();
        SimilarDetailsActivity details = next(SimilarDetailsActivity.class);
        int row = mediaPaths(details.getSimilarGroup().items).indexOf(dayAgain.getPath());
        RecyclerView cells = details.findViewById(R.id.similar_details_recyclerview);
        ((CompoundButton) layout(cells).getChildAt(row).findViewById(R.id.similar_details_common_checkbox)).setChecked(true);
        details.findViewById(R.id.similar_details_button).performClick();
        confirmDelete();

        waitFor(() -> details.getSimilarGroup().itemCount == 1);
        assertFalse(dayAgain.exists());
        assertTrue(day.exists());
        assertEquals(Arrays.asList(day.getPath()), mediaPaths(details.getSimilarGroup().items));
    }

    @Test
    public void aSlightlyChangedPictureIsSimilarAndUndecodableOnesAreNot() throws IOException {
        // One picture with and without a dark spot in its corner, and two .jpg files that are no pictures.
        File sea = picture("DCIM/Camera/sea.png", true, 64, 1);
        // The spot is a black 8 × 8 px square (64 / 8) inside the light top half.
        File seaAgain = picture("DCIM/Camera/sea_2.png", true, 64, 2, true);
        // Random bytes named .jpg cannot be decoded, so neither file may form a group, not even
        // with the other.
        write("Download/a.jpg", 1000, 1);
        write("Download/b.jpg", 2000, 2);
        SimilarPicActivity page = open("/space_file/similar", SimilarPicActivity.class);

        waitFor(() -> page.getGroups() != null);
        assertEquals(1, page.getGroups().size());
        assertEquals(new HashSet<>(Arrays.asList(sea.getPath(), seaAgain.getPath())), new HashSet<>(mediaPaths(page.getGroups().get(0).items)));
    }

    @Test
    public void smallPicturesAreListedAndPreviewedAtTheTappedOne() throws IOException {
        File icon = picture("Pictures/icons/star.png", false, 64, 3);
        File sticker = picture("Pictures/stickers/cat.png", true, 64, 40);
        // At over 100 px it is filled with random pixels that PNG cannot shrink much, so it must
        // not count as small.
        picture("Pictures/big/photo.png", false, 400, 1);
        SmallPicActivity page = open("/space_file/small", SmallPicActivity.class);

        waitFor(() -> page.fragments.size() == 5);
        // The 3-day-old picture comes before the 40-day-old one.
        assertEquals(Arrays.asList("star.png", "cat.png"), names(page.fragments.get(0).getSpaceFileList()));
        // Tab 3 holds only the 40-day-old picture.
        assertEquals(Arrays.asList("cat.png"), names(page.fragments.get(3).getSpaceFileList()));

        // Tapping the second picture opens the preview on it.
        RecyclerView grid = page.fragments.get(0).getContentView().findViewById(R.id.file_recyclerView_common);
        // Child 1 is cat.png, per the order asserted above.
        layout(grid).getChildAt(1).findViewById(R.id.rel_item_child).performClick();
        CommonFileReviewActivity preview = next(CommonFileReviewActivity.class);
        assertEquals("cat.png", ((TextView) preview.findViewById(R.id.file_review_file_name)).getText().toString());
        // The preview gets the whole list in order and opens at the tapped item.
        assertEquals(Arrays.asList(icon.getPath(), sticker.getPath()), paths(preview.getDatas()));
    }

    @Test
    public void categoryPicturesAreListedInTheGrid() throws IOException {
        picture("DCIM/Camera/a.png", false, 64, 1);
        picture("DCIM/Camera/b.png", true, 64, 100);
        Bundle extras = new Bundle();
        // This title reappears in the header asserted below.
        extras.putString("title_txt", "我的图片");
        extras.putInt("category_type", 4);
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), extras, "/space_file/category");
        CategoryFileActivity page = next(CategoryFileActivity.class);

        waitFor(() -> page.fragments.size() == 5);
        assertTrue(page.fragments.get(0) instanceof GridFileFragment);
        assertEquals(Arrays.asList("a.png", "b.png"), names(page.fragments.get(0).getSpaceFileList()));
        // Tab 2 holds only the 100-day-old picture.
        assertEquals(Arrays.asList("b.png"), names(page.fragments.get(2).getSpaceFileList()));
        assertEquals("共2个我的图片 ", headerOf(page.fragments.get(0)));
    }

    @Test
    public void shortVideoScanDeletesTheVideoCachesAndOpensTheResultPage() throws IOException {
        // 6000 + 4000 = 10,000 bytes, the size the summary reports below.
        File v1 = write("Android/data/com.ss.android.ugc.aweme/cache/feed/v1.mp4", 6000, 1);
        File v2 = write("Android/data/com.smile.gifmaker/cache/v2.mp4", 4000, 2);
        ShortVideoActivity page = open("/short_video/scan", ShortVideoActivity.class);

        waitFor(page::isFinishing);
        assertFalse(v1.exists() || v2.exists());
        Intent result = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.daldedex.cleaner.pub.ui.CommonCleanActivity", result.getComponent().getClassName());
        assertEquals(6, result.getIntExtra("key_module_type", 0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.short_video_success_summary, AppContext2.formatSize(10000, true)),
                result.getStringExtra("common_clean_arg_summary"));
        // The clean records its time, so another clean is not due right after.
        assertFalse(TimestampStore.isDue("key_last_short_video_clean_time"));
    }

    /**
     * Robolectric only records started activities. open() and next() turn the recorded intent into
     * a live activity.
     */
    private <T extends Activity> T open(String route, Class<T> type) {
        ActivityNavigator.startActivity(RuntimeEnvironment.getApplication(), new Bundle(), route);
        return next(type);
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the page's own scan begins.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void confirmDelete() {
        // The latest dialog must be the delete confirmation, or the test fails here.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DeleteConfirmDialog);
        dialog.findViewById(R.id.space_file_delete_btn).performClick();
    }

    private static String headerOf(SpaceFileBaseFragment fragment) {
        return ((TextView) fragment.getContentView().findViewById(R.id.file_header_common)).getText().toString();
    }

    private File sparse(String path, long length, long age) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // setLength extends the file without writing data, so large sizes cost little.
            out.setLength(length);
        }
        // Set after the file is closed, so no later write moves the time.
        file.setLastModified(System.currentTimeMillis() - age);
        return file;
    }

    private File write(String path, int bytes, int seed) throws IOException {
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        // Random(seed) yields the same bytes for the same seed, so equal size and seed mean equal
        // content.
        byte[] content = new byte[bytes];
        new Random(seed).nextBytes(content);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        return file;
    }

    private File mkdirs(String path) {
        File dir = new File(root, path);
        // mkdirs returns false for a folder that already exists, so each folder a test makes must
        // be new.
        assertTrue(dir.mkdirs());
        return dir;
    }

    /** A PNG picture listed by the media index: light on the left half (or the top half if turned), noisy if large. */
    private File picture(String path, boolean turned, int size, int ageDays) throws IOException {
        return picture(path, turned, size, ageDays, false);
    }

    /** As above, with a dark spot of an eighth of its side in the top-left corner if spotted. */
    private File picture(String path, boolean turned, int size, int ageDays, boolean spotted) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        // Not turned, a 100 px picture gets a 50 × 100 px white strip on the left. Turned, it gets
        // a 100 × 50 px strip on top.
        canvas.drawRect(0, 0, turned ? size : size / 2f, turned ? size / 2f : size, paint);
        if (spotted) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(0, 0, size / 8f, size / 8f, paint);
        }
        if (size > 100) {
            // Seeded with the size, so a given size always gets the same noise.
            Random random = new Random(size);
            for (int x = 0; x < size; x++) {
                for (int y = 0; y < size; y++) {
                    // The OR sets the alpha byte, so every pixel is opaque and only its colour
                    // varies.
                    bitmap.setPixel(x, y, random.nextInt() | 0xFF000000);
                }
            }
        }
        File file = new File(root, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // ageDays * DAY is long arithmetic, so 100 days (8,640,000,000 ms) fits.
        file.setLastModified(System.currentTimeMillis() - ageDays * DAY);
        return file;
    }

    private static List<String> names(List<? extends FileItem> items) {
        List<String> names = new ArrayList<>();
        for (FileItem item : items) {
            names.add(item.name);
        }
        return names;
    }

    private static List<String> paths(List<? extends FileItem> items) {
        List<String> paths = new ArrayList<>();
        for (FileItem item : items) {
            paths.add(item.path);
        }
        return paths;
    }

    private static List<String> mediaPaths(List<MediaItem> items) {
        List<String> paths = new ArrayList<>();
        for (MediaItem item : items) {
            paths.add(item.path);
        }
        return paths;
    }

    /**
     * A RecyclerView creates its rows only in layout, so getChildAt needs this 1080 × 1920 px pass
     * first.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
