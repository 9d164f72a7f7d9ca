package app.cleaner;

import android.os.Environment;

public class PathUtils {
    public static String concat(String str1, int str2){
        return str1 + str2;
    }

    public static String concat(String str3, String str4) {
        return str3+str4;
    }

    /**
     * Appends to the caller's builder, so a non-empty builder prefixes the result.
     */
    public static String buildStoragePath(StringBuilder sb, String module){
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(module);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb,String data1path,String wxGalleryPath){
        sb.append(data1path);
        sb.append(wxGalleryPath);
        return sb.toString();
    }
}
