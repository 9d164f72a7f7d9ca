/*
 * Picks the file backend for each path. On API 30 and above, paths containing "/Android/data" or
 * its percent-encoded form go to DocumentFileNode, and every other path goes to JavaFileNode.
 */
package app.cleaner;

import android.os.Build;

/**
 * 文件操作工厂类，处理分区存储路径判断
 */
public class StorageFileFactory {

    /**
     * 根据路径创建文件对象
     *
     * @param path 文件路径
     */
    public static FileNode getStorageFile(String path) {
        boolean isScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
        boolean isDataDir = isScopedStorage && (path.contains("/Android/data")
                || path.contains("%3AAndroid%2Fdata"));
        if (isScopedStorage && isDataDir) {
            return DocumentFileNode.fromPath(path);
        }
        return JavaFileNode.fromPath(path);
    }
}
