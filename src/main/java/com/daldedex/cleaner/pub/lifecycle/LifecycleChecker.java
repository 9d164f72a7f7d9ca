/*
 * Tracks whether the observed lifecycle is between start and stop: ON_START sets the public
 * foreground flag, ON_STOP clears it, and getForeground reads it back.
 */
package com.daldedex.cleaner.pub.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class LifecycleChecker implements LifecycleObserver {

    public boolean foreground;

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private void onAppForeground() {
        foreground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private void onAppBackground() {
        foreground = false;
    }

    public boolean getForeground() {
        return foreground;
    }

}
