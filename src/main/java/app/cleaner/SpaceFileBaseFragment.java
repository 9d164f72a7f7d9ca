/*
 * Holds the state shared by the grid and vertical file fragments: the header title, a type value
 * passed to their adapters, the FileItem list, and the listener that receives removed entries.
 * Subclasses read these through the getters and override removeItems, which does nothing here.
 */
package app.cleaner;

import android.annotation.SuppressLint;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class SpaceFileBaseFragment extends ChannelEvent {
    /**
     * Kept by reference; the subclasses and their delete listeners remove entries from it in
     * place.
     */
    public ArrayList<FileItem> fileList;
    public FileCommonTabActivity.SelectionListener synchronousData;
    public String title;
    public int type;

    public SpaceFileBaseFragment(String str, int i, ArrayList<FileItem> spaceFileList, FileCommonTabActivity.SelectionListener iSynchronousData) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(spaceFileList, "spaceFileList");
        Intrinsics.checkNotNullParameter(iSynchronousData, "iSynchronousData");
        this.title = str;
        this.type = i;
        this.fileList = spaceFileList;
        this.synchronousData = iSynchronousData;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void removeItems(ArrayList<FileItem> arrayList){}

    public final ArrayList<FileItem> getSpaceFileList() {
        return this.fileList;
    }

    public final FileCommonTabActivity.SelectionListener getSynchronousData() {
        return this.synchronousData;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getType() {
        return this.type;
    }
}
