/*
 * Adapts a DocumentFile to the FileInfo interface, so storage reached through document URIs can be
 * named, measured and deleted like plain files. Each instance method forwards to the wrapped
 * document.
 */
package app.cleaner;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

public class UriFile implements FileInfo {
    public DocumentFile document;

    public UriFile(DocumentFile document) {
        this.document = document;
    }

    /**
     * The path is first resolved with the app context. If that result is a directory, it is
     * replaced by a tree-based DocumentFile built from the parsed document id, which supports
     * listing children.
     */
    public static FileInfo fromPath(String filePath) {
        Context context = AppContext2.getContext();
        DocumentFile file = DocumentUris.documentUri(context, filePath);
        if (file.isDirectory()) {
            file = DocumentFile.fromTreeUri(context, Uri.parse(DocumentUris.pathToDocumentId(filePath)));
        }

        return new UriFile(file);
    }

    @Override
    public boolean delete() {
        return this.document.delete();
    }

    @Override
    public String getName() {
        return this.document.getName();
    }

    @Override
    public String getPath() {
        // The value returned is the document URI as a string, not a file-system path.
        return this.document.getUri().toString();
    }

    @Override
    public long length() {
        return this.document.length();
    }

    @Override
    public long lastModified() {
        return this.document.lastModified();
    }
}
