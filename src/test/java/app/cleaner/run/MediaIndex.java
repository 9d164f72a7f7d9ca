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
import java.util.List;
import java.util.stream.Stream;

/**
 * The phone's media index for the start command ({@code -Dapp.storage=DIR}): the pictures on external storage,
 * newest first, each with its id, path, name, type, size and date; a picture stands for its own thumbnail.
 */
public class MediaIndex extends ContentProvider {
    /** Every picture seen so far; its id is its place here plus one. */
    private final List<File> seen = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        if (!uri.getPath().startsWith("/external/images/media")) return cursor;
        List<File> pictures = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            files.map(Path::toFile).filter(f -> f.isFile() && type(f) != null).forEach(pictures::add);
        } catch (IOException e) {
            return cursor;
        }
        pictures.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : pictures) {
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

    private static String type(File file) {
        String name = file.getName().toLowerCase();
        if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".webp")) return "image/webp";
        return null;
    }

    @Override
    public synchronized String getType(Uri uri) {
        File file = picture(uri);
        return file == null ? null : type(file);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = picture(uri);
        if (file == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    private File picture(Uri uri) {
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
