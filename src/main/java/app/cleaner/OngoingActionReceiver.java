package app.cleaner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the page of the ongoing notification's row that was tapped: each row sends its
 * "ongoing.*.action" broadcast (OngoingNotification.setClickIntent).
 */
public class OngoingActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String url;
        int moduleType;
        // Each action string must match what the notification row sends, character for character;
        // any other action returns below without opening a page.
        if ("ongoing.memony.boost.action".equals(action)) {
            moduleType = 1;
            url = "/boost/boost";
        } else if ("ongoing.rubbish.clean.action".equals(action)) {
            moduleType = 8;
            url = "/garbage_clean/garbage_clean";
        } else if ("ongoing.cpu.cool.action".equals(action)) {
            moduleType = 3;
            url = "/cool_down/cool_down";
        } else if ("ongoing.anti.virus.action".equals(action)) {
            moduleType = 9;
            url = "/antivirus/scan";
        } else {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("key_module_type", moduleType);
        // Both source extras are set to notification_page, so the opened page sees the launch as
        // coming from the notification.
        BaseTrackActivity.putSourceExtras(bundle, "notification_page", "notification_page");
        ActivityNavigator.startActivity(context, bundle, url);
    }
}
