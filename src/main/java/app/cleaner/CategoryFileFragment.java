package app.cleaner;

import java.util.ArrayList;

/**
 * One tab of the category screen for documents, archives and downloads (tab mode 1): a list
 * with each file's name, time and size.
 */
public final class CategoryFileFragment extends VerticalFileFragment {
    /**
     * The title, type, list and listener go to VerticalFileFragment unchanged.
     */
    public CategoryFileFragment(String title, int type, ArrayList<FileItem> spaceFileList, FileCommonTabActivity.SelectionListener iSynchronousData) {
        super(title, type, spaceFileList, iSynchronousData);
    }
}
