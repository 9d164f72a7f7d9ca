/*
 * Turns each battery broadcast's level and scale extras into a percentage and passes it to one
 * callback, which also gets the last known value when it registers.
 */
package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 电池信息广播接收器
 */
public class BatteryReceiver extends BroadcastReceiver {
    public IndexCallback listener; // 电量回调
    public int level = 50;
    
    public void setListener(IndexCallback callback) {
        listener = callback; callback.onSelected(level);
    }
    
    @Override public void onReceive(Context context, Intent intent) {
        // Example: level 45 with scale 50 gives 4500 / 50 = 90.
        level = (intent.getIntExtra("level", 0) * 100) / intent.getIntExtra("scale", 100);
        if (listener != null) listener.onSelected(level);
    }
}
