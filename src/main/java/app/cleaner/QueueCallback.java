/*
 * Receives a list of FileItem lists through onQueuesReady.
 */
package app.cleaner;

import java.util.ArrayList;
import java.util.List;

public interface QueueCallback {
    void onQueuesReady(List<ArrayList<FileItem>> queues);
}
