/*
 * Sends one event per call by building a fresh map with the action and the fixed point "route" and
 * passing it to the ActionLogger singleton.
 */
package app.cleaner;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("LongLogTag")
public class SceneReporter {

    /**
     * 上报场景
     *
     * @param action 当前上报属于哪一场景
     */
    public static void reportScene(String action) {
        Map<String, Object> params = new HashMap<>();
        params.put("scenes_action", action);
        params.put("scenes_point", "route");
        ActionLogger.getInstance().log(params);
    }
}
