package app.cleaner;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Root of every page fragment. It builds its view through createView, tells whether its page is
 * going away, reaches the host activity and fragment manager, and takes activity results that the
 * host passes on (MainActivity.onActivityResult).
 */
public class ChannelEvent extends Fragment {

    /**
     * Set in onDestroy; a destroyed page shows nothing more.
     */
    public boolean destroyed;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Pages override createView; a null result leaves the fragment without a view, and then
        // onViewCreated and initView are not called.
        return createView(inflater, container, savedInstanceState);
    }

    /**
     * Builds the page's view; pages override it. The default has no view.
     */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is already attached to the fragment here, so getContentView returns it inside
        // initView.
        initView(view, savedInstanceState);
    }

    /**
     * Sets up the page's views once they exist; pages override it.
     */
    public void initView(View view, Bundle savedInstanceState) {
    }

    /**
     * Scrolls the page's list back to its start; pages with a list override it.
     */
    public void scrollToTop() {
    }

    /**
     * The view built by onCreateView, or null before it or after onDestroyView.
     */
    public View getContentView() {
        return getView();
    }

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * The manager this fragment was added to (the host activity's for a top-level page), or null
     * when the fragment is not added.
     */
    public FragmentManager getHostFragmentManager() {
        return getFragmentManager();
    }

    /**
     * True when the fragment is being removed or its activity is gone or finishing.
     */
    public boolean isPageFinishing() {
        FragmentActivity activity = getActivity();
        // A null activity counts as finishing, so work that arrives after detach stops early.
        return activity == null || activity.isFinishing() || isRemoving();
    }

    public boolean isPageDestroyed() {
        FragmentActivity activity = getActivity();
        // destroyed covers this fragment's own onDestroy while the activity lives on; a null
        // activity on its own does not count.
        return destroyed || (activity != null && activity.isDestroyed());
    }

    /**
     * A result the host activity passes on; handled like the fragment's own activity result.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        // This goes through onActivityResult, so a page needs only one override for both ways a
        // result arrives.
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drops the page's selection; pages with selectable items override it.
     */
    public void clearSelection() {
    }

    @Override
    public void onDestroy() {
        // Set before super, so anything that super.onDestroy triggers already sees the page as
        // destroyed.
        destroyed = true;
        super.onDestroy();
    }
}
