/*
 * Hashes a file's bytes with MessageDigest, reading 1 KB at a time until read returns -1, and
 * renders the digest as uppercase hex. Any failure is swallowed and yields null, and the stream is
 * closed in finally.
 */
package app.cleaner;

import java.io.FileInputStream;
import java.security.MessageDigest;

public class FileHasher {

	public static String hashFile(String file) {
		String returnVal = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(file);
			byte[] buffer = new byte[1024];
			MessageDigest complete = MessageDigest.getInstance("");
			int numRead = 0;
			while (numRead != -1) {
				numRead = fis.read(buffer);
				if (numRead > 0)
					complete.update(buffer, 0, numRead);
			}
			byte[] b = complete.digest();
			returnVal =  toHex(b);
		} catch (Exception e) {
		} finally {
			try {
				if (null != fis) {
					fis.close();
				}
			} catch (Exception e) {
			}
		}
		return returnVal;
	}

	public static String toHex(byte[] input) {
		String result = "";
		for (int i = 0; i < input.length; i++) {
			// Adding 0x100 forces three hex digits, so dropping the first keeps a zero-padded
			// pair: 0x0A gives "10a", then "0a"; -1 masks to 255, giving "1ff", then "ff".
			result += Integer.toString( ( input[i] & 0xff ) + 0x100, 16).substring( 1 );
		}
		return result.toUpperCase();
	}

}
