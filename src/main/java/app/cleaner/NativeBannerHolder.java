/*
 * Collects the views of one native banner layout, looked up by id from an AdViewParams, and
 * gathers the clickable ones for binding an ad. bind builds a new holder for each root view. A
 * view whose id is not found stays null and is left out of the click list. If a found view has the
 * wrong type, bind returns the shared emptyHolder instead.
 */
package app.cleaner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytezo.lib.core.widget.NativeBannerView;

import java.util.ArrayList;
import java.util.List;

public class NativeBannerHolder {

    /**
     * Shared fallback with no views; adding to its clickableViews changes it for every later
     * fallback use.
     */
    public static NativeBannerHolder emptyHolder = new NativeBannerHolder();
    public ViewGroup container;
    public TextView titleView;
    public TextView descView;
    public TextView adTagView;
    public ImageView iconView;
    public ImageView imageView;
    public ImageView logoView;
    public NativeBannerView bannerView;
    public View clickView;
    public AdViewParams viewIds;
    public String callToAction;
    public List<View> clickableViews = new ArrayList<>();

    public List<View> getClickableViews() {
        return clickableViews;
    }


    public static NativeBannerHolder bind(ViewGroup adRootView, AdViewParams params) {
        NativeBannerHolder holder = new NativeBannerHolder();
        holder.viewIds = params;
        holder.container = adRootView;
        try {
            // The AdViewParams fields serve as view ids here: width for the title, height for the
            // description, marginLeft for the ad tag, and so on.
            holder.titleView = (TextView) adRootView.findViewById(params.width);
            holder.descView = (TextView) adRootView.findViewById(params.height);
            holder.adTagView = (TextView) adRootView.findViewById(params.marginLeft);
            holder.iconView = (ImageView) adRootView.findViewById(params.marginTop);
            holder.imageView = (ImageView) adRootView.findViewById(params.paddingLeft);
            holder.logoView = (ImageView) adRootView.findViewById(params.paddingTop);
            holder.callToAction = params.title;
            holder.bannerView = (NativeBannerView) adRootView.findViewById(params.style);
            holder.clickView = adRootView.findViewById(params.flags);

            // The click list order is title, description, tag, icon, image, banner; logoView and
            // clickView are never added.
            if (holder.titleView != null) {
                holder.getClickableViews().add(holder.titleView);
            }
            if (holder.descView != null) {
                holder.getClickableViews().add(holder.descView);
            }
            if (holder.adTagView != null) {
                holder.getClickableViews().add(holder.adTagView);
            }
            if (holder.iconView != null) {
                holder.getClickableViews().add(holder.iconView);
            }
            if (holder.imageView != null) {
                holder.getClickableViews().add(holder.imageView);
            }
            if (holder.bannerView != null) {
                holder.getClickableViews().add(holder.bannerView);
            }
            return holder;
        } catch (ClassCastException exception) {
            return emptyHolder;
        }
    }
}
