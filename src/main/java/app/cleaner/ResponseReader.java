/*
 * Drains a cloud response stream into a String decoded with the platform default charset.
 */
package app.cleaner;

import java.io.ByteArrayOutputStream;

public class ResponseReader {
    public static String readAll(CloudHttp.ResponseStream response) {
        String readAll = null;

        // readAll is assigned only when end of stream is reached, so any exception discards
        // partial data and returns null.
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(2048);
            byte[] bs = new byte[1024];

            while (true) {
                int i = response.read(bs);
                // A negative count marks end of stream; a zero count writes nothing and reads
                // again.
                if (i < 0) {
                    readAll = new String(byteArrayOutputStream.toByteArray());
                    break;
                }

                if (i > 0) {
                    byteArrayOutputStream.write(bs, 0, i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return readAll;
    }

}
