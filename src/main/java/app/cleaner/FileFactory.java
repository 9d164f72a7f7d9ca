/*
 * Picks a FileInfo implementation: on Android 11 and later, Android/data paths, plain or
 * URI-encoded, go to UriFile, and all others go to LocalFile.
 */
package app.cleaner;

import android.os.Build;

public class FileFactory {
    public static FileInfo create(String path) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && (path.contains("/Android/data") || path.contains("%3AAndroid%2Fdata"))) {
            return UriFile.fromPath(path);
        }

        return LocalFile.fromPath(path);
    }
}
