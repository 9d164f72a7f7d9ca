/*
 * ProgressListener whose methods all do nothing. BaseTask assigns it as the initial
 * progressListener, so that field starts non-null.
 */
package app.cleaner;

public class NoOpProgressListener implements ProgressListener {
    @Override
    public void onComplete() {

    }

    @Override
    public void onTotal(long total) {

    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onBytes(long bytes) {

    }

    @Override
    public void onProgress(int progress) {

    }
}
