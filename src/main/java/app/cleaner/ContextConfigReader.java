package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The lasting scan cache behind MemoryCache: each cache entry is kept as JSON under its key in the
 * app's "virus_caches" preferences, so verdicts outlive the process until their TTL runs out.
 */
public class ContextConfigReader implements ScanResultSource {
    public final SharedPreferences prefs;

    public ContextConfigReader(Context context) {
        // The application context keeps this store from holding on to an activity.
        prefs = context.getApplicationContext().getSharedPreferences("virus_caches", Context.MODE_PRIVATE);
    }

    @Override
    public CacheEntry get(String key) {
        if (key == null) {
            return null;
        }
        return JsonUtil.fromJson(prefs.getString(key, null), CacheEntry.class);
    }

    /**
     * Returns the entry it replaced, or null.
     */
    @Override
    public Object put(String key, CacheEntry value) {
        if (key == null || value == null) {
            return null;
        }
        // The old entry is read before the write so it can be returned.
        CacheEntry previous = get(key);
        // apply() updates the in-memory preferences at once and writes to disk later, so a get
        // right after sees the new entry.
        prefs.edit().putString(key, JsonUtil.toJson(value)).apply();
        return previous;
    }

    @Override
    public List<CacheEntry> getScanResults() {
        List<CacheEntry> entries = new ArrayList<>();
        // Every key in "virus_caches" is visited in no set order; non-text values and entries that
        // fail to parse are skipped.
        for (Map.Entry<String, ?> stored : prefs.getAll().entrySet()) {
            if (stored.getValue() instanceof String) {
                CacheEntry entry = JsonUtil.fromJson((String) stored.getValue(), CacheEntry.class);
                if (entry != null) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }
}
