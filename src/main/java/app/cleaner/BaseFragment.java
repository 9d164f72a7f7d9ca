package app.cleaner;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

/**
 * A page fragment whose view is inflated from getLayoutId. It does not hold back the host's back
 * key unless a page overrides isBlocked.
 */
public abstract class BaseFragment extends ChannelEvent implements AdGate {

    public abstract int getLayoutId();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    /**
     * The inflated layout; null before onCreateView and after onDestroyView.
     */
    public View getRootView() {
        return getView();
    }

    /**
     * True while the fragment is added, its view exists and its activity is not finishing; work
     * that arrives later (scan callbacks, delayed posts) is dropped when this is false.
     */
    public boolean isFragmentAlive() {
        return isAdded() && getView() != null && !isPageFinishing();
    }

    /**
     * True while the fragment is added and has its view.
     */
    public boolean isFragmentAdded() {
        // Unlike isFragmentAlive, this stays true while the activity is finishing.
        return isAdded() && getView() != null;
    }

    /**
     * The activity that hosts the clean pages (GarbageCleanActivity, WxCleanScanActivity, ...).
     */
    public FragmentActivity getCleanActivity() {
        // Null while the fragment is not attached to an activity.
        return getActivity();
    }

    public String getStringRes(int resId) {
        return getString(resId);
    }

    @Override
    public boolean isBlocked() {
        return false;
    }
}
