/*
 * Helpers for a cleaner's file screens: walking a directory tree to total its file count and bytes
 * into a JunkItem, deleting single files or whole trees, and picking an icon for a file path.
 * getDirStats starts the walk in collectDirStats, which recurses and removes any empty directory
 * it meets through deleteRecursive. setFileIcon sends APK paths to ImageLoader, which in turn
 * calls getAppIcon, and hands other files to Glide.
 */
package app.cleaner;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.HashMap;

/**
 * 文件工具类
 */
public class FileUtils2 {
    
    /**
     * Maps upper-case hex strings of leading file bytes to extension names; two keys share the mpg
     * value, and the zip key is a prefix of the docx key.
     */
    public static final HashMap<String, String> fileSignatures = new HashMap<>();
    static {
        // 图像
        fileSignatures.put("FFD8FF", "jpg");
        fileSignatures.put("89504E47", "png");
        fileSignatures.put("47494638", "gif");
        fileSignatures.put("49492A00", "tif");
        fileSignatures.put("424D", "bmp");
        fileSignatures.put("38425053", "psd");
        fileSignatures.put("52494646", "webp");
        fileSignatures.put("41433130", "dwg");
        // 文档
        fileSignatures.put("7B5C727466", "rtf");
        fileSignatures.put("3C3F786D6C", "xml");
        fileSignatures.put("68746D6C3E", "html");
        fileSignatures.put("44656C69766572792D646174653A", "eml");
        fileSignatures.put("D0CF11E0", "doc");
        fileSignatures.put("5374616E64617264204A", "mdb");
        fileSignatures.put("252150532D41646F6265", "ps");
        fileSignatures.put("255044462D312E", "pdf");
        fileSignatures.put("504B03040A00000000008", "docx");
        // 压缩包
        fileSignatures.put("504B0304", "zip");
        fileSignatures.put("52617221", "rar");
        // 音视频
        fileSignatures.put("57415645", "wav");
        fileSignatures.put("41564920", "avi");
        fileSignatures.put("2E524D46", "rm");
        fileSignatures.put("000001BA", "mpg");
        fileSignatures.put("000001B3", "mpg");
        fileSignatures.put("6D6F6F76", "mov");
        fileSignatures.put("3026B2758E66CF11", "asf");
        fileSignatures.put("4D546864", "mid");
        // 其他
        fileSignatures.put("1F8B08", "gz");
    }
    
    /** 扫描文件夹 */
    public static JunkItem getDirStats(File dir, boolean hasDir) {
        // Totals add onto a fresh JunkItem, starting from whatever its constructor sets.
        JunkItem stats = new JunkItem();
        collectDirStats(stats, dir, hasDir);
        return stats;
    }
    
    /** 删除文件 */
    public static void deleteFile(File file) {
        // File.delete reports failure only by returning false, which is dropped here, and it
        // removes a directory only when that directory is empty.
        if (file != null) file.delete();
    }
    
    /** 递归扫描文件（空文件夹会被直接删除） */
    public static void collectDirStats(JunkItem stats, File dir, boolean hasDir) {
        // listFiles gives null for a plain file or an unreadable directory, and then nothing is
        // counted.
        File[] files = dir.listFiles();
        if (files != null) {
            try {
                // An empty directory, the starting one included, is deleted and adds nothing to
                // the totals; an exception from the delete is swallowed so the scan goes on.
                if (files.length == 0) { deleteRecursive(dir); return; }
            } catch (Exception ignored) {}
            for (File item : files) {
                if (item.isDirectory()) {
                    // With hasDir false, subdirectories are still walked but only plain files are
                    // counted. Example: a.txt (10 bytes) and sub/b.txt (5 bytes) give count 2 and
                    // size 15; with hasDir true, count 3 and size 15 plus whatever length()
                    // reports for sub.
                    if (hasDir) {
                        int fc = stats.getCount(); stats.setCount(fc + 1);
                        long ts = stats.getSize(); stats.setSize(ts + item.length());
                    }
                    collectDirStats(stats, item, hasDir);
                }
                else {
                    int fc = stats.getCount(); stats.setCount(fc + 1);
                    long ts = stats.getSize(); stats.setSize(ts + item.length());
                }
            }
        }
    }
    
    /** 递归删除 */
    public static void deleteRecursive(File dir) {
        // A null or missing path is a no-op.
        if (dir != null) {
            if (dir.exists()) {
                if (dir.isDirectory()) {
                    File[] files = dir.listFiles();
                    if (files != null && files.length > 0) {
                        for (File item : files) {
                            if (item != null) {
                                if (item.isDirectory()) deleteRecursive(item);
                                else deleteFile(item);
                            }
                        }
                    }
                }
                // The directory goes last because File.delete cannot remove it while children
                // remain.
                deleteFile(dir);
            }
        }
    }
    
    /** 获取图标 */
    public static Drawable getAppIcon(Context context, String pkg) {
        Drawable icon = null;
        try {
            // Null or empty input returns null before the package manager is used.
            if (TextUtils.isEmpty(pkg)) return null;
            // A name not ending in .apk is taken as an installed package name; an unknown one
            // throws NameNotFoundException, which is caught below and yields null.
            if (!pkg.endsWith(".apk")) {
                PackageManager pm = AppContext2.getPackageManager();
                ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
                icon = info.loadIcon(pm);
            } else {
                PackageManager pm = AppContext2.getPackageManager();
                // An .apk path is parsed as an archive file; an unparsable file gives null here.
                PackageInfo packageInfo = pm.getPackageArchiveInfo(pkg, PackageManager.GET_ACTIVITIES);
                if (packageInfo == null) return null;
                ApplicationInfo info = packageInfo.applicationInfo;
                // Pointing both source dirs at the archive lets loadIcon read the icon from the
                // APK file itself.
                info.sourceDir = pkg; info.publicSourceDir = pkg;
                icon = info.loadIcon(AppContext2.getPackageManager());
            }
        } catch (Exception ignored) {}
        return icon;
    }
    
    /** 设置文件图标 */
    public static void setFileIcon(ImageView view, String fileName) {
        if (view != null && !TextUtils.isEmpty(fileName)) {
            // This check is case-sensitive, unlike the later branches, which lowercase the name;
            // ImageLoader.display also sets the view tag to this path.
            if (fileName.endsWith(".apk") || fileName.endsWith(".apk.1")) {
                ImageLoader.getInstance().display(fileName, view);
            } else if (fileName.toLowerCase().endsWith(".mp3") || fileName.toLowerCase().endsWith(".ape") || fileName.toLowerCase().endsWith(".flac") || fileName.toLowerCase().endsWith(".wav") || fileName.toLowerCase().endsWith(".wma") || fileName.toLowerCase().endsWith(".amr") || fileName.toLowerCase().endsWith(".rm") || fileName.toLowerCase().endsWith(".mwv") || fileName.toLowerCase().endsWith(".amv")) {
                view.setImageResource(R.drawable.ic_file_audio);
            } else if (fileName.toLowerCase().endsWith(".doc") || fileName.toLowerCase().endsWith(".docx")) {
                view.setImageResource(R.drawable.ic_file_doc);
            } else if (fileName.toLowerCase().endsWith(".pdf")) {
                view.setImageResource(R.drawable.ic_file_pdf);
            } else if (fileName.toLowerCase().endsWith(".ppt") || fileName.toLowerCase().endsWith(".pptx")) {
                view.setImageResource(R.drawable.ic_file_ppt);
            } else if (fileName.toLowerCase().endsWith(".xls") || fileName.toLowerCase().endsWith(".xlsx")) {
                view.setImageResource(R.drawable.ic_file_xls);
            } else if (fileName.toLowerCase().endsWith(".txt") || fileName.toLowerCase().endsWith(".text")) {
                view.setImageResource(R.drawable.ic_file_txt);
            } else if (fileName.toLowerCase().endsWith(".zip") || fileName.toLowerCase().endsWith(".rar") || fileName.toLowerCase().endsWith(".7z") || fileName.toLowerCase().endsWith(".iso")) {
                view.setImageResource(R.drawable.ic_file_archive);
            } else if (fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg") || fileName.toLowerCase().endsWith(".gif") || fileName.toLowerCase().endsWith(".svg") || fileName.toLowerCase().endsWith(".psd") || fileName.toLowerCase().endsWith(".raw") || fileName.toLowerCase().endsWith(".webp") || fileName.toLowerCase().endsWith(".bmp") || fileName.toLowerCase().endsWith(".tiff") || fileName.toLowerCase().endsWith(".tga") || fileName.toLowerCase().endsWith(".wmf")) {
                // Clearing the tag makes a pending ImageLoader result for this reused view fail
                // ImageHandler's tag check, so a late APK icon cannot overwrite this image.
                view.setTag(null);
                Glide.with(AppContext2.getContext()).load(("file://" + fileName)).placeholder(R.drawable.ic_file_image).error(R.drawable.ic_file_image).into(view);
            } else {
                view.setTag(null);
                // Unlisted types still go to Glide, which falls back to the generic icon when it
                // cannot load them.
                Glide.with(AppContext2.getContext()).load(("file://" + fileName)).placeholder(R.drawable.ic_file_other).error(R.drawable.ic_file_other).into(view);
            }
        }
    }
}
