/*
 * Sets up the short-video screen: on view creation it fills a recycler view with a single header
 * row and then starts three ad loads keyed by the host's open type. The open type comes from the
 * host activity when it is a ShortVideoActivity and is 0 otherwise, and the same value feeds both
 * the header model and the ad codes. Ad requests go through shared managers, so the fragment keeps
 * no state of its own.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daldedex.cleaner.biz_shortvideo.ShortVideoActivity;
import com.daldedex.cleaner.ui.recyclerview.RecyclerViewNoBugLinearLayoutManager;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShortVideoFragment extends AdFragment {
    /**
     * A compile-time false constant, so the logging block at the end of onViewCreated is not
     * entered while it stays false.
     */
    public static final boolean DEBUG = false;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View contentView = getContentView();
        // Requires a non-null content view that holds rv_short_video; otherwise recyclerView is
        // null and setLayoutManager throws a NullPointerException.
        RecyclerView recyclerView = (RecyclerView) (contentView == null ? null : contentView.findViewById(R.id.rv_short_video));
        Context context = getContext();
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(context));
        Context requireContext = getContext();
        // Throws if the fragment has no context, so the adapter is always built with a real one.
        Intrinsics.checkNotNull(requireContext);
        Intrinsics.checkNotNullExpressionValue(requireContext, "context!!");
        MultiTypeAdapter adapter = new MultiTypeAdapter(requireContext);
        // Item clicks in the adapter go to a FinishOnClickListener built with this fragment.
        adapter.setListener(new FinishOnClickListener(this));
        View contentView2 = getContentView();
        RecyclerView recyclerView2 = (RecyclerView) (contentView2 == null ? null : contentView2.findViewById(R.id.rv_short_video));
        recyclerView2.setAdapter(adapter);
        ArrayList list = new ArrayList<>();
        // Any host other than ShortVideoActivity, or none at all, gives open type 0.
        BaseTrackActivity baseTrackActivity = getHostActivity() instanceof ShortVideoActivity ? (ShortVideoActivity) getHostActivity() : null;
        int openTypeI = baseTrackActivity == null ? 0 : baseTrackActivity.getOpenType();
        // The header receives a fixed size label, the host fragment manager and the open type.
        list.add(new ShortVideoAdapter(new ShortVideoHeaderModel("128MB", getHostFragmentManager(), openTypeI)));
        adapter.addItems(list, true);
        // Load order: the scene ad for mode 6, then the mode-45 default pop ad, then the mode-6
        // pop ad through WrapperAdManager.
        loadAdForScene(openTypeI);
        loadDefaultAd();
        showAdForOpenType(openTypeI);
        if (DEBUG) {
            String TAG = "ShortVideoActivity";
            Log.d(TAG, Intrinsics.stringPlus("openType:", Integer.valueOf(openTypeI)));
        }
    }

    /**
     * Despite its name, this only asks the shared WrapperAdManager to load the pop code for mode 6
     * and this open type, against getActivity(), with no callback.
     */
    public final void showAdForOpenType(int openType) {
        WrapperAdManager instance = WrapperAdManager.getInstance(AppContext2.getContext());
        String code = StatusCodes.getPopCodeForMode(6, openType);
        instance.loadAd(code, getActivity(), null);
    }

    /**
     * Looks up the ad config for the mode-6 code of this open type; with no config, or no
     * requester built for it, nothing loads. The requester gets the host cast to
     * ShortVideoActivity, or null for any other host.
     */
    public final void loadAdForScene(int openType) {
        AdRequester requester;
        ShortVideoActivity shortVideoActivity = getHostActivity() instanceof ShortVideoActivity ? (ShortVideoActivity) getHostActivity() : null;
        String code = StatusCodes.getCodeForMode(6, openType);
        AdConfig config = AdManager.get(code).getConfig(code);
        if (config != null && (requester = AdWrapperFactory.createRequester(code, config)) != null) {
            requester.load(code, shortVideoActivity, null);
        }
    }

    /**
     * Same lookup as loadAdForScene, but for the mode-45 pop code with open type 0, loaded against
     * getActivity().
     */
    public final void loadDefaultAd() {
        String code = StatusCodes.getPopCodeForMode(45, 0);
        AdConfig config = AdManager.get(code).getConfig(code);
        if (config != null) {
            AdRequester requester = AdWrapperFactory.createRequester(code, config);
            if (requester != null) {
                requester.load(code, getActivity(), null);
            }
        }
    }
}
