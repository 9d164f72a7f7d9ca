/*
 * Reports whether the app process is in the foreground; isActive reads the flag that the shared
 * checker keeps once register attaches it to the process lifecycle.
 */
package app.cleaner;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.daldedex.cleaner.pub.lifecycle.LifecycleChecker;

public class LifecycleHelper {


    public static LifecycleChecker checker = new LifecycleChecker();

    public static void register() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(checker);
    }

    public static boolean isActive() {
        return checker.getForeground();
    }
}
