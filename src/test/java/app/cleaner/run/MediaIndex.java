package app.cleaner.run;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/**
 * The phone's media index for the start command ({@code -Dapp.storage=DIR}): the files on external storage whose type
 * a phone knows from their extension, newest first, each with its id, path, name, type, size and date. The images,
 * video and audio tables hold the files of their type; the files table holds those of the types its query's arguments
 * name (the mime_type selection), or all of them. A picture stands for its own thumbnail.
 */
public class MediaIndex extends ContentProvider {
    /** Every file seen so far; its id is its place here plus one. */
    private final List<File> seen = new ArrayList<>();

    /** Extension and type, as a phone's media scanner gives them. */
    private static final String[] TYPES = {"jpg image/jpeg", "jpeg image/jpeg", "png image/png", "webp image/webp",
            "mp4 video/mp4", "3gp video/3gpp", "mkv video/x-matroska", "webm video/webm", "avi video/avi", "mov video/quicktime",
            "mp3 audio/mpeg", "m4a audio/mp4", "aac audio/aac", "wav audio/x-wav", "ogg audio/ogg", "flac audio/flac", "amr audio/amr",
            "txt text/plain", "pdf application/pdf", "doc application/msword", "xls application/vnd.ms-excel",
            "ppt application/vnd.ms-powerpoint",
            "docx application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "xlsx application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            "pptx application/vnd.openxmlformats-officedocument.presentationml.presentation",
            "zip application/zip", "rar application/rar", "7z application/x-7z-compressed", "gz application/gzip", "tar application/x-tar"};

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String kind = table(uri);
        if (kind == null) return cursor;
        List<String> asked = kind.isEmpty() && args != null ? Arrays.asList(args) : null;
        List<File> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            files.map(Path::toFile).filter(f -> f.isFile() && type(f) != null && type(f).startsWith(kind)
                    && (asked == null || asked.contains(type(f)))).forEach(found::add);
        } catch (IOException e) {
            return cursor;
        }
        found.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : found) {
            if (!seen.contains(file)) seen.add(file);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case "_id": row[i] = seen.indexOf(file) + 1; break;
                    case "_data": row[i] = file.getPath(); break;
                    case "_display_name": case "title": row[i] = file.getName(); break;
                    case "mime_type": row[i] = type(file); break;
                    case "_size": row[i] = file.length(); break;
                    case "date_modified": row[i] = file.lastModified() / 1000; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    /** The type prefix of the table a uri names: "image/", "video/", "audio/", or "" for the files table; null for none. */
    private static String table(Uri uri) {
        String path = uri.getPath();
        if (path.startsWith("/external/images/media")) return "image/";
        if (path.startsWith("/external/video/media")) return "video/";
        if (path.startsWith("/external/audio/media")) return "audio/";
        return path.startsWith("/external/file") ? "" : null;
    }

    private static String type(File file) {
        String name = file.getName().toLowerCase();
        for (String type : TYPES) {
            int space = type.indexOf(' ');
            if (name.endsWith("." + type.substring(0, space))) return type.substring(space + 1);
        }
        return null;
    }

    @Override
    public synchronized String getType(Uri uri) {
        File file = indexed(uri);
        return file == null ? null : type(file);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = indexed(uri);
        if (file == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private File indexed(Uri uri) {
        try {
            int id = Integer.parseInt(uri.getLastPathSegment());
            return id >= 1 && id <= seen.size() ? seen.get(id - 1) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
