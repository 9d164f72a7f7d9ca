/*
 * Singleton logger that forwards event maps to EventSender2 under the name logger_live.
 */
package app.cleaner;

import java.util.HashMap;

public class LiveLogger extends BaseLogger {
    /**
     * Created eagerly at class load; getInstance just returns it.
     */
    public volatile static LiveLogger INSTANCE = new LiveLogger();

    public static LiveLogger getInstance() {
        return INSTANCE;
    }

    public void log(HashMap<String, Object> map) {
        EventSender2.send(getLoggerName(), map);
    }

    public String getLoggerName() {
        return "logger_live";
    }
}
