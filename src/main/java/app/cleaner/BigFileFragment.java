package app.cleaner;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the big-file screen: the files of one age bucket as a list with name, time and size.
 */
public final class BigFileFragment extends VerticalFileFragment {
    /**
     * The cast is checked only as ArrayList: any other List fails here with ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public BigFileFragment(String title, int type, List<? extends FileItem> spaceFileList, FileCommonTabActivity.SelectionListener iSynchronousData) {
        super(title, type, (ArrayList<FileItem>) spaceFileList, iSynchronousData);
    }
}
