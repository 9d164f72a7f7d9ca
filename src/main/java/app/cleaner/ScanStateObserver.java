/*
 * Observer that asks the fragment to register its scan whenever a non-null value arrives; true and
 * false both trigger it.
 */
package app.cleaner;

import androidx.lifecycle.Observer;

public final class ScanStateObserver implements Observer<Boolean> {
        public final WxCleanNewScanFragment presenter;

        public ScanStateObserver(WxCleanNewScanFragment fragment) {
            this.presenter = fragment;
        }

        public void onChanged(Boolean it) {
            if (null != it) {
                WxCleanNewScanFragment.invokeRegisterScan(presenter);
            }
        }
    }
