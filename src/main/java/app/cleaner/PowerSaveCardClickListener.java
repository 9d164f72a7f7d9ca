package app.cleaner;

import android.content.Context;

/**
 * Both init overloads that take an argument start power saving. The no-argument init and release
 * do nothing.
 */
public final class PowerSaveCardClickListener implements ActionCallback{
    public final HomeFunctionAdapter adapter;

    public PowerSaveCardClickListener(HomeFunctionAdapter homeFunctionAdapter) {
        this.adapter = homeFunctionAdapter;
    }

    @Override
    public void init(Context context) {
        HomeFunctionAdapter.startPowerSave(this.adapter);
    }

    @Override
    public void init(String code) {
        HomeFunctionAdapter.startPowerSave(this.adapter);
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
