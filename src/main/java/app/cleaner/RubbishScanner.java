/*
 * Singleton that runs scans on the TaskExecutor worker and shares their results through public
 * fields. runFullScan reads the phone state and posts progress codes on the "key_phone_state" bus
 * channel. It then loads icons for the process list, counts items, checks two junk lists, fills
 * the per-category path map and finally starts the GarbageCleaner component. That cleaner reports
 * back through RubbishScannerBytesListener, which writes its byte total into scanDuration while
 * holding lock.
 */
package app.cleaner;

import android.graphics.Bitmap;

import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RubbishScanner {

    /**
     * Created eagerly when the class loads, and getInstance returns this same object.
     */
    public static RubbishScanner instance = new RubbishScanner();

    /**
     * RubbishScannerBytesListener holds this monitor while it writes scanDuration through
     * setScanDuration.
     */
    public final Object lock = new Object();
    public long scanDuration;
    public int itemCount;
    public int phoneState;
    public List<ProcessInfo> rubbishItems;
    /**
     * Maps each category key to the path list from one scan call. Every fillRubbishTypes run
     * overwrites all ten keys.
     */
    public Map<String, List<String>> rubbishTypes = new HashMap<>();

    public static Object getLock(RubbishScanner scanner) {
        return scanner.lock;
    }

    /**
     * 获取单例实例
     */
    public static RubbishScanner getInstance() {
        return instance;
    }

    /**
     * 获取扫描耗时
     */
    public synchronized long getScanDuration() {
        return scanDuration;
    }

    /**
     * The count the full scan found (itemCount), shown on the home boost card.
     */
    public int getFixCount() {
        return itemCount;
    }

    /**
     * 获取当前手机状态
     */
    public int getPhoneState() {
        return phoneState;
    }

    /**
     * Runs ten directory scans one after another on the calling thread, which is why runFullScan
     * calls it from the worker. The junk and cache folders are walked again here, after
     * runFullScan has already scanned them.
     */
    public final void fillRubbishTypes() {

        rubbishTypes.put("rubbish_type_rubbish", WeChatFileScanner
                .getRubbishFiles());

        rubbishTypes.put("rubbish_type_wechat_icon", WeChatFileScanner
                .getCacheFiles());
        rubbishTypes.put("rubbish_type_chat_video",
                WeChatFileScanner.getChatVideos());
        rubbishTypes.put("rubbish_type_capture_video",
                WeChatFileScanner.getWeixinVideos());
        rubbishTypes.put("rubbish_type_saved_video",
                WeChatFileScanner.getSavedVideos());
        rubbishTypes.put("rubbish_type_chat_image",
                WeChatFileScanner.getWeixinPngFiles());
        rubbishTypes.put("rubbish_type_capture_image", WeChatFileScanner
                .getCameraPictures());
        rubbishTypes.put("rubbish_type_saved_image",
                WeChatFileScanner.getPictures());
        rubbishTypes.put("rubbish_type_received_file", WeChatFileScanner
                .getDownloadFiles());
        rubbishTypes.put("rubbish_type_voice", WeChatFileScanner.getVoiceFiles());


    }

    /**
     * 在后台刷新手机状态
     */
    public void startScan() {

        // Only phoneState is refreshed here. No progress codes are posted and no other field
        // changes.
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                phoneState = AppContext2.getPhoneState();

            }
        });
    }

    /**
     * 执行完整的扫描任务，并通过 key_phone_state 发布进度
     */
    public void runFullScan() {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                phoneState = AppContext2.getPhoneState();
                // Progress codes are posted in the order 0, 1, 2, then 3 or 5, then 4.
                LiveEventBus.get("key_phone_state", Integer.class).post(0);

                // 获取进程列表
                rubbishItems = AdItemSource.getProcessList();

                // 加载应用图标
                refreshItemSizes();

                LiveEventBus.get("key_phone_state", Integer.class).post(1);

                // Read after the icons have loaded, and getFixCount returns this value.
                itemCount = AdItemSource.getItemCount();

                LiveEventBus.get("key_phone_state", Integer.class).post(2);

                // 扫描微信垃圾文件
                List<String> rubbishFiles = WeChatFileScanner.getRubbishFiles();

                // 扫描微信缓存目录
                List<String> cacheFiles = WeChatFileScanner.getCacheFiles();

                //等于0可以认为为空，表示未扫描到垃圾
                if (rubbishFiles.size() != 0 || cacheFiles.size() != 0) {
                    // Code 3 is posted when either list has any path, for example 2 temp files and
                    // 0 cache files. Code 5 is posted when both lists are empty, and code 4
                    // follows in both cases.
                    LiveEventBus.get("key_phone_state", Integer.class).post(3);
                } else {
                    LiveEventBus.get("key_phone_state", Integer.class).post(5);
                }

                LiveEventBus.get("key_phone_state", Integer.class).post(4);

                // 填充垃圾类型数据
                fillRubbishTypes();

                // The task is built on the main thread, and its result callback has an empty body.
                AppContext2.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {


                        new ScanResultTask(new TaskListener<List<ProcessInfo>>() {
                            @Override
                            public void execute(List<ProcessInfo> result) {

                            }
                        }).toRunnable();

                    }
                });

                // The listener is attached before start, so it is in place when the cleaner begins
                // reporting.
                GarbageCleaner cleaner = ComponentRegistry.getComponent(GarbageCleaner.class);
                cleaner.setProgressListener(new RubbishScannerBytesListener(RubbishScanner.this, cleaner));
                cleaner.start();


            }
        });
    }

    /**
     * 为每个进程加载应用图标
     */
    public final void refreshItemSizes() {
        // rubbishItems must already be set by getProcessList, or this loop throws. Each item's
        // icon is replaced with a freshly loaded bitmap.
        for (ProcessInfo item : rubbishItems) {
            String pkgName = item.getPackageName();
            // 加载应用图标
            Bitmap iconBitmap = AppContext2.loadAppIcon(AppContext2.getContext(), pkgName);
            item.setIcon(iconBitmap);
        }
    }

    /**
     * Static setter used by RubbishScannerBytesListener. Callers hold the scanner lock while calling it.
     */
    public static long setScanDuration(RubbishScanner scanner, long duration) {
        // Returns the stored value unchanged.
        scanner.scanDuration = duration;
        return duration;
    }

    /**
     * 重置扫描耗时
     */
    public void resetScanDuration() {
        // Sets the value back to 0, the same value a new instance starts with.
        this.scanDuration = 0;
    }
}
