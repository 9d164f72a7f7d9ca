package app.cleaner;

/**
 * Four-byte little-endian values of the ZIP format (signatures, sizes, offsets), read as unsigned;
 * ByteReader reads the two-byte ones.
 */
public final class ZipBytes {
    /**
     * Signature of a central directory file header, "PK\1\2".
     */
    public static final ZipBytes CentralDirSignature = new ZipBytes(0x02014b50L);
    /**
     * Signature of a local file header, "PK\3\4".
     */
    public static final ZipBytes LocalHeaderSignature = new ZipBytes(0x04034b50L);

    /**
     * Held as a long so values up to 0xffffffff stay positive.
     */
    private final long value;

    private ZipBytes(long value) {
        this.value = value;
    }

    public byte[] getBytes() {
        return longToLeBytes(value);
    }

    /**
     * The low four bytes of value, lowest first: 0x06054b50 gives 50 4b 05 06.
     */
    public static byte[] longToLeBytes(long value) {
        // Bits above the low 32 are dropped: 0x100000000 becomes 00 00 00 00.
        byte[] result = new byte[4];
        result[0] = (byte) (value & 0xff);
        result[1] = (byte) ((value >> 8) & 0xff);
        result[2] = (byte) ((value >> 16) & 0xff);
        result[3] = (byte) ((value >> 24) & 0xff);
        return result;
    }

    public static long leBytesToLong(byte[] bytes) {
        return leBytesToLong(bytes, 0);
    }

    /**
     * The four bytes from offset, lowest first, as a value from 0 to 0xffffffff.
     */
    public static long leBytesToLong(byte[] bytes, int offset) {
        // The masks undo sign extension, so a byte such as 0x80 adds no high ones. Example: 50 4b
        // 01 02 gives 0x02014b50. bytes must hold offset + 3.
        long value = (bytes[offset + 3] << 24) & 0xff000000L;
        value += (bytes[offset + 2] << 16) & 0x00ff0000L;
        value += (bytes[offset + 1] << 8) & 0x0000ff00L;
        value += bytes[offset] & 0x000000ffL;
        return value;
    }
}
