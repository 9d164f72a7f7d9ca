/*
 * Connects BaseTask to TaskExecutor. doInBackground calls loadData, and onPostExecute passes the
 * result to onDataReady and clears running while holding the task's lock, the same lock start
 * checks running under.
 */
package app.cleaner;

public class TaskCallback extends TaskExecutor.BackgroundTask {

    public final BaseTask task;

    public TaskCallback(BaseTask task) {
        this.task = task;
    }

    @Override
    public Object doInBackground() {
        return task.loadData();
    }

    @Override
    public void onPostExecute(Object data) {
        try {
            BaseTask.getLock(task).lock();
            task.onDataReady(data);
            task.running = false;
        } finally {
            BaseTask.getLock(task).unlock();
        }
    }
}
