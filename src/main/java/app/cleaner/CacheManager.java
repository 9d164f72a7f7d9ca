/*
 * Keeps junk scan results in memory in one shared instance. addItem files each result under its
 * group key, merging equal titles into one JunkItem and keeping item, group and overall sizes in
 * step. addItems then registers the group for display, and loadAll fills an empty cache from
 * ToolsManager's four lists. cleanCache, run on the clean-finish event, deletes checked paths on a
 * worker thread and then empties everything.
 */
package app.cleaner;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 垃圾扫描结果的内存缓存管理器。
 * <p>
 * 维护缓存数据按单个扫描结果和扫描结果组来保存。
 */
public class CacheManager {

    /**
     * Created when the class loads, so the clean-finish observer in the constructor is registered
     * for this shared instance.
     */
    public static CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    public Map<String, List<JunkItem>> itemsByKey = new ConcurrentHashMap<>();
    public Map<String, JunkGroupItem> groupsByKey = new ConcurrentHashMap<>();

    public List<MultiItemEntity> displayGroups = new CopyOnWriteArrayList<>();

    /**
     * Sum of every size passed to addItem, reset only by clear.
     */
    public long totalSize;

    public CacheManager() {
        // observeForever binds no lifecycle owner, so events arrive even when no screen is active.
        LiveEventBus.get("key_event_clean_finish")
                .observeForever(o -> cleanCache());
    }

    /**
     * Runs on the "key_event_clean_finish" event; resets the garbage scan so the next one scans
     * again, deletes every path of the checked items on the executor thread, then clears the cache
     * and resets the scan duration.
     */
    public final void cleanCache() {
        ComponentRegistry.getComponent(ToolsManager.class)
                .clearResults();
        ComponentRegistry.getComponent(GarbageCleaner.class).stop();
        // Deletion runs on the executor, and the cache is cleared only after the loop, so the
        // lists stay readable while files are deleted.
        TaskExecutor.getInstance()
                .execute(() -> {
                    for (String key : itemsByKey.keySet()) {
                        List<JunkItem> items = itemsByKey.get(key);
                        if (items == null || items.size() <= 0) {
                            continue;
                        }
                        for (JunkItem item : items) {
                            if (!item.isChecked()) {
                                continue;
                            }
                            List<String> pathArray = item.getPaths();
                            if (pathArray == null || pathArray.size() <= 0) {
                                continue;
                            }
                            for (String scanPath : pathArray) {
                                FileUtil.delete(scanPath);
                            }
                        }
                    }
                    CacheManager.getInstance().clear();
                    RubbishScanner.getInstance().resetScanDuration();
                });
    }

    public Map<String, List<JunkItem>> getItemsByKey() {
        return itemsByKey;
    }

    public void clear() {
        itemsByKey.clear();
        groupsByKey.clear();
        displayGroups.clear();
        totalSize = 0L;
    }

    public List<MultiItemEntity> getDisplayGroups() {
        return displayGroups;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void addItem(String key, JunkItem scanResultModel) {
        // The first result for a key creates its list and a group row whose total size starts at
        // 0.
        List<JunkItem> scanResultModels = itemsByKey.get(key);
        if (scanResultModels == null) {
            scanResultModels = new ArrayList<>();
            itemsByKey.put(key, scanResultModels);
        }
        JunkGroupItem groupDataItem = groupsByKey.get(key);
        if (groupDataItem == null) {
            groupDataItem = new JunkGroupItem(new ScanResultGroupModel(key, null, 0L, true));
            groupsByKey.put(key, groupDataItem);
        }
        // 同标题的结果合并到已有条目中
        boolean isAdd = false;
        // Linear search by title; the new result's title must not be null because equals is called
        // on it.
        for (JunkItem item : scanResultModels) {
            String title = item.getTitle();
            if (scanResultModel.getTitle()
                    .equals(title)) {
                // The merged size goes to the item and to its group, as totalSize counts every call.
                item.setSize(item.getSize() + scanResultModel.getSize());
                groupDataItem.getData().setTotalSize(groupDataItem.getData().getTotalSize() + scanResultModel.getSize());
                // Example: existing A of 100 plus a new A of 50 gives A 150, the group and
                // totalSize 50 more each; only the new path is kept, not the new object.
                item.getPaths()
                        .add(scanResultModel.getPath());
                isAdd = true;
                break;
            }
        }
        // A new title is stored with its own path and also appears as a child row under its group.
        if (!isAdd) {
            scanResultModel.getPaths()
                    .add(scanResultModel.getPath());
            scanResultModels.add(scanResultModel);
            ScanResultGroupModel scanResultGroupModel = groupDataItem.getData();
            scanResultGroupModel.setTotalSize(scanResultGroupModel.getTotalSize() + scanResultModel.getSize());
            groupDataItem.addSubItem(new JunkChildItem(scanResultModel, groupDataItem, null));
        }
        totalSize += scanResultModel.getSize();
    }

    /**
     * 加载所有扫描结果
     */
    public void loadAll() {
        // Loads only into an empty cache, so a filled cache is not refreshed here; groups are
        // added in the order caches, APK files, residue, other data.
        if (itemsByKey.size() == 0) {
            ToolsManager manager = ComponentRegistry.getComponent(ToolsManager.class);
            List<JunkItem> appCachesList = manager.getAppCaches();
            addItems(appCachesList);
            List<JunkItem> appApkList = manager.getApkFiles();
            addItems(appApkList);
            List<JunkItem> appResidueList = manager.getResidue();
            addItems(appResidueList);
            List<JunkItem> otherData = manager.getOtherData();
            addItems(otherData);
        }
    }

    public final void addItems(List<JunkItem> appCachesList) {
        // The group key is taken from the last item, so one list is expected to share a key; an
        // empty list registers no group.
        String key = null;
        for (JunkItem scanResultModel : appCachesList) {
            key = scanResultModel.getGroupKey();
            addItem(key, scanResultModel);
        }
        if (key != null) {
            addGroup(key);
        }
    }

    public void addGroup(String key) {
        JunkGroupItem groupDataItem = groupsByKey.get(key);
        if (groupDataItem == null) {
            return;
        }
        displayGroups.add(groupDataItem);
    }

}
