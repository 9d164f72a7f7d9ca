/*
 * Adapter row that shows a native ad (AdFacade) on a results page. bindData connects the ad's
 * callbacks to this row and builds view parameters for the ad container in the
 * item_result_template_ad layout. It then asks the ad to render into that container for the row's
 * activity.
 */
package app.cleaner;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytezo.lib.core.widget.NativeViewAdContainer;

import java.util.ArrayList;
import java.util.List;

public final class ResultNativeAdItem extends BaseMultiTypeItem<AdFacade, RecyclerView.ViewHolder> {


    public final String appAdPosition;
    public final Activity activity;

    public ResultNativeAdItem(AdFacade ad, Activity activity, String appAdPosition) {
        super(ad);
        this.activity = activity;
        this.appAdPosition = appAdPosition;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_result_template_ad;
    }

    @Override
    public void bindData(RecyclerView.ViewHolder holder, int position) {
        AdFacade ad = getData();
        // Nothing is bound when there is no ad or when the activity is finishing.
        if (ad != null && !getActivity().isFinishing()) {
            ad.bindEvent(new NativeAdCallback(this));
            ad.bindDisplayable(new AdItemListener(this));

            // Each builder setter receives a view id from the ad layout. The same container view
            // is then passed to NativeBannerHolder.bind along with the built parameters.
            AdViewParams.Builder builder = new AdViewParams.Builder((NativeViewAdContainer)holder.itemView.findViewById(R.id.ad_container));
            builder.setWidth(R.id.textview_title);
            builder.setHeight(R.id.tv_native_ad_desc);
            builder.setStyle(R.id.view_native_mideavie);
            builder.setMarginLeft(R.id.btn_native_creative);
            builder.setPaddingLeft(R.id.iv_native_img_view);
            builder.setPaddingTop(R.id.adChoice);
            builder.setMarginTop(R.id.iv_native_icon);
            AdViewParams adViewParams = builder.build();
            NativeBannerHolder nativeBanner = NativeBannerHolder.bind((NativeViewAdContainer)holder.itemView.findViewById(R.id.ad_container), adViewParams);

            TextView tv_ad_area_click = (TextView) holder.itemView.findViewById(R.id.tv_ad_area_click);
            // Only tv_ad_area_click is passed to show as a clickable view.
            List<View> clickableViews = new ArrayList<View>();
            clickableViews.add(tv_ad_area_click);

            ad.show(getActivity(), nativeBanner, clickableViews, "");
        }

    }

    public final Activity getActivity() {
        return this.activity;
    }
}
