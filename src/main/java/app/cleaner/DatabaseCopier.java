/*
 * Installs a prebuilt clean_master.db from the app's assets into the app's database directory and
 * leaves an existing file untouched.
 */
package app.cleaner;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseCopier {
    public static void copyDatabaseFromAssets(Context context) {
        //数据库存放路径: where DatabaseHelper opens "clean_master.db"
        File file = context.getDatabasePath("clean_master.db");
        // Once any file exists the copy is skipped, so this must run before DatabaseHelper first
        // opens the database, since opening would create an empty file here.
        if (file.exists()) {
            return;
        }
        // 创建目录
        File dir = file.getParentFile();
        //创建目录
        dir.mkdirs();
        InputStream inputStream;
        try {
            // The file is read from the app's assets through AssetManager.
            inputStream = context.getAssets().open("clean_master.db");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] bytes = new byte[10240];
            int count;
            while ((count = inputStream.read(bytes)) > 0) {
                fos.write(bytes, 0, count);
            }
            fos.flush();
            fos.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Deleting the partial file lets a later call retry the copy.
            file.delete();
        }
    }
}
