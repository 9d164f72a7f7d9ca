/*
 * Listener with empty bodies for all three callbacks; pass it where a completion or file-scan
 * listener is required but no reaction is wanted.
 */
package app.cleaner;

import java.util.List;

public class NoOpScanListener implements CompletionHandler, FileScanner.ScanListener {

    @Override
    public void onComplete() {

    }

    @Override
    public void onFileFound(String absolutePath) {
    }

    @Override
    public void onScanFinished(List<FileItem> result) {
    }
}
