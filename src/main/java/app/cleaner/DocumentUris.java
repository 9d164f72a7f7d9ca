/*
 * Builds percent-encoded document URIs for the primary volume's Android/data tree from plain file
 * paths, returned either as a DocumentFile or as a URI string.
 */
package app.cleaner;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

public class DocumentUris {
    public static String basePath = Environment.getExternalStorageDirectory().getPath() + "/";

    public static DocumentFile documentUri(Context context, String path) {
        // Input already in document-URI form under the Android/data tree is wrapped as it is.
        if (path.startsWith("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A")) {
            return DocumentFile.fromSingleUri(context, Uri.parse(path));
        }

        String suffix = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3A";
        // A trailing slash is cut first so the URI does not end in an encoded separator.
        int di = path.endsWith("/") ? path.length() - 1 : path.length();
        path = path.substring(0, di);
        // Only the storage root prefix (basePath, "/storage/emulated/0/" on a phone) is stripped;
        // other paths keep their slashes and become %2F-encoded segments after the prefix.
        path = path.replace(basePath, "");
        path = path.replace("/", "%2F");

        return DocumentFile.fromSingleUri(context, Uri.parse(suffix + path));
    }

    public static String pathToDocumentId(String path) {
        path = path.replace(basePath + "Android/data", "");
        String[] subList = path.split("/");
        String docId = "content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata/document/primary%3AAndroid%2Fdata";
        for (String d : subList) {
            // Leading or doubled slashes give empty segments, which are skipped; e.g. basePath +
            // "Android/data/com.a/cache" leaves "/com.a/cache" and yields the fixed prefix
            // followed by %2Fcom.a%2Fcache.
            if (d.length() == 0) continue;
            docId += "%2F" + d;
        }

        return docId;
    }
}
