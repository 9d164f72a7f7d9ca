package app.cleaner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Swaps the page shown in a container of the host activity.
 */
public final class EventPoster {

    /** Nothing happens when the manager is gone (the page was already removed). */
    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        if (manager == null) {
            return;
        }
        // replace removes every page in the container; commitAllowingStateLoss lets this run after
        // state is saved, but the swap may then be lost on restore.
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
