/*
 * Gzip-compresses data by copying it in 1 KB chunks through a GZIPOutputStream. compress wraps a
 * byte array in in-memory streams, lets compressStream write into the output stream, and then
 * collects the bytes.
 */
package app.cleaner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

public abstract class GzipUtils {
    /**
     * 对byte[]进行压缩.
     * 
     * @param data 被压缩的Data
     * @return 返回的数据
     */
    public static byte[] compress(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        compressStream(in, out);
        // The bytes are taken before flush and close. Neither changes a ByteArrayOutputStream's
        // content, so the result is complete once compressStream has returned.
        byte[] retByte = out.toByteArray();
        try {
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
        try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
        try {
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
        return retByte;
    }

    /**
     * 对流进行压缩.
     * 
     * @param is 输入流
     * @param os 输出流
     */
    public static void compressStream(InputStream is, OutputStream os) {
        GZIPOutputStream gos = null;
        try {
            gos = new GZIPOutputStream(os);
            int count;
            byte data[] = new byte[1024];
            while ((count = is.read(data, 0, 1024)) != -1) {
                gos.write(data, 0, count);
            }
            // finish writes the gzip trailer; without it the output would not be a complete gzip
            // stream.
            gos.finish();
            gos.flush();
            try {
				gos.close();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
           
        } catch (Exception e) {
        	ExceptionHandler.handle(e);
        } catch (Throwable t) {
            // errors are ignored
        }
    }
}
