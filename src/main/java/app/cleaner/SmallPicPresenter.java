package app.cleaner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the small pictures of the media index (files of at most SMALL_PIC_MAX_BYTES, such as
 * cached thumbnails, icons and stickers) and hands them to the small-picture screen as its five
 * tabs: all, then the age buckets of FormatUtils.getAgeLevel.
 */
public final class SmallPicPresenter {
    /**
     * 100 × 1024 = 102,400 bytes; a file of exactly that size still counts.
     */
    public static final long SMALL_PIC_MAX_BYTES = 100 * 1024;

    public interface Callback {
        void onLoaded(List<ArrayList<FileItem>> buckets);
    }

    public final Callback callback;

    public SmallPicPresenter(Callback callback) {
        this.callback = callback;
    }

    public void load() {
        // The query runs on a new thread; the result is posted to the main thread so the callback
        // can touch views.
        new Thread(() -> {
            List<ArrayList<FileItem>> buckets = scan(AppContext.instance.getContentResolver());
            AppContext2.getMainHandler().post(() -> callback.onLoaded(buckets));
        }).start();
    }

    public static List<ArrayList<FileItem>> scan(ContentResolver resolver) {
        List<ArrayList<FileItem>> buckets = new ArrayList<>();
        // Five buckets: index 0 holds all pictures, 1 to 4 the age levels.
        for (int i = 0; i < 5; i++) {
            buckets.add(new ArrayList<>());
        }
        // Newest first, and every bucket keeps that order.
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED},
                null, null, "date_modified desc");
        // A null cursor still gives five empty buckets, so the screen gets all its tabs.
        if (cursor == null) {
            return buckets;
        }
        try {
            while (cursor.moveToNext()) {
                String data = cursor.getString(1);
                if (TextUtils.isEmpty(data)) {
                    continue;
                }
                File file = new File(data);
                // length() is 0 for a missing file, so stale index rows are dropped by the size
                // check.
                long size = file.length();
                if (!file.isFile() || size == 0 || size > SMALL_PIC_MAX_BYTES) {
                    continue;
                }
                FileItem item = new FileItem(cursor.getString(0), data, cursor.getString(2));
                item.mediaId = cursor.getString(0);
                item.category = 4;
                item.size = size;
                // date_modified is in seconds
                item.dateModified = cursor.getLong(3) * 1000;
                buckets.get(0).add(item);
                int level = FormatUtils.getAgeLevel(item.dateModified);
                // Level 0 goes only into the all tab; getAgeLevel must return at most 4 or get()
                // fails.
                if (level > 0) {
                    buckets.get(level).add(item);
                }
            }
        } finally {
            // Closed even when reading a row throws.
            cursor.close();
        }
        return buckets;
    }
}
