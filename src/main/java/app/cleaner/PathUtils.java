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

    /**
     * The risk type of a virus name reported by the cloud lookup (CacheEntryFactory): the name
     * trimmed, "" for none.
     */
    public static String normalizePath(String path) {
        return path == null ? "" : path.trim();
    }

    /**
     * The risk type for a type id of the cloud lookup; -10000 is the "unknown" type.
     */
    public static String pathById(int id) {
        return String.valueOf(id);
    }

    /**
     * The suggestion text for a risk type, from ThreatDescriptions (its common suggestion when
     * the type has none of its own).
     */
    public static String resolveLabel(android.content.Context context, String type) {
        return context.getString(ThreatDescriptions.resolveIdsByName(type).get(0));
    }

    public static String appendAll(StringBuilder sb,String data1path,String wxGalleryPath){
        sb.append(data1path);
        sb.append(wxGalleryPath);
        return sb.toString();
    }
}
