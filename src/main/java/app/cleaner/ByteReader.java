/*
 * Reads two bytes as a little-endian unsigned 16-bit value in the range 0 to 65535.
 */
package app.cleaner;

import java.io.Serializable;

public final class ByteReader implements Serializable, Cloneable {

    public static int readUnsignedShort(byte[] bytes) {
        return readUnsignedShort(bytes, 0);
    }

    public static int readUnsignedShort(byte[] bytes, int offset) {
        // The low byte comes first: bytes {0x34, 0x12} give 0x1234 = 4660. The masks keep sign
        // extension from producing negative results.
        int v = (bytes[offset] & 0x000000ff) + ((bytes[offset + 1] << 8) & 0x0000ff00);
        return v;
    }
}
