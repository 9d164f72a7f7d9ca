package app.cleaner;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseCopier {
    /**
     * Does nothing if the database file already exists, so a changed asset never replaces a copy
     * made earlier.
     */
    public static void copyDatabaseFromAssets(Context context) {
        String packageName = context.getPackageName();//获取包名
        //数据库存放路径
        String filePath = "data/data/" + packageName + "/databases/clean_master.db";
        //数据库存放文件夹
        String fileDir = "data/data/" + packageName + "/databases";
        File file = new File(filePath);
        if (file.exists()) {
            return;
        }
        // 创建目录
        File dir = new File(fileDir);
        //创建目录
        dir.mkdir();
        InputStream inputStream;
        try {
            // The file is read as a classpath resource under "assets/", not through AssetManager.
            inputStream = context.getClass().getClassLoader().getResourceAsStream("assets/clean_master.db");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] bytes = new byte[10240];
            int count;
            // Copies in 10240-byte chunks until read returns -1 at the end of the stream.
            while ((count = inputStream.read(bytes)) > 0) {
                fos.write(bytes, 0, count);
            }
            fos.flush();
            fos.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
