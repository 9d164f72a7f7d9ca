package app.cleaner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of every screen: an AppCompatActivity that hands its fragment manager to the pager and
 * tab helpers and lets the page pass results on to the fragments it hosts.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The manager that holds this page's fragments; HomeTabController and the tab pagers switch
     * pages through it.
     */
    public FragmentManager getHostFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * A view over the page's fragments, read afresh on every call.
     */
    public FragmentEvents getEventHub() {
        // A new FragmentEvents on each call. It keeps the manager rather than a list, so getEvents
        // also sees fragments added later.
        return new FragmentEvents(getSupportFragmentManager());
    }

    /**
     * The fragments of one page that take part in result forwarding (ChannelEvent pages).
     */
    public static final class FragmentEvents {
        public final FragmentManager fragmentManager;

        public FragmentEvents(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * The ChannelEvent fragments currently added, in the order the manager keeps them. Other
         * fragments (e.g. the permission request fragment) are left out.
         */
        public List<ChannelEvent> getEvents() {
            List<ChannelEvent> events = new ArrayList<>();
            // getFragments lists only the fragments added to this manager, not their child
            // fragments.
            for (Fragment fragment : fragmentManager.getFragments()) {
                if (fragment instanceof ChannelEvent) {
                    events.add((ChannelEvent) fragment);
                }
            }
            return events;
        }
    }
}
