/*
 * Shows the scan result list. On view creation it loads the grouped junk from CacheManager, sets
 * this fragment as the check listener of each group and child, and renders the total and checked
 * sizes. At first the whole total counts as checked; each later checkbox change recomputes the
 * checked sum from the items' checked flags. The clean button is bound to CleanJunkClickListener,
 * which reads checkedSize and getBoostValue and calls loadAndShowAd through the static accessors.
 */
package app.cleaner;

import androidx.fragment.app.FragmentActivity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.daldedex.cleaner.biz_garbage.GarbageCleanActivity;
import com.daldedex.cleaner.biz_garbage.adapter.ScanResultAdapter;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ScanResultFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
  /**
   * Groups from CacheManager.getDisplayGroups; the list is replaced in onViewCreated.
   */
  public List<? extends MultiItemEntity> itemList = new ArrayList<>();

  /**
   * Full total at view creation, as returned by refreshJunkSize.
   */
  public long junkSize;
  /**
   * The size shown as selected and handed to the clean step; only updateCheckedSize sets it.
   */
  public long checkedSize;

  // Static accessors used by CleanJunkClickListener.
  public static final String getBoostValue(ScanResultFragment fragment, Pair<Float, String> pair) {
    return fragment.getBoostValue(pair);
  }

  public static final void loadAndShowAd(ScanResultFragment fragment) {
    fragment.loadAndShowAd();
  }

  public static final long getCheckedSize(ScanResultFragment fragment) {
    return fragment.checkedSize;
  }

  @Override public int getLayoutId() { return R.layout.fragment_scan_result; }

  /**
   * Returns 0 without touching views when the fragment is not alive. Otherwise it shows the
   * formatted total and also sets the checked size to the full total, so everything starts out
   * selected.
   */
  public final long refreshJunkSize() {
    if (!isFragmentAlive()) return 0;
    long totalSize = CacheManager.getInstance().getTotalSize();
    Pair<Float, String> pair = AppContext2.formatSizePair(totalSize, true);
    String value = String.valueOf(pair.first);
    String unit = pair.second.toString();
    ((AppCompatTextView)getRootView().findViewById(R.id.tv_junk_total)).setText(value);
    ((AppCompatTextView)getRootView().findViewById(R.id.tv_junk_unit)).setText(unit);
    updateCheckedSize(totalSize);
    return totalSize;
  }

  public final void loadAndShowAd() {
    FragmentActivity cleanActivity = getCleanActivity();
    GarbageCleanActivity act = (cleanActivity instanceof GarbageCleanActivity) ? (GarbageCleanActivity)cleanActivity : null;
    // The position id comes from mode 8 and the host's open type, or 0 when the host is not a
    // GarbageCleanActivity. Nothing is requested unless both a cached ad and a requester exist,
    // and the host passed to load may be null.
    String adPosId = StatusCodes.getCodeForMode(8, (act == null ? 0 : act.getOpenType()));
    AdConfig wrapper = AdManager.getWrapperFactory(adPosId).getCachedAd(adPosId);
    if (wrapper != null) {
      AdRequester requester = AdWrapperFactory.createRequester(adPosId, wrapper);
      if (requester != null) {
        requester.load(adPosId, act, null);
      }
    }
  }

  /**
   * Stores the size, then writes the same formatted text into the header and the clean button.
   */
  public final void updateCheckedSize(long size) {
    this.checkedSize = size;
    String formatResult = AppContext2.formatSize(size, true);
    ((TextView)getRootView().findViewById(R.id.tv_checked_total)).setText(
        getString(R.string.scan_result_header_select_size, formatResult));
    ((TextView)getRootView().findViewById(R.id.tv_clean_junk)).setText(
        getString(R.string.scan_result_clean_size, formatResult));
  }

  /**
   * Sums the sizes of checked items across every key; null or empty lists add nothing. For
   * example, checked items of 10 and 5 with an unchecked 7 give 15.
   */
  public final void recalculateSelectedSize() {
    Map<String, List<JunkItem>> map = CacheManager.getInstance().getItemsByKey();
    long selectedSize = 0;
    for (String key : map.keySet()) {
      List<JunkItem> items = map.get(key);
      if (items != null && items.size() > 0) {
        for (JunkItem item : items) {
          if (item.isChecked()) {
            selectedSize += item.getSize();
          }
        }
      }
    }
    updateCheckedSize(selectedSize);
  }

  /**
   * Ignores which box changed and recomputes the whole sum.
   */
  @Override public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    recalculateSelectedSize();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    FragmentActivity cleanActivity = getCleanActivity();
    GarbageCleanActivity act = (cleanActivity instanceof GarbageCleanActivity) ? (GarbageCleanActivity)cleanActivity : null;
    if (act != null) {
      act.setHasGarbage(true);
    }
    CacheManager.getInstance().loadAll();
    itemList = CacheManager.getInstance().getDisplayGroups();

    List<? extends MultiItemEntity> entities = itemList;
    Iterator<? extends MultiItemEntity> iterator = entities.iterator();
    MultiItemEntity entity;
    JunkGroupItem groupItem;
    List children;
    // Non-group entries are skipped; each group model and each JunkChildItem child gets this
    // fragment as its listener.
    while (iterator.hasNext()) {
      entity = iterator.next();
      groupItem = ((entity instanceof JunkGroupItem) ? (JunkGroupItem)entity : null);
      ScanResultGroupModel groupModel = (groupItem == null ? null : groupItem.getData());
      if (groupModel != null) {
        groupModel.setListener(this);
      }
      if (groupItem == null) {
        continue;
      }
      children = groupItem.getSubItems();
      Iterator<? extends MultiItemEntity> iterator2 = children.iterator();
      while (iterator2.hasNext()) {
        MultiItemEntity item = iterator2.next();
        JunkChildItem junkItem = ((item instanceof JunkChildItem) ? (JunkChildItem) item : null);
        if (junkItem != null) {
          junkItem.setListener(this);
        }
      }
    }
    // The listener wiring above runs before this check; from here on, views are touched.
    if (!isFragmentAlive()) return;
    this.junkSize = refreshJunkSize();
    ((RecyclerView)getRootView().findViewById(R.id.rv_content_list)).setLayoutManager(
        new RecyclerViewNoBugLinearLayoutManager(getContext()));
    // The adapter holds the same list read from CacheManager. expand(0) opens the first entry
    // after the layout animation has been scheduled.
    BaseQuickAdapter<MultiItemEntity, BaseViewHolder> scanResultAdapter = new ScanResultAdapter(entities);
    ((RecyclerView) getRootView().findViewById(R.id.rv_content_list)).setAdapter(scanResultAdapter);
    playLayoutAnimation(scanResultAdapter);
    scanResultAdapter.expand(0);
    ((TextView) getRootView().findViewById(R.id.tv_clean_junk)).setOnClickListener(
        new CleanJunkClickListener(this, act));
    // In mode 1 cleaning starts by itself.
    if (act != null && act.getOpenType() == 1 ? true : false) {
      ((TextView) getRootView().findViewById(R.id.tv_clean_junk)).callOnClick();
    }
  }

  /**
   * Items slide in one after another, each starting 0.1 of the animation's duration after the
   * previous one, in normal order (0). notifyDataSetChanged triggers the relayout that the
   * animation runs on.
   */
  public final void playLayoutAnimation(RecyclerView.Adapter<?> adapter) {
    LayoutAnimationController animationController = new LayoutAnimationController(SlideAnimations.createEnterAnimation());
    animationController.setDelay(0.1f);
    animationController.setOrder(0);
    ((RecyclerView)getRootView().findViewById(R.id.rv_content_list)).setLayoutAnimation(animationController);
    adapter.notifyDataSetChanged();
    ((RecyclerView)getRootView().findViewById(R.id.rv_content_list)).scheduleLayoutAnimation();
  }

  /**
   * Joins the float and the unit with a space; for example, (3.5, "MB") gives "3.5 MB".
   */
  public final String getBoostValue(Pair<Float, String> pair) {
    return ((Number) pair.first).floatValue() + " " + String.valueOf(pair.second);
  }
}
