package app.cleaner;

import android.content.Context;

/**
 * onStart(Context) and onMessage start the virus scan. The refusal callbacks onStart() and onStop()
 * do nothing.
 */
public final class CleanCardClickListener implements ActionCallback {
    public final HomeFunctionAdapter adapter;

    public CleanCardClickListener(HomeFunctionAdapter homeFunctionAdapter) {
        this.adapter = homeFunctionAdapter;
    }

    @Override
    public void onStart(Context context) {
        HomeFunctionAdapter.startVirusScan(this.adapter);
    }

    @Override
    public void onMessage(String code) {
        HomeFunctionAdapter.startVirusScan(this.adapter);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
