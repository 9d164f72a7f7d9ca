package app.cleaner;

import android.content.Context;

/**
 * onStart(Context) and onMessage start power saving. The refusal callbacks onStart() and onStop()
 * do nothing.
 */
public final class PowerSaveCardClickListener implements ActionCallback{
    public final HomeFunctionAdapter adapter;

    public PowerSaveCardClickListener(HomeFunctionAdapter homeFunctionAdapter) {
        this.adapter = homeFunctionAdapter;
    }

    @Override
    public void onStart(Context context) {
        this.adapter.startPowerSave();
    }

    @Override
    public void onMessage(String code) {
        this.adapter.startPowerSave();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
