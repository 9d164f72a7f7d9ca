package app.cleaner;

import android.content.Context;

/**
 * The short video card's storage action: onStart(Context) and onMessage open the short video
 * clean. The refusal callbacks onStart() and onStop() do nothing.
 */
public final class CleanCardClickListener implements ActionCallback {
    public final HomeFunctionAdapter adapter;

    public CleanCardClickListener(HomeFunctionAdapter homeFunctionAdapter) {
        this.adapter = homeFunctionAdapter;
    }

    @Override
    public void onStart(Context context) {
        this.adapter.startShortVideoClean();
    }

    @Override
    public void onMessage(String code) {
        this.adapter.startShortVideoClean();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
