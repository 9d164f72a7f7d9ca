/*
 * Base fragment that inflates the layout id supplied by its subclass and reports itself as never
 * blocked.
 */
package app.cleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class AdFragment extends ChannelEvent implements AdGate {

    public View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment
        // framework attaches the returned view itself.
        view = inflater.inflate(getLayoutId(), container, false);
        return view;
    }

    /**
     * True only while the inherited page checks report neither finishing nor destroyed and the
     * fragment still has an activity.
     */
    public boolean isReadyToShow() {
        return !isPageFinishing() && !isPageDestroyed() && getActivity() != null;
    }

    @Override
    public boolean isBlocked() {
        return false;
    }

    public abstract int getLayoutId();

}
