/*
 * Single-method callback that receives a list of DuplicateGroup results.
 */
package app.cleaner;

import java.util.List;

public interface ResultListener {
    void onResult(List<DuplicateGroup> result);
}
