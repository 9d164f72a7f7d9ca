/*
 * Byte helpers that decompress zlib data, hash streams or arrays with a named MessageDigest
 * algorithm, and render bytes as uppercase hex. decodeText turns a stored text back into a string
 * by chaining Base64 decoding, a per-byte bit inversion and inflate. The hash helpers pass their
 * digests through toHex. Failures are logged and returned as null rather than thrown.
 */
package app.cleaner;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class CodecUtils {

    /**
     * Runs a zlib Inflater over the whole input in 1 KB steps until the stream reports that it is
     * finished. A DataFormatException stops the loop and makes the result null. The Inflater is
     * ended on both paths so its native memory is released.
     */
    public static byte[] inflate(byte[] data) {
        Inflater decompresser = new Inflater();
        decompresser.setInput(data);
        boolean error = false;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!decompresser.finished()) {
            try {
                int i = decompresser.inflate(buf);
                outputStream.write(buf, 0, i);
            } catch (DataFormatException e) {
                Log.e("Utils", "", e);
                error = true;
                break;
            }
        }
        decompresser.end();
        if (error)
            return null;
        return outputStream.toByteArray();
    }

    public static boolean isValid(byte[] data) {
        return true;
    }

    /**
     * Reads the stream to its end through a 4 KB buffer and updates the digest with each chunk. It
     * returns the digester with its state intact, so the caller must still call digest(). An
     * unknown algorithm or a read error returns null. The stream is closed only when autoClose is
     * set.
     */
    public static MessageDigest digestStream(InputStream is, String hashType, boolean autoClose) {
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance(hashType);
            byte[] bytes = new byte[4096];
            int byteCount;

            BufferedInputStream bis = new BufferedInputStream(is);
            try {
                while ((byteCount = bis.read(bytes)) >= 0) {
                    digester.update(bytes, 0, byteCount); // Update digest
                }
            } catch (Exception e) {
                digester = null;
                Log.e("Utils", "hash " + hashType + " error:");
                e.printStackTrace();
            } finally {
                if (autoClose) {
                    try {
                        bis.close();
                    } catch (Exception ex) {
                    }
                }
            }
        } catch (Exception e) {
            digester = null;
            Log.e("Utils", "hash " + hashType + " init error:");
            e.printStackTrace();
        }

        return digester;
    }

    public static String decodeText(String text) {
        try {
            byte[] data = text.getBytes("utf-8");
            byte[] res;
            if (isValid(data))
                res = Base64.decode(data, Base64.DEFAULT);
            else
                return null;

            // Each decoded byte is inverted with XOR 255 before inflating, so 0x0F becomes 0xF0.
            // Applying the same step again restores the original byte.
            for (int i = 0; i < res.length; i++) {
                res[i] = (byte) (res[i] ^ 255);
            }

            res = inflate(res);

            // If inflate returned null, this constructor throws, and the catch below turns that
            // into a null result.
            return new String(res, "utf-8");
        } catch (Exception e) {

        }
        return null;
    }

    public static String toHex(byte[] bytes) {
        char DIGITS[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

        char out[] = new char[bytes.length << 1];

        for (int i = 0, j = 0; i < bytes.length; i++) {
            // The high nibble is written first, so byte 0xA7 gives 'A' then '7'. Masking with 0xF0
            // before the unsigned shift keeps negative bytes inside the 16-entry table.
            out[j++] = DIGITS[(0xF0 & bytes[i]) >>> 4];
            out[j++] = DIGITS[0x0F & bytes[i]];
        }
        return new String(out);
    }

    /**
     * Returns null when digestStream failed. Otherwise it returns the finished digest as hex, for
     * example 32 characters for MD5.
     */
    public static String hashStreamHex(InputStream is, String hashType, boolean autoClose) {
        MessageDigest messageDigest = digestStream(is, hashType, autoClose);
        if (messageDigest != null) {
            byte[] bts = messageDigest.digest();
            return toHex(bts);
        }
        return null;
    }

    /**
     * Hashes an in-memory array in one step. An unknown algorithm is logged and leaves the result
     * null.
     */
    public static String hashBytesHex(byte[] data, String hashType) {
        String hex = null;
        try {
            MessageDigest mDigest = MessageDigest.getInstance(hashType);
            byte[] hash = mDigest.digest(data);
            hex = toHex(hash);
        } catch (Exception e) {
            Log.e("Utils", "hash " + hashType + " error:");
            e.printStackTrace();
        }
        return hex;
    }

}
