/*
 * List item that wraps an AdFacade for the item_main_template_ad layout. On each bind, unless the
 * host activity is finishing, it binds an event listener and a displayable listener to the ad. It
 * then collects the layout's view ids into AdViewParams, wraps ad_container in a
 * NativeBannerHolder and asks the ad to show itself there with the stored activity. setAd swaps
 * the wrapped ad through setData after a non-null check.
 */
package app.cleaner;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.cytezo.lib.core.widget.NativeViewAdContainer;

import kotlin.jvm.internal.Intrinsics;

public final class NativeAdItem extends BaseMultiTypeItem<AdFacade, RecyclerView.ViewHolder> {

    public final Activity activity;
    public final String appAdPosition;

    public NativeAdItem(AdFacade ad, Activity activity, String appAdPosition) {
        super(ad);
        Intrinsics.checkNotNullParameter(ad, "ad");
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appAdPosition, "appAdPosition");
        this.activity = activity;
        this.appAdPosition = appAdPosition;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AdFacade ad2 = getData();
        if (ad2 != null) {
            // First, check if the activity is in a valid state.
            if (getActivity().isFinishing()) {
                return; // Do nothing if the activity is finishing.
            }

            // New listener objects are created on every bind, each holding this item.
            ad2.bindEvent(new NativeAdSecondListener(this));
            ad2.bindDisplayable(new NativeAdFirstListener(this));

            // ad_container is looked up twice, once here and once for NativeBannerHolder.bind.
            // Both casts need that view to be a NativeViewAdContainer, or they throw.
            AdViewParams.Builder builder = new AdViewParams.Builder((NativeViewAdContainer) holder.itemView.findViewById(R.id.ad_container));
            builder.setWidth(R.id.textview_title);
            builder.setHeight(R.id.tv_native_ad_desc);
            builder.setStyle(R.id.view_native_mideavie);
            builder.setMarginLeft(R.id.btn_native_creative);
            builder.setPaddingLeft(R.id.iv_native_img_view);
            builder.setPaddingTop(R.id.adChoice);
            builder.setMarginTop(R.id.iv_native_icon);
            // build() must return non-null, or the check below throws with the builder chain as
            // its message.
            AdViewParams nativeViewBinder = builder.build();
            Intrinsics.checkNotNullExpressionValue(nativeViewBinder, "Builder(holder.itemView.ad_container)\n                    .titleId(R.id.textview_title)\n                    .textId(R.id.tv_native_ad_desc)\n                    .mediaViewId(R.id.view_native_mideavie)\n                    .callToActionId(R.id.btn_native_creative)\n                    .mainImageId(R.id.iv_native_img_view)\n                    .adChoiceViewGroupId(R.id.adChoice)\n                    .iconImageId(R.id.iv_native_icon)\n                    .build()");
            NativeBannerHolder fromViewBinder = NativeBannerHolder.bind((NativeViewAdContainer) holder.itemView.findViewById(R.id.ad_container), nativeViewBinder);
            Intrinsics.checkNotNullExpressionValue(fromViewBinder, "fromViewBinder(holder.itemView.ad_container, nativeViewBinder)");
            ad2.show(getActivity(), fromViewBinder, null, "");
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_template_ad;
    }

    public final void setAd(AdFacade vibNativeAd) {
        Intrinsics.checkNotNullParameter(vibNativeAd, "vibNativeAd");
        setData(vibNativeAd);
    }
}
