/*
 * Task that deletes each listed path through the scanner and, once that succeeds, triggers a
 * rescan on the CleanFileView so its list is rebuilt.
 */
package app.cleaner;

import java.util.ArrayList;

public final class DeleteFilesTask extends TaskExecutor.BackgroundTask<Object> {

    public final ArrayList<String> paths;
    public final CleanFileView presenter;

    public DeleteFilesTask(ArrayList<String> paths, CleanFileView presenter) {
        this.paths = paths;
        this.presenter = presenter;
    }

    @Override
    public Object doInBackground() {
        for (String path : paths) {
            WeChatFileScanner.delete(path);
        }
        return null;
    }

    @Override
    public void onSuccess(Object data) {
        presenter.rescan();
    }
}
