/*
 * Adds nothing to GridFileFragment. The constructor forwards title, position, file list and
 * listener unchanged.
 */
package app.cleaner;

import java.util.ArrayList;

public final class SyncFileDialog extends GridFileFragment {
    public SyncFileDialog(String title, int position, ArrayList<FileItem> spaceFileList, FileCommonTabActivity.SelectionListener iSynchronousData) {
        super(title, position, spaceFileList, iSynchronousData);
    }
}
