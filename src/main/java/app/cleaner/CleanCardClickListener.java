package app.cleaner;

import android.content.Context;

/**
 * Both init overloads that take an argument start the virus scan. The no-argument init and release
 * do nothing.
 */
public final class CleanCardClickListener implements ActionCallback {
    public final HomeFunctionAdapter adapter;

    public CleanCardClickListener(HomeFunctionAdapter homeFunctionAdapter) {
        this.adapter = homeFunctionAdapter;
    }

    @Override
    public void init(Context context) {
        HomeFunctionAdapter.startVirusScan(this.adapter);
    }

    @Override
    public void init(String code) {
        HomeFunctionAdapter.startVirusScan(this.adapter);
    }

    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
