package app.cleaner;

import java.util.HashMap;
import java.util.Map;

/**
 * Singleton logger for scene actions (SceneReporter); its events are sent under the name
 * "logger_action", in the same way LiveLogger sends its own.
 */
public class ActionLogger extends BaseLogger {
    /**
     * Public and not final, so it can be replaced; getInstance returns whatever it holds then.
     */
    public volatile static ActionLogger INSTANCE = new ActionLogger();

    public static ActionLogger getInstance() {
        return INSTANCE;
    }

    public void log(Map<String, Object> map) {
        // Sends a copy, so later changes the caller makes to its map do not reach the event.
        EventSender2.send(getLoggerName(), new HashMap<>(map));
    }

    public String getLoggerName() {
        return "logger_action";
    }
}
