package app.cleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * The short-video cache folders scanned when the database holds no rules: where the common
 * short-video apps keep their cached videos on external storage.
 */
public final class DefaultPathRules {

    /**
     * A new list on each call, so callers may change it; each rule pairs a label with a folder
     * relative to external storage.
     */
    public static List<PathRule> load() {
        List<PathRule> rules = new ArrayList<>();
        rules.add(new PathRule("抖音", "/Android/data/com.ss.android.ugc.aweme/cache"));
        rules.add(new PathRule("抖音极速版", "/Android/data/com.ss.android.ugc.aweme.lite/cache"));
        rules.add(new PathRule("快手", "/Android/data/com.smile.gifmaker/cache"));
        rules.add(new PathRule("西瓜视频", "/Android/data/com.ss.android.article.video/cache"));
        return rules;
    }
}
