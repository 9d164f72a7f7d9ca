/*
 * Base activity that sends page-view events through PageEventTracker: pv_show at creation,
 * pv_leave at the first stop and pv_destroy at destroy. Each event carries the page name and the
 * from-source pair read from the launching intent. The reported flags keep each event to at most
 * one per instance, and durations are measured with elapsedRealtime from creation. Subclasses
 * supply getPageName and may add fields to the show event or turn off the theme and status-bar
 * tint.
 */
package app.cleaner;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.HashMap;

public abstract class BaseTrackActivity extends BaseActivity {
    /**
     * Read from the FROM_SOURCE extra; putSourceExtras and createSourceBundle write the same keys.
     */
    public String fromSource;
    public String rootFromSource;
    public int openType;

    public long startTime = 0;
    public long stopTime = 0;
    public long destroyTime = 0;
    public boolean createReported = false;
    public boolean stopReported = false;
    public boolean destroyReported = false;
    public AdGate backKeyListener;

    public void setBackKeyListener(AdGate watcher) {
        backKeyListener = watcher;
    }

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        ToastHelper.showToast(AppContextProvider.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public String getFromSource() {
        if (!TextUtils.isEmpty(fromSource)) {
            return fromSource;
        }
        return getPageName();
    }

    /**
     * Milliseconds from creation to destroy, or -1 if either time is unset; for example, start
     * 1000 and destroy 4000 give 3000.
     */
    public final long getLifeDuration() {
        if (startTime > 0 && destroyTime > 0) {
            return destroyTime - startTime;
        }
        return -1;
    }

    public int getOpenType() {
        return openType;
    }

    /**
     * Measured from creation to the first onStop only; later stops after a restart are not counted
     * because stopReported stays true.
     */
    public final long getVisibleDuration() {
        if (startTime > 0 && stopTime > 0) {
            return stopTime - startTime;
        }
        return -1;
    }

    public String getRootFromSource() {
        if (!TextUtils.isEmpty(rootFromSource)) {
            return rootFromSource;
        }
        return getPageName();
    }

    public final void reportDestroy() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", getPageName());
        map.put("action", "pv_destroy");
        addSourceParams(map);
        map.put("duration", getLifeDuration());
        PageEventTracker.getInstance().trackEvent(map);
    }

    public final void reportLeave() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", getPageName());
        map.put("action", "pv_leave");
        addSourceParams(map);
        map.put("duration", getVisibleDuration());
        PageEventTracker.getInstance().trackEvent(map);
    }

    public void applyTheme() {
        setTheme(R.style.AppTheme);
    }

    public final void reportShow() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", getPageName());
        map.put("action", "pv_show");
        addSourceParams(map);
        onReportExtras(map);
        PageEventTracker.getInstance().trackEvent(map);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so it is in place when the window and its views
        // are created.
        if (isThemeEnabled()) {
            applyTheme();
        }
        super.onCreate(savedInstanceState);
        if (isStatusBarTintEnabled()) {
            StatusBarUtil.setStatusBarColor(this, true, R.color.tabBottomTintColor, true);
        }
        if (getIntent() != null) {
            openType = getIntent().getIntExtra("args_open_type_i", 0);
            fromSource = getIntent().getStringExtra("FROM_SOURCE");
            rootFromSource = getIntent().getStringExtra("ROOT_FROM_SOURCE");
        }
        if (!createReported) {
            createReported = true;
            startTime = SystemClock.elapsedRealtime();
            reportShow();
        }
    }

    public boolean isStatusBarTintEnabled() {
        return true;
    }

    public boolean isThemeEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!destroyReported) {
            destroyReported = true;
            destroyTime = SystemClock.elapsedRealtime();
            reportDestroy();
        }
    }

    /**
     * Hook for subclasses to add fields to the pv_show event only; the leave and destroy events do
     * not call it.
     */
    public void onReportExtras(HashMap<String, Object> params) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are swallowed while the listener reports it is blocked; other keys, and all
        // keys when no listener is set, get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && backKeyListener != null && backKeyListener.isBlocked()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public abstract String getPageName();

    @Override
    public void onStop() {
        super.onStop();
        if (!stopReported) {
            stopReported = true;
            stopTime = SystemClock.elapsedRealtime();
            reportLeave();
        }
    }

    /**
     * Click events carry clk_name instead of an action key, along with the same source fields.
     */
    public void reportClick(String clickName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("name", getPageName());
        map.put("clk_name", clickName);
        addSourceParams(map);
        PageEventTracker.getInstance().trackEvent(map);
    }

    /**
     * An empty or null source falls back to the page name.
     */
    public final void addSourceParams(HashMap<String, Object> params) {
        params.put("from_source", getFromSource());
        params.put("root_from_source", getRootFromSource());
    }

    public static Bundle putSourceExtras(Bundle bundle, String fromSource, String rootFromSource) {
        bundle.putString("FROM_SOURCE", fromSource);
        bundle.putString("ROOT_FROM_SOURCE", rootFromSource);
        return bundle;
    }

    public static Bundle createSourceBundle(String fromSource, String rootFromSource) {
        Bundle bundle = new Bundle();
        bundle.putString("FROM_SOURCE", fromSource);
        bundle.putString("ROOT_FROM_SOURCE", rootFromSource);
        return bundle;
    }
}
