/*
 * Runs the garbage scan screen. It builds four type rows (cache, uninstalled APK, ad, memory),
 * registers two listeners on the shared GarbageCleaner and starts it, then feeds found items and
 * finished types into those rows. Listener classes reach it through the static accessors; item
 * sizes accumulate per row, while CacheManager keeps the items themselves. Once a finish is
 * scheduled, the screen either opens the clean page and closes the activity, or adds
 * ScanResultFragment on top. onViewCreated builds the rows before callbacks are registered, and
 * onDestroyView detaches the listeners and drops pending posts.
 */
package app.cleaner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_garbage.GarbageCleanActivity;
import com.daldedex.cleaner.biz_garbage.widget.GarbageScanView;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 垃圾扫描页面
 */
public final class GarbageScanFragment extends BaseFragment {

  /**
   * Row providers keyed by clean type string, filled in onViewCreated. A type with no entry here
   * is ignored by addJunkItem and markTypeScanned.
   */
  public final Map<String, ScanningItemProvider> junkItems = new HashMap<>();
  /**
   * Latest total reported through updateTotalSize; a value of zero makes scheduleFinish skip the
   * result list.
   */
  public long junkSize;

  /**
   * Set on the first scheduleFinish call and never cleared in this class, so later calls return at
   * once.
   */
  public boolean finishScheduled;
  /**
   * Main-looper handler for the delayed finish posts; onDestroyView removes everything queued on
   * it.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Both listener instances are kept so onDestroyView can remove the same objects from the
   * cleaner.
   */
  public CleanListener scanCallback;
  public ProgressListener scanListener;
  public MultiTypeAdapter scanAdapter;

  // Static accessors used by the scan listeners.
  public static final Handler getHandler(GarbageScanFragment fragment) {
    return fragment.handler;
  }

  public static final boolean isFinishScheduled(GarbageScanFragment fragment) {
    return fragment.finishScheduled;
  }

  public static final void scheduleFinish(GarbageScanFragment fragment) {
    fragment.scheduleFinish();
  }

  public static final boolean isCleanDue(GarbageScanFragment fragment) {
    return fragment.isCleanDue();
  }

  public static final void updateTotalSize(GarbageScanFragment fragment, long totalSize) {
    fragment.updateTotalSize(totalSize);
  }

  public static final void onTypeFound(GarbageScanFragment fragment, String type) {
    fragment.onTypeFound(type);
  }

  public static final void showScanningFile(GarbageScanFragment fragment, String path) {
    fragment.showScanningFile(path);
  }

  public static final void addJunkItem(GarbageScanFragment fragment, JunkItem item) {
    fragment.addJunkItem(item);
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_scan;
  }

  public final boolean isCleanDue() {
    // True while TimestampStore reports the last-garbage-clean key as not due; scheduleFinish then
    // skips the result list.
    return !TimestampStore.isDue("key_last_garbage_clean_time");
  }

  /**
   * Synchronized together with the flag check, so concurrent callers schedule at most one finish.
   * For example, junkSize 0 posts finishWithResult after 2500 ms, while junkSize 4096 with the key
   * due posts showScanResult after 1700 ms.
   */
  public final synchronized void scheduleFinish() {
    if (finishScheduled) {
      return;
    }
    finishScheduled = true;
    if (junkSize == 0 || isCleanDue()) {
      handler.postDelayed(() -> finishWithResult(this), 2500L);
    } else {
      handler.postDelayed(() -> showScanResult(this), 1700L);
    }
  }

  public static final void showScanResult(GarbageScanFragment fragment) {
    fragment.showScanResultFragment();
  }

  public final void showScanResultFragment() {
    FragmentManager hostFragmentManager = getHostFragmentManager();
    if (hostFragmentManager == null) return;
    FragmentTransaction transact = hostFragmentManager.beginTransaction();
    if (transact == null) return;
    // The result fragment is added, not replaced, into fragment_container, so this fragment stays
    // beneath it. A missing manager or transaction just skips the switch.
    transact.add(R.id.fragment_container, new ScanResultFragment());
    transact.commit();
  }

  /**
   * Drops the item when the view is gone, the item is null or its type has no row. Otherwise the
   * item is stored in CacheManager under its type and its size is added to the row; for example, a
   * row at 100 plus an item of 30 shows 130 after refreshSize.
   */
  public final void addJunkItem(JunkItem item) {
    if (!isFragmentAlive()) return;
    if (item == null) return;
    String key = item.getType();
    ScanningItemProvider provider = junkItems.get(key);
    if (provider == null) return;
    CacheManager.getInstance().addItem(key,item);
    ScanningJunkModel junkType = provider.getData();
    long size = junkType.getSize() + item.getSize();
    junkType.setSize(size);
    provider.refreshSize();
  }

  /**
   * Both listeners are attached before the cache is read, so events from a running cleaner reach
   * this fragment. If a scan is already underway, the items and finished types gathered so far are
   * replayed into the rows in cache, ad, APK, memory order before start is called.
   */
  public final void registerScanCallbacks() {
    GarbageCleaner cleaner = ComponentRegistry.getComponent(GarbageCleaner.class);
    // The counter starts at 4, the number of type rows, and is passed to ScanConfigListener.
    Counter left = new Counter();
    left.value = 4;
    scanCallback = new ScanConfigListener(this,left);
    cleaner.addListener(scanCallback);
    scanListener = new CleanProgressHandler(this);
    cleaner.addListener(scanListener);
    if (cleaner.scanning) {
      List<JunkItem> cachedItem = cleaner.getCacheItems();
      for (JunkItem item : cachedItem) {
        addJunkItem(item);
      }
      if (cleaner.isCacheDone()) {
        onTypeFound(CleanType.TYPE_CACHE.stringValue());
      }
      List<JunkItem> adItem = cleaner.getAdItems();
      for (JunkItem item : adItem) {
        addJunkItem(item);
      }
      if (cleaner.isAdDone()) {
        onTypeFound(CleanType.TYPE_AD.stringValue());
      }
      List<JunkItem> apkItems = cleaner.getApkItems();
      for (JunkItem item : apkItems) {
        addJunkItem(item);
      }
      if (cleaner.isApkDone()) {
        onTypeFound(CleanType.TYPE_APK_UNINSTALLED.stringValue());
      }
      List<JunkItem> memoryItems = cleaner.getMemoryItems();
      for (JunkItem item : memoryItems) {
        addJunkItem(item);
      }
      if (cleaner.isMemoryDone()) {
        onTypeFound(CleanType.TYPE_MEMORY.stringValue());
      }
    }
    cleaner.start();
  }

  public final void showScanningFile(String path) {
    if (!isFragmentAlive()) return;
    if (path != null) {
      ((TextView)getRootView().findViewById(R.id.tv_scanning_progress_file)).setText(
          getString(R.string.scan_junk_scan_file, path));
    }
  }

  /**
   * Marks the row finished, redraws it at groupPos and registers the type as a group in
   * CacheManager. An unknown type or a dead view does nothing.
   */
  public final void markTypeScanned(String type, int groupPos) {
    if (!isFragmentAlive()) return;
    ScanningItemProvider provider = junkItems.get(type);
    if (provider == null) return;
    ScanningJunkModel model = provider.getData();
    model.setFinished(true);
    if (scanAdapter != null) {
      scanAdapter.notifyItemChanged(groupPos);
    }
    CacheManager.getInstance().addGroup(type);
  }

  public final void onTypeFound(String type) {
    boolean isCache = (Objects.equals(type, CleanType.TYPE_CACHE.stringValue()));
    // Row position of the type in the adapter list built in onViewCreated.
    int pos = 0;
    // Cache and any unrecognised type keep position 0; an unrecognised type then finds no provider
    // in markTypeScanned and is ignored.
    if (!isCache) {
      if (Objects.equals(type, CleanType.TYPE_APK_UNINSTALLED.stringValue())) {
        pos = 1;
      } else if (Objects.equals(type, CleanType.TYPE_AD.stringValue())) {
        pos = 2;
      } else if (Objects.equals(type, CleanType.TYPE_MEMORY.stringValue())) {
        pos = 3;
      }
    }
    markTypeScanned(type, pos);
  }

  /**
   * Stores the total first, because scheduleFinish reads junkSize to pick its path, then shows it
   * as a value and unit. A missing root passes null views to the binder.
   */
  public final void updateTotalSize(long totalSize) {
    if (!isFragmentAlive()) return;
    this.junkSize = totalSize;
    View root = getRootView();
    TextView totalView = (TextView) (root == null ? null : root.findViewById(R.id.tv_junk_total));
    View unitRoot = getRootView();
    TextValueBinder.bindValueAndUnit(totalView, (TextView)
        (unitRoot == null ? null : unitRoot.findViewById(R.id.tv_junk_unit)), this.junkSize, 5L);
  }

  /**
   * Opens the clean page under the garbage_clean_scenes_page keys with the result title and
   * summary, then closes the host activity if the fragment is still attached.
   */
  public static final void finishWithResult(GarbageScanFragment fragment) {
    CleanRouter.Companion.startCleanPage("garbage_clean_scenes_page", "garbage_clean_scenes_page", R.string.garbage_clean_title,
        R.string.garbage_clean_result_clean_title, Integer.valueOf(R.string.garbage_clean_result_clean_summary), 8);
    Activity activity = fragment.getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((RecyclerView)getRootView().findViewById(R.id.rv_content_list)).setLayoutManager(
        new RecyclerViewNoBugLinearLayoutManager(getContext()));
    scanAdapter = new MultiTypeAdapter(getContext());
    ((RecyclerView)getRootView().findViewById(R.id.rv_content_list)).setAdapter(scanAdapter);
    // The row order here fixes the adapter positions 0 to 3 that onTypeFound maps types to, so the
    // two must stay in step.
    List<ScanningItemProvider> items = new ArrayList<>();
    {
      ScanningJunkModel model = new ScanningJunkModel(R.string.scan_junk_type_cache,R.drawable.ic_junk_cache,0L,false);
      ScanningItemProvider provider = new ScanningItemProvider(model);
      items.add(provider);
      junkItems.put(CleanType.TYPE_CACHE.stringValue(),provider);
    }
    {
      ScanningJunkModel model = new ScanningJunkModel(R.string.scan_junk_type_uninstall,R.drawable.ic_junk_uninstall,0L,false);
      ScanningItemProvider provider = new ScanningItemProvider(model);
      items.add(provider);
      junkItems.put(CleanType.TYPE_APK_UNINSTALLED.stringValue(),provider);
    }
    {
      ScanningJunkModel model = new ScanningJunkModel(R.string.scan_junk_type_ad,R.drawable.ic_junk_ad,0L,false);
      ScanningItemProvider provider = new ScanningItemProvider(model);
      items.add(provider);
      junkItems.put(CleanType.TYPE_AD.stringValue(),provider);
    }
    {
      ScanningJunkModel model = new ScanningJunkModel(R.string.scan_junk_type_memory,R.drawable.ic_junk_memory,0L,false);
      ScanningItemProvider provider = new ScanningItemProvider(model);
      items.add(provider);
      junkItems.put(CleanType.TYPE_MEMORY.stringValue(),provider);
    }
    scanAdapter.addItems(items,true);

    // Cleared before the callbacks are registered, so replayed and new items start from an empty
    // store.
    CacheManager.getInstance().clear();
    registerScanCallbacks();

    ((TextView)getRootView().findViewById(R.id.tv_stop_clean)).setOnClickListener(
        (View v) -> onStopCleanClick(this, v)
    );
    ((GarbageScanView)getRootView().findViewById(R.id.garbage_scan_view)).startScan();
  }

  /**
   * Only a GarbageCleanActivity host is flagged as cleaning and shown the exit dialog; with any
   * other host the click does nothing.
   */
  public static final void onStopCleanClick(GarbageScanFragment fragment, View view) {
    FragmentActivity act = fragment.getCleanActivity();
    GarbageCleanActivity regAct = ((act instanceof GarbageCleanActivity) ? (GarbageCleanActivity)act : null);
    if (regAct != null) {
      regAct.setCleaning(true);
    }
    if (regAct != null) {
      regAct.showExitDialog();
    }
  }

  /**
   * Stops the scan view, detaches both listeners from the cleaner and clears the handler, so no
   * delayed finish runs after the view is gone.
   */
  @Override public void onDestroyView() {
    View root = getRootView();
    GarbageScanView scanView = (GarbageScanView) (root == null ? null : root.findViewById(R.id.garbage_scan_view));
    if (scanView != null) {
      scanView.stopScan();
    }
    GarbageCleaner cleaner = ComponentRegistry.getComponent(GarbageCleaner.class);
    if (scanCallback != null) {
      cleaner.removeListener(scanCallback);
    }
    if (scanListener != null) {
      cleaner.removeListener(scanListener);
    }
    handler.removeCallbacksAndMessages(null);
    super.onDestroyView();
  }
}
