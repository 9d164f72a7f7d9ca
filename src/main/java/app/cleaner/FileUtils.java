/*
 * Static file helpers: a string lookup in the private "Preferences" store, deletion of single
 * files or whole directory trees, mapping of a path's suffix to a numeric category, and an MD5
 * hash of file contents. deletePath checks what exists and dispatches to deleteFile or to
 * deleteDirectory, which recurses through itself and deleteFile. getFileType supplies the category
 * codes that MediaLoader stores for files found in the Download folder.
 */
package app.cleaner;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.security.DigestInputStream;
import java.security.MessageDigest;

public class FileUtils {
    /**
     * Returns "" when the key is absent, so a caller cannot tell a missing key from an empty
     * stored value.
     */
    public static String getPreference(String key,
                                       Context context){
        SharedPreferences preferences =
                context.getSharedPreferences("Preferences",Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    /**
     * Returns false for a path that does not exist; otherwise it returns the result of deleting
     * the file or the whole tree.
     */
    public static boolean deletePath(String path) {
        File f = new File(path);
        if (!f.exists())
            return false;
        if (f.isFile()) {
            return deleteFile(path);
        } else {
            return deleteDirectory(path);
        }
    }

    /**
     * Acts only on regular files; a directory or a missing path returns false and nothing is
     * touched.
     */
    public static boolean deleteFile(String path) {
        boolean ret = false;
        File f = new File(path);
        if ((f.exists()) && (f.isFile()))
            ret = f.delete();
        return ret;
    }

    public static boolean deleteDirectory(String path) {
        // Adds a trailing separator, so "a/b" becomes "a/b/"; the File built from it names the
        // same directory.
        if (!path.endsWith(File.separator)) {
            path = PathUtils.concat(path, File.separator);
        }
        File dirFile = new File(path);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        boolean flag = true;
        // listFiles returns null on an I/O error or when access is denied; the loop is then
        // skipped and the final delete fails if the directory still holds entries.
        File[] files = dirFile.listFiles();
        if (files != null) {
            // Deletion is depth first and stops at the first failure, leaving the remaining
            // entries in place and dirFile itself undeleted. Entries that are neither files nor
            // directories are skipped.
            for (File file : files) {
                if (file.isFile()) {
                    flag = deleteFile(file.getAbsolutePath());
                    if (!flag)
                        break;
                } else if (file.isDirectory()) {
                    flag = deleteDirectory(file.getAbsolutePath());
                    if (!flag)
                        break;
                }
            }
        }

        if (!flag)
            return false;

        // A directory can only be removed once it is empty, so this runs only after every child
        // was deleted.
        return dirFile.delete();
    }

    /**
     * Checks suffixes in a fixed order and the first matching branch wins: 10 for a directory, 9
     * for .apk/.apks, 2 for .txt/.text/.log, 15 for .pdf, 14 for .word/.doc/.docx, 8 for
     * .zip/.rar/.7z/.arj, 5, 4 and 6 for the video, image and audio suffix lists, 12 for
     * .xls/.xlsx, and 11 for .ppt/.pptx.
     */
    public static int getFileType(String filePath) {
        // 判断文件类型（通过后缀名判断）
        if (new File(filePath).isDirectory())
            return 10;
        // Code used when no branch matches, including files with no extension.
        int fileType = 7;
        // Lowercasing makes the matching case-insensitive, so "A.JPG" yields 4.
        filePath = filePath.toLowerCase();
        if (filePath.endsWith(".apk") || filePath.endsWith(".apks")){
            fileType = 9;
        } else if (filePath.endsWith(".txt") || filePath.endsWith(".text")) {
            fileType = 2;
        } else if (filePath.endsWith(".pdf")) {
            fileType = 15;
        } else if (filePath.endsWith(".log")){
            fileType = 2;
        } else if (filePath.endsWith(".word")) {
            fileType = 14;
        } else if (filePath.endsWith(".zip") || filePath.endsWith(".rar") || filePath.endsWith(".7z") || filePath.endsWith(".arj")) {
            fileType = 8;
        } else if (filePath.endsWith(".blv") || filePath.endsWith(".mp4") || filePath.endsWith(".avi") || filePath.endsWith(".rmvb") || filePath.endsWith(".mpg") || filePath.endsWith(".3pg") || filePath.endsWith(".mpeg") || filePath.endsWith(".m3u8")) {

            fileType = 5;
        } else if (filePath.endsWith(".png") || filePath.endsWith(".bmp") || filePath.endsWith(".jpeg") || filePath.endsWith(".webp") || filePath.endsWith(".jpg") || filePath.endsWith(".gif") || filePath.endsWith("recycle/bins/")) {
            fileType = 4;
        } else if (filePath.endsWith(".mp3") || filePath.endsWith(".flac") || filePath.endsWith(".wmv") || filePath.endsWith(".ogg") || filePath.endsWith(".ape") || filePath.endsWith(".cda") || filePath.endsWith(".amr") || filePath.endsWith(".slk") || filePath.contains("music/") || filePath.endsWith(".aiff") || filePath.endsWith(".acc") || filePath.endsWith(".ncm")) {
            fileType = 6;
        } else if (filePath.endsWith(".xls") || filePath.endsWith(".xlsx")){
            fileType = 12;
        } else if (filePath.endsWith(".ppt")) {
            fileType = 11;
        } else if (filePath.endsWith(".doc") || filePath.endsWith(".docx")) {
            fileType = 14;
        } else if (filePath.endsWith(".pptx")) {
            fileType = 11;
        }
        return fileType;
    }

    /**
     * Returns the lowercase hex MD5 of the file contents, or null on any error.
     */
    public static String getMd5(File file) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            DigestInputStream digestInputStream = new DigestInputStream(in, md5);
            byte[] buffer = new byte[1024];
            // DigestInputStream feeds every byte it reads into the digest, so the loop body stays
            // empty. The buffer contents are never used, and read returns -1 at the end of the
            // stream.
            while (digestInputStream.read(buffer) > 0) {
            }
            digestInputStream.close();
            md5 = digestInputStream.getMessageDigest();
            byte[] resultByteArray = md5.digest();
            StringBuilder sb = new StringBuilder(2 * resultByteArray.length);
            for (byte b : resultByteArray) {
                // Masking turns the signed byte into 0..255. Values below 16 get a leading zero so
                // each byte yields two hex digits, e.g. 0x0a gives "0a" rather than "a", which
                // keeps the result at 32 characters.
                int d = b & 0xff;
                if (d < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(d));
            }
            return sb.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, such as a missing file, a read failure or no MD5
        // provider.
        return null;
    }
}
