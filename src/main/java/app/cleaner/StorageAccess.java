package app.cleaner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Access to a folder of the primary external storage through the Storage Access Framework, used
 * for Android/data on Android 11 and above, where plain file access there is refused.
 */
public class StorageAccess {
    /**
     * %3A is the URL-encoded colon of the document id "primary:".
     */
    public static final String TREE_URI_PREFIX = "content://com.android.externalstorage.documents/tree/primary%3A";

    /**
     * The tree uri of a folder given relative to the storage root, e.g. "/Android/data" gives
     * ".../tree/primary%3AAndroid%2Fdata".
     */
    public static Uri treeUri(String directory) {
        String relative = directory.startsWith("/") ? directory.substring(1) : directory;
        // Slashes inside the document id become %2F, so the whole relative path stays one uri
        // segment.
        return Uri.parse(TREE_URI_PREFIX + relative.replace("/", "%2F"));
    }

    /**
     * True when the user has granted, and the app has persisted, read access to the Android/data
     * tree.
     */
    public static boolean hasDataAccess(Context context) {
        // Compared as strings, so a persisted uri matches only with exactly this encoding.
        String dataTree = treeUri("/Android/data").toString();
        // Only grants the app persisted are listed; a grant that was never taken as persistable is
        // not counted.
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isReadPermission() && dataTree.equals(permission.getUri().toString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the system folder picker on the given folder; the chosen tree uri comes back to the
     * activity's onActivityResult with the request code.
     */
    public static void requestDirectoryAccess(String directory, Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        // PERSISTABLE lets the grant be kept across restarts; PREFIX extends it to every document
        // under the tree.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        Uri tree = treeUri(directory);
        // EXTRA_INITIAL_URI takes a document uri rather than a tree uri, so the tree's root
        // document is built here.
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUriUsingTree(tree, DocumentsContract.getTreeDocumentId(tree)));
        activity.startActivityForResult(intent, requestCode);
    }
}
