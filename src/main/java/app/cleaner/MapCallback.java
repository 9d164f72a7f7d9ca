/*
 * Receives a HashMap of Folder values keyed by String through onResult.
 */
package app.cleaner;

import java.util.HashMap;

public interface MapCallback {
    void onResult(HashMap<String, Folder> map);
}
