package app.cleaner;

import android.content.Context;
import android.net.Uri;

/**
 * Wraps a DocumentFileHandle behind FileNode. Paths it reports are URI strings, not filesystem
 * paths.
 */
public class DocumentFileNode implements FileNode {
    public DocumentFileHandle handle;

    public DocumentFileNode(DocumentFileHandle handle) {
        this.handle = handle;
    }

    // 目录需要按 Tree Uri 重新解析
    public static FileNode fromPath(String path) {
        Context ctx = AppProvider.getContext();
        DocumentFileHandle h = FileUriResolver.resolve(ctx, path);
        
        // Only directories are re-opened from a tree URI. Files keep the handle from
        // FileUriResolver.resolve.
        if (h.isDirectory()) {
            String uriString = FileUriResolver.toUri(path);
            Uri uri = Uri.parse(uriString);
            h = DocumentFileHandle.fromTree(ctx, uri);
        }
        
        return new DocumentFileNode(h);
    }

    @Override
    public FileNode[] listFiles() {
        DocumentFileHandle[] handles = handle.listFiles();
        // A handle with no children yields a new empty array rather than null.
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
        // This is the handle's URI string, not a filesystem path like JavaFileNode's.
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
