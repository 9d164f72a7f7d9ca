package app.cleaner;

import java.util.ArrayList;

/**
 * One tab of the category screen for pictures, videos and music (tab mode 0): the four-column
 * grid with thumbnails.
 */
public final class CategoryFileListFragment extends GridFileFragment {
    /**
     * The title, type, list and listener go to GridFileFragment unchanged.
     */
    public CategoryFileListFragment(String title, int type, ArrayList<FileItem> spaceFileList, FileCommonTabActivity.SelectionListener iSynchronousData) {
        super(title, type, spaceFileList, iSynchronousData);
    }
}
