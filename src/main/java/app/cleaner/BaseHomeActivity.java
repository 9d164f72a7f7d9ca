/*
 * Abstract activity base that, on creation, cancels a pending IntentLauncher alarm, stores the
 * current time under key_am_segment_show_time, reports a page_create scene, sets a task
 * description whose label is a single space, and registers a HomeKeyAdShownObserver on the
 * "scenes" LiveEventBus channel, bound to this activity's lifecycle. Subclasses share a
 * main-thread handler and two ad flags. setAdShown writes isAdShown and returns the same value, so
 * it can be used inside an expression.
 */
package app.cleaner;

import android.app.ActivityManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.jeremyliao.liveeventbus.LiveEventBus;

public abstract class BaseHomeActivity extends BaseTrackActivity {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean canShowAd = true;
    public boolean isAdShown;

    public static boolean setAdShown(BaseHomeActivity activity, boolean adShown) {
        activity.isAdShown = adShown;
        return adShown;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentLauncher.cancelAlarm();
        PrefStore.putLong("key_am_segment_show_time", System.currentTimeMillis());
        SceneReporter.reportScene("page_create");
        // From API 28 the task description takes the drawable resource id directly; older versions
        // need the same drawable decoded to a Bitmap first.
        setTaskDescription(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ?
                new ActivityManager.TaskDescription(" " , R.drawable.kongbai)
                : new ActivityManager.TaskDescription(" " , BitmapFactory.decodeResource(getResources(), R.drawable.kongbai)));
        HomeKeyAdShownObserver liveConnect = new HomeKeyAdShownObserver(this);
        LiveEventBus.get("scenes",
                SceneEvent.class).observe(this,liveConnect);

    }



}
