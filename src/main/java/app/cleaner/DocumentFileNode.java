/*
 * Adapts a Storage Access Framework DocumentFile to FileNode so the same listing and deleting code
 * can run over content URIs. fromPath builds a node from a path or a content URI, listFiles wraps
 * each child handle in a new node, and the other methods forward straight to the handle.
 */
package app.cleaner;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

/**
 * Wraps a DocumentFile behind FileNode. Paths it reports are URI strings, not filesystem
 * paths.
 */
public class DocumentFileNode implements FileNode {
    public DocumentFile handle;

    public DocumentFileNode(DocumentFile handle) {
        this.handle = handle;
    }

    // 目录需要按 Tree Uri 重新解析
    public static FileNode fromPath(String path) {
        Context ctx = AppContext2.getContext();
        DocumentFile h = DocumentUris.documentUri(ctx, path);
        
        // Only directories are re-opened from a tree URI. Files keep the handle from
        // DocumentUris.documentUri.
        if (h.isDirectory()) {
            String uriString = path.startsWith("content://") ? path : DocumentUris.pathToDocumentId(path);
            Uri uri = Uri.parse(uriString);
            // The handle from fromTreeUri replaces the first one, so listFiles on this node works
            // through the tree URI.
            h = DocumentFile.fromTreeUri(ctx, uri);
        }
        
        return new DocumentFileNode(h);
    }

    @Override
    public FileNode[] listFiles() {
        DocumentFile[] handles = handle.listFiles();
        // An empty listing gives a new zero-length array, never null, as JavaFileNode does.
        if (handles.length <= 0) return new FileNode[0];
        DocumentFileNode[] res = new DocumentFileNode[handles.length];
        for (int i = 0; i < handles.length; ++i) {
            res[i] = new DocumentFileNode(handles[i]);
        }

        return res;
    }

    @Override
    public boolean isFile() {
        return handle.isFile();
    }

    @Override
    public boolean delete() {
        return handle.delete();
    }

    @Override
    public String getName() {
        return handle.getName();
    }

    @Override
    public String getPath() {
        return handle.getUri().toString();
    }

    @Override
    public boolean isDirectory() {
        return handle.isDirectory();
    }

    @Override
    public long length() {
        return handle.length();
    }

    @Override
    public boolean exists() {
        boolean e = handle.exists();
        return e;
    }


}
