/*
 * Drives the home cleaning screen. onViewCreated fills a RecyclerView with a header, a function
 * block and a VIP table, and starts the GarbageCleaner, whose size reports reach the header
 * through ProgressCallback. It also subscribes to LiveEventBus keys that update list items or
 * refresh the header. A native ad is put at list position 2 once it loads. A main-looper handler
 * reruns checkCleanState every 5 seconds. onDestroyView stops the header's circle animation and
 * clears the handler, which ends that refresh chain.
 */
package app.cleaner;

import androidx.fragment.app.FragmentActivity;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.biz_home.MainActivity;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CleanFragment extends AdFragment {
    /**
     * Only read to decide whether this fragment and its callbacks write debug logs.
     */
    public boolean visible;
    /**
     * False until the first onResume, which skips the ad reload because onViewCreated has just
     * requested an ad.
     */
    public boolean firstResumed;
    public MultiTypeAdapter itemAdapter;
    public final String TAG = "HomeFragment";
    public final HomeHeaderAdapter cleanController = new HomeHeaderAdapter();
    /**
     * Runnables posted here run on the main thread, so PeriodicRefreshTask can update the header
     * directly.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    // accessors used by the fragment's callbacks
    public static final void updateCleanState(CleanFragment cleanFragment) {
        cleanFragment.checkCleanState();
    }

    public static final boolean isVisible(CleanFragment cleanFragment) {
        return cleanFragment.visible;
    }

    public static final Handler getHandler(CleanFragment cleanFragment) {
        return cleanFragment.handler;
    }

    public static final HomeHeaderAdapter getCleanController(CleanFragment cleanFragment) {
        return cleanFragment.cleanController;
    }

    public static final String getTag(CleanFragment cleanFragment) {
        return cleanFragment.TAG;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cleanController.stopCircleAnimation();
        // Removing all callbacks ends the PeriodicRefreshTask chain, which would otherwise keep
        // reposting itself after the view is gone.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the ad on every resume after the first; the first resume only sets the flag.
        if (firstResumed && getItemAdapter() != null) {
            loadNativeAd(getItemAdapter());
        } else {
            firstResumed = true;
        }
        if (getItemAdapter() == null) {
            return;
        }
        if (getItemAdapter().getDataCount() > 0) {
            int dataCount = getItemAdapter().getDataCount();
            int index = 0;
            if (dataCount <= 0) {
                return;
            }
            // refresh every item except the first two and native ad items
            while (true) {
                int next = index + 1;
                BaseItemAdapter item = getItemAdapter().getItem(index);
                // Example: with header, functions, ad and VIP table at positions 0 to 3, only the
                // VIP table at 3 is notified; null items are also skipped.
                if (index != 0 && index != 1 && !(item instanceof NativeAdItem) && item != null) {
                    item.notifyChanged();
                }
                if (next >= dataCount) {
                    return;
                }
                index = next;
            }
        }
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        View view = getView();
        ((RecyclerView) (view == null ? null : view.findViewById(ResourceIds.rv_home_clean))).smoothScrollToPosition(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_clean;
    }

    public final void startPeriodicRefresh() {
        // The first run comes after 5000 ms and the task then reposts itself with the same delay.
        // Each call therefore starts one more endless chain, which lasts until onDestroyView
        // clears the handler.
        handler.postDelayed(new PeriodicRefreshTask(this, 5000L), 5000L);
    }

    public final void checkCleanState() {
        GarbageCleaner garbageCleaner = ComponentRegistry.getComponent(GarbageCleaner.class);
        long totalSize = garbageCleaner.getTotalSize();
        // A total of zero redraws the circle button instead of showing a size.
        if (totalSize != 0L) {
            cleanController.setTotalSize(totalSize);
        } else {
            cleanController.refreshCircleButton();
        }
    }

    public final void showDiscoverAd() {
        // Builds the ad code for mode 32 with open type 0 and looks up its config on the platform
        // that serves that code. It then loads the ad into the activity with no listener; a
        // missing config or requester skips the load silently.
        String code = StatusCodes.getCodeForMode(32, 0);
        AdConfig adConfig = AdManager.getPlatform(code).getConfig(code);
        if (adConfig != null) {
            AdRequester requester = AdWrapperFactory.createRequester(code, adConfig);
            if (requester != null) {
                requester.load(code, getActivity(), null);
            }
        }
    }

    public final MultiTypeAdapter getItemAdapter() {
        // Never returns null: reading before setItemAdapter throws an uninitialized-property
        // exception named mItemAdapter.
        MultiTypeAdapter multiTypeAdapter = itemAdapter;
        if (multiTypeAdapter != null) {
            return multiTypeAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mItemAdapter");
        throw null;
    }

    public final void observeItemState() {
        // The observer is tied to this fragment's lifecycle and forwards item state codes to
        // MainSceneItemFactory.
        LiveEventBus.get("key_main_item_state", Integer.class).observe(this, new MainItemStateObserver(this));
    }

    public final void observePhoneState() {
        // A full rubbish scan is started before the phone state subscription is made.
        RubbishScanner.getInstance().runFullScan();
        LiveEventBus.get("key_phone_state", Integer.class).observe(this, new PhoneStateObserver(this));
    }

    public static final void showNativeAd(CleanFragment cleanFragment, MultiTypeAdapter multiTypeAdapter, AdFacade adWrapper, String str) {
        cleanFragment.showAdInSlot(multiTypeAdapter, adWrapper, str);
    }

    public final void setItemAdapter(MultiTypeAdapter multiTypeAdapter) {
        Intrinsics.checkNotNullParameter(multiTypeAdapter, "<set-?>");
        itemAdapter = multiTypeAdapter;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View view2 = getView();
        RecyclerView recyclerView = (RecyclerView) (view2 == null ? null : view2.findViewById(ResourceIds.rv_home_clean));
        Context context = getContext();
        // checkNotNull throws when the fragment has no context.
        Intrinsics.checkNotNull(context);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        Context context2 = getContext();
        Intrinsics.checkNotNull(context2);
        Intrinsics.checkNotNullExpressionValue(context2, "context!!");
        setItemAdapter(new MultiTypeAdapter(context2));
        View view3 = getView();
        ((RecyclerView) (view3 == null ? null : view3.findViewById(ResourceIds.rv_home_clean))).setAdapter(getItemAdapter());
        ArrayList arrayList = new ArrayList();
        // This order sets the list positions: header at 0, functions at 1, VIP table at 2 until an
        // ad item is inserted at 2 and moves the table to 3. onResume relies on the first two
        // positions.
        arrayList.add(cleanController);
        arrayList.add(new HomeFunctionAdapter());
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        arrayList.add(new VipTableAdapter(activity));
        // Factory groups are set up before the list is filled and before the phone and item state
        // observers can call into the factory.
        MainSceneItemFactory.getInstance().initGroups();
        getItemAdapter().addItems(arrayList, true);
        getItemAdapter().setListener(new ItemClickListener(this));
        GarbageCleaner garbageCleaner = ComponentRegistry.getComponent(GarbageCleaner.class);
        // The listener is attached before start so that the first reports reach it.
        garbageCleaner.addListener(new ProgressCallback(this, garbageCleaner));
        garbageCleaner.start();
        observePhoneState();
        observeItemState();
        // A finished clean refreshes the header's circle button, whatever the event payload.
        LiveEventBus.get("key_event_clean_finish").observe(this, new androidx.lifecycle.Observer() {
            @Override
            public void onChanged(Object obj) {
                CleanFragment.onCleanFinished(CleanFragment.this, obj);
            }
        });
        loadNativeAd(getItemAdapter());
        showDiscoverAd();
        startPeriodicRefresh();
    }

    public static final void onCleanFinished(CleanFragment cleanFragment, Object t) {
        Intrinsics.checkNotNullParameter(cleanFragment, "cleanFragment");
        cleanFragment.cleanController.refreshCircleButton();
    }

    public final void loadNativeAd(MultiTypeAdapter itemAdapter) {
        // AdLoadGate.allowed is cleared before each load, so only one request starts until the
        // flag is set true again; while it is false, every call returns here.
        if (!AdLoadGate.allowed) {
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        if (visible && activity != null) {
            Log.d(TAG, Intrinsics.stringPlus("loadNativeAd currentItemIndex : ", Integer.valueOf(activity.getPresenterStatus())));
        }
        // Loads only when the host reports presenter status 0; a null host or any other status
        // skips the load and leaves the gate open.
        if (activity != null && activity.getPresenterStatus() == 0) {
            int defaultOpenType = 0;
            AdLoadGate.allowed = false;
            FragmentActivity hostActivity = getHostActivity();
            BaseTrackActivity baseTrackActivity;
            if (hostActivity instanceof MainActivity) {
                baseTrackActivity = (MainActivity) hostActivity;
            } else {
                baseTrackActivity = null;
            }
            // The open type comes from the host when it is a MainActivity, else 0, and together
            // with mode 30 it picks the popup ad code.
            String tag_home = StatusCodes.getPopCodeForMode(30, baseTrackActivity != null ? baseTrackActivity.getOpenType() : defaultOpenType);
            // On success, NativeAdLoadCallback places the ad through showAdInSlot, passing this
            // code as the item's template.
            NativeAdManager.getInstance(AppContext.getContext()).load(tag_home, baseTrackActivity, new NativeAdLoadCallback(this, itemAdapter, tag_home));
        }
    }

    @SuppressLint({"UseRequireInsteadOfGet"})
    public final void showAdInSlot(MultiTypeAdapter itemAdapter, AdFacade adWrapper, String str) {
        // Nothing happens when the fragment is detached or the activity is finishing.
        if (getActivity() != null) {
            MultiTypeAdapter multiTypeAdapter = itemAdapter;
            Activity activity = getActivity();
            Intrinsics.checkNotNull(activity);
            if (!activity.isFinishing()) {
                // Position 2 is the ad slot: a NativeAdItem already there gets the new ad and is
                // redrawn, so repeated loads do not stack ad items.
                BaseItemAdapter item = multiTypeAdapter.getItem(2);
                if (item != null && item instanceof NativeAdItem) {
                    ((NativeAdItem) item).setAd(adWrapper);
                    item.notifyChanged();
                } else {
                    FragmentActivity activity2 = getActivity();
                    Intrinsics.checkNotNull(activity2);
                    Intrinsics.checkNotNullExpressionValue(activity2, "activity!!");
                    // Otherwise the ad item is inserted at 2, moving the item there and every item
                    // after it down one place.
                    multiTypeAdapter.addItem(2, new NativeAdItem(adWrapper, activity2, str), true);
                }
            }
        }
    }
}
