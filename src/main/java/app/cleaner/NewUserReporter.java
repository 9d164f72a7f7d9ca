package app.cleaner;

import java.util.HashMap;

/**
 * Sends the new-user milestones ("new_user_2m" ... "new_user_90m") as app_state events.
 */
public class NewUserReporter {
    public static final NewUserReporter INSTANCE = new NewUserReporter();

    public static NewUserReporter getInstance() {
        return INSTANCE;
    }

    public void report(String key) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("name", key);
        // This gives whole minutes since launch, rounded down, e.g. 150000 ms gives 2.
        params.put("gap_time", (System.currentTimeMillis() - SdkContext.getLaunchTime()) / 60000);
        EventSender2.send("app_state", params);
    }
}
