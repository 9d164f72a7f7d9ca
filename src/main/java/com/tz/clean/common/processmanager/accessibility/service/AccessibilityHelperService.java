/*
 * Accessibility service that logs each event type and passes the event to ForceStopMonitor only
 * while the monitor holds a package state that is not DONE.
 */
package com.tz.clean.common.processmanager.accessibility.service;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import app.cleaner.ForceStopMonitor;
import app.cleaner.ForceStopState;
import app.cleaner.PackageState;

/**
 * 辅助服务，转发无障碍事件
 */
public class AccessibilityHelperService extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        PackageState packageItem = ForceStopMonitor.getStateLiveData().getValue();
        Log.d("HelperLog", " event type -> " + event.getEventType());
        // When there is no pending package, or it has already finished, events are dropped after
        // logging.
        if (packageItem == null || packageItem.getState() == ForceStopState.DONE){
            return;
        }
        ForceStopMonitor.postEvent(event);
    }

    @Override
    public void onInterrupt() {

    }
}
