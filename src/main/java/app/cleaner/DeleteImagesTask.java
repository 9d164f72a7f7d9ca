/*
 * Deletes a batch of paths as a background task, then asks the owning fragment to rescan so its
 * list shows what is left.
 */
package app.cleaner;

public final class DeleteImagesTask extends TaskExecutor.BackgroundTask<Object> {

    public final java.util.ArrayList<String> paths;
    public final BaseImageDetailFragment source;

    public DeleteImagesTask(java.util.ArrayList<String> paths, BaseImageDetailFragment source){
        this.paths = paths;
        this.source = source;
    }

    @Override
    public Object doInBackground() {
        for (String path: paths) {
            WeChatFileScanner.delete(path);
        }
        return null;
    }

    @Override
    public void onPostExecute(Object o) {
        // Runs only after the delete loop has finished.
        BaseImageDetailFragment.scanImages(source);
    }
}
