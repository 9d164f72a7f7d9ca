package app.cleaner;

import com.lormeren.vjlvago.boacctshome.App;

/**
 * A delayed new-user milestone: reports the key and marks it reported, as App.scheduleNewUserTask
 * does for milestones already due.
 */
public class NewUserTask implements Runnable {
    public final App app;
    public final String key;

    public NewUserTask(App app, String key) {
        this.app = app;
        this.key = key;
    }

    @Override
    public void run() {
        NewUserReporter.getInstance().report(key);
        // The milestone is marked only after reporting, and the flag uses the milestone key
        // itself.
        PrefsStore.putBoolean(key, true);
    }
}
