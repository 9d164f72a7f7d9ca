package app.cleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds junk lists kept from an earlier clean-up pass, by kind; CacheManager shows them when the
 * scan itself left nothing, and drops them once cleaning is done.
 */
public class ToolsManager implements Component {
    /**
     * Writers must hold this object's lock, as the getters and clearResults do, to keep the lists
     * consistent.
     */
    public final List<JunkItem> appCaches = new ArrayList<>();
    public final List<JunkItem> apkFiles = new ArrayList<>();
    public final List<JunkItem> residue = new ArrayList<>();
    public final List<JunkItem> otherData = new ArrayList<>();

    public synchronized List<JunkItem> getAppCaches() {
        // Copies are returned so a caller can iterate while another thread clears the lists.
        return new ArrayList<>(appCaches);
    }

    public synchronized List<JunkItem> getApkFiles() {
        return new ArrayList<>(apkFiles);
    }

    public synchronized List<JunkItem> getResidue() {
        return new ArrayList<>(residue);
    }

    public synchronized List<JunkItem> getOtherData() {
        return new ArrayList<>(otherData);
    }

    public synchronized void clearResults() {
        appCaches.clear();
        apkFiles.clear();
        residue.clear();
        otherData.clear();
    }
}
