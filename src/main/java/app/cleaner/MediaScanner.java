/*
 * Finds groups of visually similar images in MediaStore. startScan starts QueryThread, which reads
 * image rows, computes a 64-bit average hash from each micro thumbnail, greedily groups images
 * whose hashes differ in at most 5 bits, sorts the groups and signals ResultHandler. ResultHandler
 * then clears scanning, publishes the groups in the static field and calls the listener. Meanwhile
 * TickThread bumps tick every 50 ms while scanning stays set. Both handlers bind to the looper of
 * the thread that calls startScan.
 */
package app.cleaner;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MediaScanner {

    /**
     * Replaced by QueryThread with the fresh row list; grouping then removes matched images from
     * it, leaving only each group's first item plus the unmatched and unhashed ones.
     */
    public List<MediaItem> images;

    public boolean scanning = false;
    /**
     * Written by QueryThread, then published into the static groups on the handler's thread.
     */
    public List<DuplicateGroup> groups2 = new ArrayList<>();
    public ContentResolver resolver;
    public ResultListener listener;
    /**
     * Incremented by TickThread about every 50 ms while scanning; startScan does not reset it.
     */
    public int tick = 0;
    /**
     * Sum of the _size column over rows whose file has nonzero length; startScan does not reset
     * it.
     */
    public long totalBytes = 0;


    /**
     * Shared by all scanners; the latest finished scan overwrites it.
     */
    public static List<DuplicateGroup> groups;

    public MediaScanner(ResultListener listener) {
        this.images = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Must be called on a thread with a Looper, such as the main thread, because both new
     * Handler() calls bind to the current thread's looper.
     */
    public void startScan() {
        this.resolver = AppContext.context.getContentResolver();
        this.scanning = true;
        new QueryThread(new ResultHandler(), this).start();
        new TickThread(new IdleHandler(), this).start();
    }

    public class QueryThread extends Thread {
        public final MediaScanner scanner;
        public final Handler handler;

        public QueryThread(Handler handler, MediaScanner scan) {

            this.handler = handler;
            this.scanner = scan;
        }

        public void run() {
            super.run();
            // Rows come newest first by date_modified; the column indexes 0 to 4 below follow this
            // projection order.
            Cursor cursor = this.scanner.resolver
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "_display_name", "mime_type", "_size"}, (String) null, (String[]) null, "date_modified  desc");
            ArrayList<MediaItem> itemList = new ArrayList<>();
            MediaItem item;
            File file;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long size = cursor.getLong(4);
                    String path = cursor.getString(1);
                    file = new File(path);
                    // A row whose file reads as length 0, a missing file included, is dropped;
                    // size and totalBytes still use the _size column, not the file length.
                    if (file.length() != 0L) {
                        item = new MediaItem();
                        item.id = cursor.getLong(0);
                        item.path = path;
                        file = new File(path);
                        item.displayName = cursor.getString(2);
                        item.dateModified = file.lastModified();
                        cursor.getString(3);
                        item.size = size;
                        this.scanner.totalBytes += cursor.getLong(4);
                        itemList.add(item);
                    }
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            // MediaScanner.this and scanner are the same object, since startScan passes this.
            MediaScanner.this.images = itemList;
            List<MediaItem> items = this.scanner.images;

            Set<MediaItem> unhashed = new HashSet<>();

            // average hash of each image's 8x8 grayscale thumbnail
            for (MediaItem i : items) {
                // Kind 3 requests the micro thumbnail; a null bitmap leaves the image without a
                // hash, so it is kept out of grouping.
                Bitmap originBitmap = MediaStore.Images.Thumbnails.getThumbnail(this.scanner.resolver, i.id, 3, null);
                if (originBitmap == null) {
                    unhashed.add(i);
                }
                if (originBitmap != null) {
                    // Scales the thumbnail down to 8x8 without filtering, e.g. a 96x96 thumbnail
                    // scales by 1/12 on each side.
                    float scaleX = 8.0F / (float) originBitmap.getWidth();
                    float scaleY = 8.0F / (float) originBitmap.getHeight();
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleX, scaleY);
                    Bitmap bitmap = Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, false);
                    double[][] flag = new double[8][8];

                    int x;
                    int clr;
                    for (x = 0; x < 8; ++x) {
                        for (int y = 0; y < 8; ++y) {
                            clr = bitmap.getPixel(x, y);
                            // Gray level from the ARGB int: 0.11 of blue from the low byte, 0.59
                            // of green and 0.3 of red, so values run from 0 to 255.
                            flag[x][y] = (clr & 255) * 0.11 + (clr >> 8 & 255) * 0.59 + (clr >> 16 & 255) * 0.3;
                        }
                    }

                    int wide = flag[0].length;
                    int hige = flag.length;
                    int aver = 0;

                    for (x = 0; x < wide; ++x) {
                        for (int y = 0; y < hige; ++y) {
                            // aver stays an int and is truncated after each addition, e.g. 64
                            // pixels of 100.7 sum to 6400 rather than 6444.8, and the average then
                            // comes out as 100.
                            aver = (int) ((double) aver + flag[x][y]);
                        }
                    }

                    aver /= wide * hige;
                    wide = flag[0].length;
                    hige = flag.length;
                    byte[] bits = new byte[wide * hige];
                    StringBuilder strBuilder = new StringBuilder();

                    for (int row = 0; row < wide; ++row) {
                        for (clr = 0; clr < hige; ++clr) {
                            // A pixel at or above the mean gives 1, so in that example every bit
                            // is 1; bits is laid out with index x * 8 + y.
                            if (flag[row][clr] >= (double) aver) {
                                bits[row * hige + clr] = 1;
                                strBuilder.append("1");
                            } else {
                                bits[row * hige + clr] = 0;
                                strBuilder.append("0");
                            }
                        }
                    }

                    long lowBits = 0L;
                    long highBits = 0L;
                    long res = 0L;

                    for (int i1 = 0; i1 < 64; ++i1) {
                        if (i1 < 32) {
                            // bits[63 - i1] shifted by i1 packs the low 32 bits. For the high
                            // half, the shift i1 - 32 runs from 0 to 31 and the shift by 32
                            // below places it above the low half.
                            lowBits += (long) bits[63 - i1] << i1;
                        } else {
                            highBits += (long) bits[63 - i1] << (i1 - 32);
                        }
                    }

                    // Bit p of the hash is bits[63 - p], so bits[0] is the most significant bit
                    // and the hash is negative when it is 1.
                    res = (highBits << 32) + lowBits;
                    i.hash = res;
                    // Both bitmaps are released once the hash is stored.
                    originBitmap.recycle();
                    bitmap.recycle();
                }
            }

            List<DuplicateGroup> lst = new ArrayList();

            // group images whose hashes differ in at most 5 bits
            for (int start = 0; start < items.size(); ++start) {
                // Unhashed images neither start nor join a group.
                if (unhashed.contains(items.get(start))) {
                    continue;
                }
                ArrayList<MediaItem> tmpItems = new ArrayList();
                tmpItems.add(items.get(start));
                long groupSize = 0L;
                // Each candidate is compared with this first item only, not with the other
                // members, so grouping is greedy in list order.
                long hash2 = items.get(start).hash;
                int j = start + 1;

                while (j < items.size()) {
                    MediaItem item2 = items.get(j);
                    long result = hash2 ^ item2.hash;

                    int num;
                    // Counts the set bits in the XOR by clearing the lowest one each pass, e.g.
                    // 0b1001 takes two passes, so the hashes differ in 2 bits.
                    for (num = 0; result != 0L; ++num) {
                        result &= result - 1L;
                    }

                    if (num <= 5 && !unhashed.contains(item2)) {
                        groupSize += item2.size;
                        tmpItems.add(item2);
                        // The match is removed from items so it cannot start or join a later
                        // group; --j offsets the ++j below because the next item has shifted into
                        // index j.
                        items.remove(item2);
                        --j;
                    }

                    ++j;
                }

                // A lone image yields no group.
                if (tmpItems.size() != 1) {
                    DuplicateGroup group = new DuplicateGroup();
                    group.totalSize = tmpItems.get(0).size + groupSize;
                    group.itemCount = tmpItems.size();
                    // start is the first item's index in items at this point, which shifts as
                    // matches are removed.
                    group.key = PathUtils.concat("", start);
                    group.items = tmpItems;
                    lst.add(group);
                }
            }

            this.scanner.groups2 = lst;
            // GroupSizeComparator sorts by itemCount, largest group first, not by byte size.
            Collections.sort(this.scanner.groups2, new GroupSizeComparator());
            // The message is handled on the looper of the thread that called startScan.
            this.handler.sendEmptyMessage(0);
        }
    }

    public class ResultHandler extends Handler {
        public ResultHandler() {
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Fires at most once per scan; with no groups the listener shows its empty state.
            if (MediaScanner.this.scanning) {
                // Clearing scanning here also ends TickThread's loop.
                MediaScanner.this.scanning = false;
                groups = MediaScanner.this.groups2;
                MediaScanner.this.listener.onResult(groups);
            }

        }
    }

    /**
     * Receives TickThread's messages and does nothing with them.
     */
    public class IdleHandler extends Handler {
        public IdleHandler() {
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    public class TickThread extends Thread {
        public final MediaScanner scanner;
        public final Handler handler;

        public TickThread(Handler handler, MediaScanner scan) {
            this.handler = handler;
            this.scanner = scan;
        }

        public void run() {
            super.run();

            // Runs until ResultHandler clears scanning, giving about 20 ticks per second of scan
            // time.
            while (this.scanner.scanning) {
                ++this.scanner.tick;
                this.handler.sendEmptyMessage(0);
                try {
                    sleep(50L);
                    continue;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
