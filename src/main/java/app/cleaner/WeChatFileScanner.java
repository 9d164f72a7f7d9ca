/*
 * Collects file paths from one messaging app's folders on external storage, grouped into
 * categories such as temp junk, cache, chat video, voice, downloads and images. Each collect
 * method joins fixed relative paths onto the external storage root and walks them recursively
 * through FileNode, which picks the storage backend per path. Every collect method except
 * collectCacheFiles then removes duplicates, and each get method is the matching collect call with
 * no listener. Scans run on the calling thread, while listener callbacks are posted to the main
 * thread. Per-user folders come from getWechatUserIds, and delete and getTotalSize work on the
 * returned paths.
 */
package app.cleaner;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class WeChatFileScanner {
    public static List<String> pendingFiles = new ArrayList<>();
    public static List<String> wechatImageFiles = new ArrayList<>();
    public static List<String> wechatDownloadFiles = new ArrayList<>();
    public static List<String> wechatVideoFiles = new ArrayList<>();
    public static List<String> wechatVoiceFiles = new ArrayList<>();
    public static List<String> wechatCacheFiles = new ArrayList<>();
    public static List<String> wechatTempFiles = new ArrayList<>();
    public static List<String> savedMediaFiles = new ArrayList<>();
    public static List<String> savedVideoFiles = new ArrayList<>();

    /**
     * Same as scanExternalPath with no listener, so matches are collected but not reported.
     */
    public static void scanPath(List<String> files, String path) {
        scanExternalPath(files, path, null);
    }

    /**
     * Removes duplicates in place and returns the same list. Passing through a HashSet drops the
     * original order, so callers get paths in hash order.
     */
    public static List<String> dedupe(List<String> files) {
        HashSet<String> uniqueSet = new HashSet<>(files);
        files.clear();
        files.addAll(uniqueSet);
        return files;
    }

    public static List<String> getWeixinVideos() {
        return collectWeixinVideos(null);
    }

    /**
     * 过滤没有扩展名的文件
     */
    public static List<String> filterFilesWithExtension(List<String> sourceList) {
        List<String> result = new ArrayList<>();
        for (String path : sourceList) {
            FileNode file = StorageFileFactory.getStorageFile(path);
            // Keeps paths whose name has a dot anywhere in it. "a.tmp" and ".nomedia" stay because
            // lastIndexOf gives 1 and 0, while "abc" gives -1 and is dropped. A new list is
            // returned and the input is left as it was.
            int dotIndex = file.getName().lastIndexOf(".");
            if (dotIndex != -1) {
                result.add(path);
            }
        }
        return result;
    }

    public static List<String> getChatVideos() {
        return collectChatVideos(null);
    }

    public static List<String> getDownloadFiles() {
        return collectDownloadFiles(null);
    }

    public static List<String> getPictures() {
        return collectPictures(null);
    }

    public static List<String> getSavedVideos() {
        return collectSavedVideos(null);
    }

    public static List<String> getVoiceFiles() {
        return collectVoiceFiles(null);
    }

    public static boolean delete(String path) {
        // A null or empty path returns false without touching storage.
        if (path == null || "".equals(path)) {
            return false;
        }
        return delete(StorageFileFactory.getStorageFile(path));
    }

    public static boolean delete(FileNode file) {
        // A missing file returns false, and otherwise the result is whatever FileNode.delete
        // reports.
        if (file == null || !file.exists()) {
            return false;
        }
        return file.delete();
    }

    public static void scanExternalPath(List<String> files, String relativePath, FileFoundListener listener) {
        File externalDir = null;
        try {
            externalDir = Environment.getExternalStorageDirectory();
        } catch (Exception ignored) {
        }
        // If the root cannot be read, the scan adds nothing and reports nothing.
        if (externalDir == null) return;
        // This is plain string concatenation, so relative paths must start with "/". For example,
        // a root of /sdcard plus "/x/cache" gives /sdcard/x/cache.
        String fullPath = externalDir + relativePath;
        scanDirectory(files, fullPath, listener);
    }

    /**
     * 递归扫描目录下所有文件
     */
    public static void scanDirectory(List<String> files, String directoryPath, FileFoundListener listener) {
        // Each level goes back through StorageFileFactory, so subfolders under Android/data keep
        // the document backend as the recursion goes deeper.
        FileNode dir = StorageFileFactory.getStorageFile(directoryPath);
        try {
            if (!dir.exists()) return;
            FileNode[] children = dir.listFiles();
            if (children == null || children.length == 0) return;
            for (FileNode child : children) {
                // 递归扫描子目录
                if (child.isDirectory()) {
                    // Recursion is depth first. Each recursive call has its own try, so a failure
                    // deep in the tree only cuts short that subtree.
                    scanDirectory(files, child.getPath(), listener);
                }
                // 添加文件到列表
                if (child.exists() && child.isFile() && !child.isDirectory()) {
                    // Only regular files are added, and directories never appear in the list.
                    String filePath = child.getPath();
                    files.add(filePath);
                    if (listener != null) {
                        // The listener is always called on the main thread with a new FileNode
                        // built from the path, so it may run after the scan has returned.
                        AppContext2.getMainHandler().post(() -> listener.onFileFound(StorageFileFactory.getStorageFile(filePath)));
                    }
                }
            }
        } catch (Exception e) {
            // An exception here ends the loop for this directory, but paths already added stay in
            // the list.
            e.printStackTrace();
        }
    }

    public static List<String> collectDownloadFiles(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        scanExternalPath(result, "/Android/data/com.tencent.mm/MicroMsg/Download", listener);
        dedupe(result);
        // After duplicates are removed, only names with an extension are kept.
        return filterFilesWithExtension(result);
    }

    public static List<String> collectVoiceFiles(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        for (String userId : getWechatUserIds()) {
            // Both roots are scanned for each user id. If no user ids are found, the result is
            // empty.
            scanExternalPath(result, "/Android/data/com.tencent.mm/MicroMsg/" + userId + "/voice2", listener);
            scanExternalPath(result, "/Tencent/MicroMsg/" + userId + "/voice2", listener);
        }
        dedupe(result);
        return result;
    }

    /**
     * Handles the root the same way as scanExternalPath. Only the test for adding a child differs.
     */
    public static void scanExternalPathByExt(List<String> files, String relativePath, String ext, FileFoundListener listener) {
        File externalDir = null;
        try {
            externalDir = Environment.getExternalStorageDirectory();
        } catch (Exception ignored) {
        }
        if (externalDir == null) return;
        String fullPath = externalDir + relativePath;
        scanDirectoryByExt(files, fullPath, ext, listener);
    }

    /**
     * 按扩展名递归扫描目录
     */
    public static void scanDirectoryByExt(List<String> files, String directoryPath, String ext, FileFoundListener listener) {
        FileNode dir = StorageFileFactory.getStorageFile(directoryPath);
        try {
            if (!dir.exists()) return;
            FileNode[] children = dir.listFiles();
            if (children == null || children.length == 0) return;
            for (FileNode child : children) {
                // 递归扫描子目录
                if (child.isDirectory()) {
                    scanDirectoryByExt(files, child.getPath(), ext, listener);
                }
                // 按扩展名过滤
                String filePath = child.getPath();
                // The suffix test is case-sensitive and applies to every child path, so "clip.MP4"
                // does not match ".mp4".
                if (filePath.endsWith(ext)) {
                    files.add(filePath);
                    if (listener != null) {
                        AppContext2.getMainHandler().post(() -> listener.onFileFound(StorageFileFactory.getStorageFile(filePath)));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List<String> collectSavedVideos(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        scanExternalPathByExt(result, "/Pictures/Weixin", ".mp4", listener);
        dedupe(result);
        return result;
    }

    public static List<String> collectPictures(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        // The six scans cover .png, .jpeg and .jpg in the Pictures folder and .jpeg, .jpg and
        // .webp in the other folder. The listener hears about every match, including camera shots
        // dropped below.
        scanExternalPathByExt(result, "/Pictures/Weixin", ".png", listener);
        scanExternalPathByExt(result, "/Tencent/MicroMsg/WeiXin", ".jpeg", listener);
        scanExternalPathByExt(result, "/Pictures/Weixin", ".jpeg", listener);
        scanExternalPathByExt(result, "/Tencent/MicroMsg/WeiXin", ".jpg", listener);
        scanExternalPathByExt(result, "/Pictures/Weixin", ".jpg", listener);
        scanExternalPathByExt(result, "/Tencent/MicroMsg/WeiXin", ".webp", listener);

        List<String> filteredResult = new ArrayList<>();
        for (String path : result) {
            // 按文件名区分相机拍摄的图片
            if (!new File(path).getName().startsWith("wx_camera")) {
                // Names starting with "wx_camera" are left to collectCameraPictures, so the two
                // methods split the same scan results between them.
                filteredResult.add(path);
            }
        }
        dedupe(filteredResult);
        return filteredResult;
    }

    public static List<String> collectChatVideos(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        for (String userId : getWechatUserIds()) {
            // Only the data-directory copy of each user's video folder is scanned.
            scanExternalPathByExt(result, "/Android/data/com.tencent.mm/MicroMsg/" + userId + "/video", ".mp4", listener);
        }
        dedupe(result);
        return result;
    }

    public static List<String> collectCameraPictures(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        scanExternalPathByExt(result, "/Pictures/Weixin", ".png", listener);
        scanExternalPathByExt(result, "/Tencent/MicroMsg/WeiXin", ".jpeg", listener);
        scanExternalPathByExt(result, "/Pictures/Weixin", ".jpeg", listener);
        scanExternalPathByExt(result, "/Tencent/MicroMsg/WeiXin", ".jpg", listener);
        scanExternalPathByExt(result, "/Pictures/Weixin", ".jpg", listener);
        scanExternalPathByExt(result, "/Tencent/MicroMsg/WeiXin", ".webp", listener);

        // Runs the same six scans as collectPictures but keeps only the names that method drops.
        List<String> cameraResult = new ArrayList<>();
        for (String path : result) {
            // 按文件名区分相机拍摄的图片
            if (new File(path).getName().startsWith("wx_camera")) {
                cameraResult.add(path);
            }
        }
        dedupe(cameraResult);
        return cameraResult;
    }

    public static List<String> collectWeixinPng(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        // Only .png files in this folder are collected, which collectPictures never scans for
        // .png.
        scanExternalPathByExt(result, "/Tencent/MicroMsg/WeiXin", ".png", listener);
        dedupe(result);
        return result;
    }

    public static List<String> getCameraPictures() {
        return collectCameraPictures(null);
    }

    public static List<String> getWeixinPngFiles() {
        return collectWeixinPng(null);
    }

    public static List<String> collectCacheFiles(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        scanExternalPath(result, "/Android/data/com.tencent.mm/cache", listener);
        // This is the one collector that returns without removing duplicates.
        return result;
    }

    public static List<String> getCacheFiles() {
        return collectCacheFiles(null);
    }

    public static List<String> getRubbishFiles() {
        return collectRubbishFiles(null);
    }

    public static List<String> collectWeixinVideos(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        scanExternalPathByExt(result, "/Tencent/MicroMsg/WeiXin", ".mp4", listener);
        dedupe(result);
        return result;
    }

    public static List<String> getWechatUserIds() {
        List<String> userIds = new ArrayList<>();
        File externalDir = null;

        try {
            externalDir = Environment.getExternalStorageDirectory();
        } catch (Exception e) {
        }

        if (externalDir == null) {
            // An empty list is returned when the root is unavailable, the folder is missing or
            // empty, or listing throws.
            return userIds;
        }

        // User ids come only from this data-directory folder, although callers use them to build
        // paths under both roots.
        FileNode microMsgDir = StorageFileFactory.getStorageFile(externalDir + "/Android/data/com.tencent.mm/MicroMsg");
        try {
            if (microMsgDir.exists()) {
                FileNode[] files = microMsgDir.listFiles();
                if (files == null || files.length == 0) {
                    return userIds;
                }

                for (FileNode file : files) {
                    String name = file.getName();
                    // userId
                    if (name.length() == 32) {
                        // Any entry exactly 32 characters long counts, whether file or folder, so
                        // a 31-character name is skipped.
                        userIds.add(name);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userIds;
    }

    public static List<String> collectRubbishFiles(FileFoundListener listener) {
        List<String> result = new ArrayList<>();
        // Fixed folders are scanned first, then each user's folders, then one more cache folder.
        // dedupe at the end removes any path found twice.
        scanExternalPath(result, "/Tencent/MicroMsg/.tmp", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/crash", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/Cache", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/CDNTemp", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/CheckResUpdate", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/diskcache", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/FailMsgFileCache", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/handler", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/locallog", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/spltrace", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/sns_ad_landingpages", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/vusericon", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/wallet", listener);
        scanExternalPath(result, "/Android/data/com.tencent.mm/MicroMsg/wallet", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/WebviewCache", listener);
        scanExternalPath(result, "/Tencent/MicroMsg/xlog", listener);
        for (String userId : getWechatUserIds()) {
            scanExternalPath(result, "/Tencent/MicroMsg/" + userId + "/bizmsg", listener);
            scanExternalPath(result, "/Tencent/MicroMsg/" + userId + "/openapi", listener);
            scanExternalPath(result, "/Android/data/com.tencent.mm/MicroMsg/" + userId + "/openapi", listener);
            scanExternalPath(result, "/Tencent/MicroMsg/" + userId + "/favorite", listener);
            scanExternalPath(result, "/Android/data/com.tencent.mm/MicroMsg/" + userId + "/favorite", listener);
            scanExternalPath(result, "/Tencent/MicroMsg/" + userId + "/avatar", listener);
            scanExternalPath(result, "/Android/data/com.tencent.mm/MicroMsg/" + userId + "/avatar", listener);
            scanExternalPath(result, "/Android/data/com.tencent.mm/cache/" + userId + "/openapi_cache", listener);
            scanExternalPath(result, "/Android/data/com.tencent.mm/cache/" + userId + "/webcanvascache", listener);
            // scanPath passes no listener, so files in this folder are collected but not reported.
            scanPath(result, "/Tencent/MicroMsg/" + userId + "/brandicon");
            scanExternalPath(result, "/Android/data/com.tencent.mm/MicroMsg/" + userId + "/brandicon", listener);
            scanExternalPath(result, "/Tencent/MicroMsg/" + userId + "/image", listener);
        }
        scanExternalPath(result, "/Android/data/com.tencent.mm/cache/sns_ad_landingpages", listener);
        dedupe(result);
        return result;
    }

    /**
     * Returns 0 for a null or empty list. Each path is sized through FileNode, so the correct
     * backend is used for Android/data paths.
     */
    public static long getTotalSize(List<String> files) {
        long total = 0;
        if (files == null) return 0;
        for (String path : files) {
            FileNode file = StorageFileFactory.getStorageFile(path);
            // Each length is added into a long, so three files of 1,024 bytes give 3,072.
            total += file.length();
        }
        return total;
    }

}
