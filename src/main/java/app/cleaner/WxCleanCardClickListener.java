package app.cleaner;

import android.content.Context;

/**
 * The WeChat card's storage action: onStart(Context) and onMessage open the WeChat clean. The
 * refusal callbacks onStart() and onStop() do nothing.
 */
public final class WxCleanCardClickListener implements ActionCallback {
    public final HomeFunctionAdapter adapter;

    public WxCleanCardClickListener(HomeFunctionAdapter homeFunctionAdapter) {
        this.adapter = homeFunctionAdapter;
    }

    @Override
    public void onStart(Context context) {
        // Both this and onMessage start the same WeChat clean, whatever the context or code.
        this.adapter.startWxClean();
    }

    @Override
    public void onMessage(String code) {
        this.adapter.startWxClean();
    }

    /**
     * A refusal starts nothing.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
