/*
 * Shows a scan header and three placeholder group rows in a RecyclerView, starts a background
 * scan, and keeps a running byte total in totalSize that sets the clean button's text, enabled
 * state and colors. Scan results reach the fragment through static helpers such as
 * setRubbishGroup, addScannedSize and refreshCleanButton, and through onScanProgress, which adds
 * or subtracts sizes. On Android R and later the scan waits until a stored "data_uri" preference
 * exists or an "android_data_permission" event arrives. Clicking clean records a timestamp, swaps
 * in a result fragment, deletes checked files on a background executor, posts a main-item state
 * event and loads two ad requesters.
 */
package app.cleaner;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.daldedex.cleaner.biz_wxclean.WxCleanScanActivity;
import com.daldedex.cleaner.biz_wxclean.adapter.WxCleanNewScanAdapter;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WxCleanNewScanFragment extends BaseFragment implements ItemCheckedListener {
    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    public WxCleanNewScanAdapter adapter;
    /**
     * Flat row list given to the adapter: the header first, then the three placeholder rows, in
     * the order buildScanItems adds them.
     */
    public final ArrayList<MultiItemEntity> entities = new ArrayList<>();

    /**
     * File paths keyed by rubbish type; deleteRubbishFiles reads the "rubbish_type_rubbish" and
     * "rubbish_type_wechat_icon" entries on an executor thread, and a missing key just means
     * nothing to delete.
     */
    public final Map<String, List<String>> typeFiles = new ConcurrentHashMap<>();
    /**
     * Holds only the three placeholder rows, in the same order as in entities, without the header.
     */
    public final ArrayList<MultiItemEntity> scanGroups = new ArrayList<>();
    /**
     * Header row whose size is the running byte total shown on the button and passed to the result
     * screen; its selected flag makes postAddSize ignore later reports.
     */
    public ScanHeaderItem totalSize = new ScanHeaderItem();

    /**
     * Both groups start null and are filled through the static setters; deleteRubbishFiles throws
     * from checkNotNull if it runs before both are set.
     */
    public CheckableFileItem rubbishGroup;
    public CheckableFileItem wechatIconGroup;
    public static final Companion Companion = new Companion(null);

    /**
     * Static accessors that take the fragment as $this, giving helpers that hold a fragment
     * reference access to its fields and to registerScanCallback.
     */
    public static final WxCleanNewScanAdapter getAdapter(WxCleanNewScanFragment $this) {
        return $this.adapter;
    }

    public static final ScanHeaderItem getTotalSize(WxCleanNewScanFragment $this) {
        return $this.totalSize;
    }

    public static final ArrayList getEntities(WxCleanNewScanFragment $this) {
        return $this.entities;
    }

    public static final ArrayList<MultiItemEntity> getScanGroups(WxCleanNewScanFragment $this) {
        return $this.scanGroups;
    }

    public static final Map<String, List<String>> getTypeFiles(WxCleanNewScanFragment $this) {
        return $this.typeFiles;
    }

    public static final CheckableFileItem getRubbishGroup(WxCleanNewScanFragment $this) {
        return $this.rubbishGroup;
    }

    public static final CheckableFileItem getWechatIconGroup(WxCleanNewScanFragment $this) {
        return $this.wechatIconGroup;
    }

    public static final void invokeRegisterScan(WxCleanNewScanFragment $this) {
        $this.registerScanCallback();
    }

    // Deletes the files of every checked group.
    public static final void deleteRubbishFiles(WxCleanNewScanFragment fragment) {
        // Each of the two groups is handled on its own: its paths are deleted only when its data
        // is checked, and a missing list is skipped.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        CheckableFileItem checkableFileItem = fragment.rubbishGroup;
        Intrinsics.checkNotNull(checkableFileItem);
        if (checkableFileItem.getData().isChecked()) {
            List list = (List) fragment.typeFiles.get("rubbish_type_rubbish");
            if (list != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext())
                    WeChatFileScanner.delete((String) iterator.next());
            }
        }
        CheckableFileItem checkableFileItem1 = fragment.wechatIconGroup;
        Intrinsics.checkNotNull(checkableFileItem1);
        if (checkableFileItem1.getData().isChecked()) {
            List list = fragment.typeFiles.get("rubbish_type_wechat_icon");
            if (list != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext())
                    WeChatFileScanner.delete((String) iterator.next());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wx_clean_new_scan;
    }

    /**
     * Deletion runs on TaskExecutor so file I/O stays off the main thread; onCleanClick calls this
     * after committing the transaction, so the result screen does not wait for it.
     */
    public final void scheduleDeleteTask() {
        TaskExecutor.getInstance().execute(() -> {
            deleteRubbishFiles(this);
        });
    }

    /**
     * Appends to entities without clearing it and returns that same list instance, which the
     * adapter then wraps; after one call entities has 4 rows and scanGroups has 3.
     */
    public final ArrayList<MultiItemEntity> buildScanItems() {
        this.entities.add(this.totalSize);
        ScanPlaceholderProvider scanPlaceholderProvider = new ScanPlaceholderProvider(
                new NewScanPlaceholderModel(
                        R.drawable.wx_clean_garbage,
                        R.string.wx_clean_new_scan_group_title_garbage
                )
        );
        this.entities.add(scanPlaceholderProvider);
        this.scanGroups.add(scanPlaceholderProvider);
        ScanPlaceholderProvider scanPlaceholderProvider1 = new ScanPlaceholderProvider(
                new NewScanPlaceholderModel(
                        R.drawable.wx_clean_mini_program,
                        R.string.wx_clean_new_scan_group_title_mini_program
                )
        );
        this.entities.add(scanPlaceholderProvider1);
        this.scanGroups.add(scanPlaceholderProvider1);
        ScanPlaceholderProvider scanPlaceholderProvider2 = new ScanPlaceholderProvider(
                new NewScanPlaceholderModel(
                        R.drawable.wx_clean_chat_file,
                        R.string.wx_clean_new_scan_group_title_chat
                )
        );
        this.entities.add(scanPlaceholderProvider2);
        this.scanGroups.add(scanPlaceholderProvider2);
        return this.entities;
    }

    /**
     * The open type comes from the host activity, or 0 when the host is not a WxCleanScanActivity,
     * and is turned into a key together with mode 4; with no config or no requester it returns
     * without loading, and a null activity is passed to load as it is.
     */
    public final void openScanTarget() {
        FragmentActivity scanActivity = getHostActivity();
        BaseTrackActivity baseTrackActivity = null;
        if (scanActivity instanceof WxCleanScanActivity) {
            baseTrackActivity = (WxCleanScanActivity) scanActivity;
        }
        int entryType = baseTrackActivity == null ? 0 : baseTrackActivity.getOpenType();
        String adKey = StatusCodes.getCodeForMode(4, entryType);
        ConfigRepository manager = AdManager.getRepository(adKey);
        AdConfig config = manager.getConfig(adKey);
        if (config == null) {
            return;
        }
        AdRequester wrapper = AdWrapperFactory.createRequester(adKey, config);
        if (wrapper == null) {
            return;
        }
        wrapper.load(adKey, baseTrackActivity, null);
    }

    /**
     * Runs a RubbishLoader on the executor; it is called directly from onViewCreated or through
     * invokeRegisterScan.
     */
    public final void registerScanCallback() {
        TaskExecutor.getInstance().execute(new RubbishLoader(this));
    }

    /**
     * Works like openScanTarget, but the key comes from getPopCodeForMode with 45.
     */
    public final void openFileTarget() {
        FragmentActivity fileActivity = getHostActivity();
        BaseTrackActivity baseTrackActivity = null;
        if (fileActivity instanceof WxCleanScanActivity) {
            baseTrackActivity = (WxCleanScanActivity) fileActivity;
        }
        int entryType = baseTrackActivity == null ? 0 : baseTrackActivity.getOpenType();
        String adKey = StatusCodes.getPopCodeForMode(45, entryType);
        ConfigRepository manager = AdManager.getRepository(adKey);
        AdConfig config = manager.getConfig(adKey);
        if (config == null) {
            return;
        }
        AdRequester wrapper = AdWrapperFactory.createRequester(adKey, config);
        if (wrapper == null) {
            return;
        }
        wrapper.load(adKey, baseTrackActivity, null);
    }

    public final void bindCleanButton() {
        View view = getContentView();
        ((AppCompatButton) (view == null ? null : view.findViewById(R.id.btn_wx_clean_new_scan_clean)))
                .setOnClickListener(view1 -> onCleanClick(this, view1));
    }

    /**
     * Posting to the main handler keeps totalSize changes on the UI thread; the selected flag is
     * checked when the runnable runs, not when it is posted.
     */
    public final void postAddSize(long size) {
        AppContext2.getMainHandler().post(() -> {
            // Once the loader has set the final total, late reports would count files twice.
            if (!this.totalSize.getSelected()) addSizeAndRefresh(this, size);
        });
    }

    /**
     * Returns when the fragment is not added. Any non-zero total, negative included, enables the
     * button with the gradient background and white text; zero disables it and uses the light
     * background and grey text.
     */
    public final void updateCleanButton(long j) {
        if (!isFragmentAdded()) {
            return;
        }
        boolean z = j != 0;
        View view = getContentView();
        ((AppCompatButton) (view == null ? null : view.findViewById(R.id.btn_wx_clean_new_scan_clean))).setEnabled(z);
        View view2 = getContentView();
        ((AppCompatButton) (view2 == null ? null : view2.findViewById(R.id.btn_wx_clean_new_scan_clean))).setBackgroundResource(z ? R.drawable.shape_gradient_ff00b565_50_bg : R.drawable.shape_white_f7f8fa_24_bg);
        View view3 = getContentView();
        ((AppCompatButton) (view3 == null ? null : view3.findViewById(R.id.btn_wx_clean_new_scan_clean))).setTextColor(StringResolver.getColor(z ? R.color.white : R.color.color_666666));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        // buildScanItems must run before the adapter is built, because the adapter wraps the
        // returned list.
        ArrayList<MultiItemEntity> entities = buildScanItems();

        adapter = new WxCleanNewScanAdapter(entities);
        View view4 = getContentView();
        ((RecyclerView) (view4 == null ? null : view4.findViewById(R.id.rv_wx_clean_new_scan)))
                .setLayoutManager(layoutManager);
        View view7 = getContentView();
        ((RecyclerView) (view7 == null ? null : view7.findViewById(R.id.rv_wx_clean_new_scan)))
                .setAdapter(adapter);
        bindCleanButton();
        // On R and later, an empty or missing "data_uri" means the scan waits; the early return
        // keeps registerScanCallback from also running here, so only the observer starts it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String dataUri = PrefStore.getString("data_uri", null);
            if (TextUtils.isEmpty(dataUri)) {
                // Scanning starts once the Android/data permission result arrives.
                LiveEventBus.get("android_data_permission", Boolean.class)
                        .observe(this, new ScanStateObserver(this));
                return;
            }
        }
        registerScanCallback();
    }

    @Override
    public void onScanProgress(int type, long j, boolean showLiveProgress) {
        updateTotalSize(!showLiveProgress ? -j : j);
    }

    /**
     * Updates the header, then the button label with the formatted total, then the button's
     * enabled state and colors, all from the same new size.
     */
    public final void updateTotalSize(long delta) {
        this.totalSize.setSize(this.totalSize.getSize() + delta);
        this.totalSize.updateHeaderText();
        View view = getContentView();
        ((AppCompatButton) (view == null ? null : view.findViewById(R.id.btn_wx_clean_new_scan_clean))).setText(getString(
                R.string.wx_clean_new_scan_button,
                new Object[] { AppContext2.formatFileSize(this.totalSize.getSize(), true) }));
        updateCleanButton(this.totalSize.getSize());
    }

    public static final void setRubbishGroup(WxCleanNewScanFragment fragment, CheckableFileItem group) {
        fragment.rubbishGroup = group;
    }

    public static final void setWechatIconGroup(WxCleanNewScanFragment fragment, CheckableFileItem group) {
        fragment.wechatIconGroup = group;
    }

    public static final void refreshCleanButton(WxCleanNewScanFragment fragment, long size) {
        fragment.updateCleanButton(size);
    }

    public static final void addScannedSize(WxCleanNewScanFragment fragment, long size) {
        fragment.postAddSize(size);
    }

    /**
     * Changes only the header size and text; the button keeps its label and state until
     * updateTotalSize or refreshCleanButton runs.
     */
    public static final void addSizeAndRefresh(WxCleanNewScanFragment fragment, long size) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        ScanHeaderItem totalHeader = fragment.totalSize;
        totalHeader.setSize(totalHeader.getSize() + size);
        fragment.totalSize.updateHeaderText();
    }

    public static final void onCleanClick(WxCleanNewScanFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");

        // The timestamp is stored first, before any branch, so it is recorded even when nothing is
        // found.
        TimestampStore.markNow("key_last_wx_clean_time");
        long selectedSize = fragment.totalSize.getSize();
        String targetTitle = "";
        String targetSummary = "";
        // A zero total uses two fixed literal strings for the title and summary instead of string
        // resources.
        if (selectedSize != 0) {
            targetTitle = fragment.getStringRes(R.string.wx_clean_result_title);
            Intrinsics.checkNotNullExpressionValue(targetTitle, "getString(R.string.wx_clean_result_title)");
            String size = AppContext2.formatFileSize(selectedSize, true);
            targetSummary = fragment.getString(R.string.wx_clean_result_summary, new Object[] { size });
            Intrinsics.checkNotNullExpressionValue(targetSummary, "getString(R.string.wx_clean_result_summary, AppUtil.formetFileSize(size, true))");
        } else {
            targetTitle = "微信很干净";
            targetSummary = "手机很干净~";
        }
        ScanCleanFragment.Companion companion = ScanCleanFragment.Companion;
        long cleanSize = fragment.totalSize.getSize();
        String pageTitle = fragment.getStringRes(R.string.wx_clean_title);
        Intrinsics.checkNotNullExpressionValue(pageTitle, "getString(R.string.wx_clean_title)");
        // cleanSize is read again here but matches selectedSize, since nothing in between changes
        // the total; the extra arguments are 4 and 0.
        ScanCleanFragment targetFragment = ScanCleanFragment.Companion.newInstance(cleanSize, pageTitle, targetTitle, targetSummary, 4, 0);

        // With no fragment manager or transaction the screen is not replaced, but deletion, the
        // state event and the ad loads below still run.
        FragmentManager manager = fragment.getHostFragmentManager();
        if (manager != null) {
            FragmentTransaction fragmentManager = manager.beginTransaction();
            if (fragmentManager != null) {
                fragmentManager.replace(R.id.fragment_container, targetFragment);
                if (fragmentManager != null)
                    fragmentManager.commit();
            }
        }
        fragment.scheduleDeleteTask();
        // Posts 4 on the "key_main_item_state" bus channel.
        LiveEventBus.get("key_main_item_state", Integer.TYPE).post(4);
        fragment.openScanTarget();
        fragment.openFileTarget();
    }

    /**
     * Has no members; the marker constructor only calls the no-arg one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
