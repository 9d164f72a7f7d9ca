/*
 * Reads a ZIP file's central directory through one RandomAccessFile and exposes the entries as an
 * Enumeration, with streams for stored and deflated data. The constructor searches backwards from
 * the end of the file for the end-of-central-directory record, reads the directory offset and the
 * archive comment, seeks to the directory and checks the first central header signature.
 * EntryIterator then walks the central headers one by one. Each Entry jumps to its local header to
 * find where its data starts. The iterator and the entries share the file pointer and
 * signatureBuf. readEntry saves and restores the position around each local-header lookup.
 */
package app.cleaner;

import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.zip.Inflater;
import java.util.zip.ZipEntry;

public class ZipArchive {

    /**
     * Little-endian bytes of the end-of-central-directory signature, compared byte by byte in
     * findSignature.
     */
    public static final byte[] endOfCentralDirSignature = ZipBytes.longToLeBytes(101010256L);
    private static final long centralDirSignature = ZipBytes.leBytesToLong(ZipBytes.CentralDirSignature.getBytes());

    public final RandomAccessFile file;
    public long centralDirOffset;
    public String comment;
    public byte[] commentBytes = null;
    public final EntryIterator entryIterator = new EntryIterator();
    private final byte[] signatureBuf = new byte[4];

    /**
     * After open, the pointer is at the start of the central directory, so the four bytes read
     * here should be a central header signature. If they are not, iteration is turned off. A file
     * that still begins with a local header is rejected, because it has entries but no readable
     * directory. Any other file opens as an archive with no entries.
     */
    public ZipArchive(String path) throws IOException {
        file = new RandomAccessFile(path, "r");
        open();

        file.readFully(signatureBuf);
        if (ZipBytes.leBytesToLong(signatureBuf) != centralDirSignature) {
            entryIterator.hasMore = false;
            if (startsWithLocalHeader()) {
                throw new IOException(path + ": central directory is empty.");
            }
        }
    }

    public final void open() throws IOException {
        findEndOfCentralDir();

        readEndOfCentralDir();

    }

    public final void findEndOfCentralDir() throws IOException {
        // The record is at least 22 bytes long and its comment is at most 65535 bytes. Its
        // signature therefore lies between 22 and 65557 bytes before the end of the file.
        if (!findSignature(22L, 65557L, endOfCentralDirSignature)) {
            throw new IOException("archive is not a ZIP archive");
        }
    }

    public final void readEndOfCentralDir() throws IOException {
        // Skips 16 bytes from the signature: the signature itself, the disk numbers, the entry
        // counts and the directory size. This reaches the 4-byte directory offset, which stays in
        // signatureBuf until the final seek.
        skipFully(16);
        //central directory offset
        file.readFully(signatureBuf);
        //get ZIP comment
        int k;
        // entryCountBuf receives the two-byte comment length here. A length of 0 leaves comment
        // and commentBytes null.
        file.readFully(entryCountBuf);        //comment length
        k = ByteReader.readUnsignedShort(entryCountBuf);
        if (k > 0) {
            commentBytes = new byte[k];
            file.readFully(commentBytes);            //comment
            comment = bytesToString(commentBytes);
        }
        // Moves to the start of the central directory, where the constructor and the first
        // nextElement call continue reading.
        file.seek(ZipBytes.leBytesToLong(signatureBuf));
    }

    public final byte[] entryCountBuf = new byte[2];
    private final byte[] shortBuf = new byte[2];

    /**
     * Leaves the file pointer just after the first four bytes of the file.
     */
    public final boolean startsWithLocalHeader() throws IOException {
        file.seek(0);
        file.readFully(signatureBuf);
        return Arrays.equals(signatureBuf, ZipBytes.LocalHeaderSignature.getBytes());
    }

    public void close() throws IOException {
        file.close();
    }

    /**
     * Maps each byte to the char with the same unsigned value, so 0xE9 becomes 'é'. Names and
     * comments are not decoded as UTF-8.
     */
    private String bytesToString(byte[] b) {
        char[] c = new char[b.length];
        for (int i = 0; i < b.length; i++)
            c[i] = (char) (b[i] & 0xFF);
        return new String(c);
    }

    /**
     * Returns the single shared iterator, so the entries can be enumerated only once per archive.
     */
    public Enumeration<Entry> entries() {
        return entryIterator;
    }

    /**
     * Loops because skipBytes may skip fewer bytes than requested. No progress means the file
     * ended early, which raises EOFException.
     */
    private void skipFully(int count) throws IOException {
        for (int n = 0; n < count; ) {
            int skipped = file.skipBytes(count - n);
            if (skipped <= 0)
                throw new EOFException();
            n += skipped;
        }
    }

    /**
     * Scans backwards one byte at a time, from minFromEnd to maxFromEnd bytes before the end, with
     * the lower bound clamped at offset 0. It tests up to four bytes at each position. On a match,
     * the pointer is left on the first byte of the signature.
     */
    public final boolean findSignature(long minFromEnd, long maxFromEnd, byte[] sign) throws IOException {
        centralDirOffset = file.length();
        long startOffset = centralDirOffset - minFromEnd;
        long endOffset = Math.max(0, file.length() - maxFromEnd);
        boolean res = false;

        // For a 100-byte file with the arguments used by findEndOfCentralDir, this tests offsets
        // 78 down to 0.
        for (long offset = startOffset; offset >= endOffset; offset -= 1) {
            file.seek(offset);
            int v0 = file.read();
            if (v0 == -1) {
                break;
            }

            if (v0 == sign[0] && file.read() == sign[1] && file.read() == sign[2] && file.read() == sign[3]) {
                res = true;
                startOffset = offset;
                break;
            }
        }
        if (res)
            file.seek(startOffset);
        return res;
    }

    private final byte[] entryHeaderBuf = new byte[42];

    /**
     * Walks the central headers in order. Each call reads one header, then reads the next four
     * bytes and ends iteration when they are not another central header signature.
     */
    public class EntryIterator implements Enumeration<Entry> {
        public boolean hasMore = true;
        public long nextOffset = -1L;

        @Override
        public boolean hasMoreElements() {
            return hasMore;
        }

        @Override
        public Entry nextElement() {
            if (hasMore) {
                try {
                    // nextOffset is -1 before the first call, so the first entry is read from
                    // where the constructor left the pointer, just past the first signature. Later
                    // calls resume just past the signature read at the end of the previous call.
                    if (nextOffset > 0)
                        file.seek(nextOffset);
                    Entry entry = readEntry();
                    //read synchronize signature
                    file.readFully(signatureBuf);
                    hasMore = ZipBytes.leBytesToLong(signatureBuf) == centralDirSignature;
                    nextOffset = file.getFilePointer();
                    return entry;
                } catch (Exception e) {
                    Log.e("CustomUnzip", "next error:\n");
                    e.printStackTrace();
                }
            }
            throw new NoSuchElementException();
        }

        /**
         * Expects the pointer to be just after a central header signature. The 42-byte fixed part
         * is parsed at its standard offsets, then the name is read and the extra and comment
         * fields are skipped. The position after them goes into nextOffset so that the pointer can
         * be restored after readLocalHeader seeks away.
         */
        public final Entry readEntry() throws IOException {
            Entry entry = new Entry();
            file.readFully(entryHeaderBuf);

            //flags
            entry.flags = ByteReader.readUnsignedShort(entryHeaderBuf, 4);
            //compress method
            entry.method = ByteReader.readUnsignedShort(entryHeaderBuf, 6);
            //crc
            entry.crc = ZipBytes.leBytesToLong(entryHeaderBuf, 12);
            //compressed size
            entry.compressedSize = ZipBytes.leBytesToLong(entryHeaderBuf, 16);
            //size
            entry.size = ZipBytes.leBytesToLong(entryHeaderBuf, 20);

            //name
            int k = ByteReader.readUnsignedShort(entryHeaderBuf, 24);
            //extra
            int v = ByteReader.readUnsignedShort(entryHeaderBuf, 26);
            //comment
            int c = ByteReader.readUnsignedShort(entryHeaderBuf, 28);
            //name
            byte[] b = new byte[k];
            file.readFully(b);
            entry.rawName = b;
            entry.name = bytesToString(b);
            //localheader offset
            entry.localHeaderOffset = ZipBytes.leBytesToLong(entryHeaderBuf, 38);
            //skip extra
            skipFully(v);
            //skip comment
            skipFully(c);
            //compute dataOffset
            nextOffset = file.getFilePointer();
            // Resolves the data start now, so getInputStream later needs no extra header reads.
            entry.readLocalHeader();
            file.seek(nextOffset);

            return entry;
        }
    }

    /**
     * Holds the fields from one central header, plus dataOffset, which readLocalHeader computes
     * from the entry's local header.
     */
    public class Entry {
        public byte[] rawName;
        public String name;
        public long localHeaderOffset;
        public int flags;
        public int method;
        public long crc;
        public long size;
        public long compressedSize;
        public long dataOffset;

        public void readLocalHeader() throws IOException {
            //local file header signature
            file.seek(localHeaderOffset);
            file.readFully(signatureBuf);
            if (!Arrays.equals(signatureBuf, ZipBytes.LocalHeaderSignature.getBytes())) {
                throw new IOException("Invalid entry LFH offset: " + localHeaderOffset);
            }

            // Offset 26 of the local header holds its own name and extra lengths, which can differ
            // from those in the central header, so the data start must be computed from these. For
            // example, a header at 0 with a 5-byte name and no extra field gives dataOffset 0 + 30
            // + 5 + 0 = 35.
            file.seek(localHeaderOffset + 26);
            //name
            file.readFully(shortBuf);
            int k = ByteReader.readUnsignedShort(shortBuf);

            //extra
            file.readFully(shortBuf);
            int v = ByteReader.readUnsignedShort(shortBuf);
            dataOffset = localHeaderOffset + 26 + 2 + 2 + k + v;
        }

        /**
         * Builds a stream limited to compressedSize bytes starting at dataOffset. Deflated entries
         * use a raw Inflater (nowrap true), which needs one extra zero byte after the data;
         * enableZeroByte supplies it. Stored entries return the window directly. Any other method
         * is refused.
         */
        public InputStream getInputStream() throws IOException {
            EntryStream entityStream = new EntryStream(dataOffset, compressedSize);
            switch (method) {
                case ZipEntry.DEFLATED:

                    entityStream.enableZeroByte();

                    final Inflater inf = new Inflater(true);
                    return new InflaterStream(Entry.this, entityStream, inf, inf);
                case ZipEntry.STORED:
                    return entityStream;
                default:
                    throw new IOException("Unsupported compression method " + method);
            }
        }

        /**
         * Reads a fixed window of the archive file. It re-seeks before every read while holding a
         * lock on the shared RandomAccessFile, so several entry streams can read in turn without
         * moving each other's position.
         */
        public class EntryStream extends InputStream {
            public long remaining;
            public long position;
            public boolean thereIsZeroByte = false;

            public EntryStream(long offset, long length) {
                remaining = length;
                position = offset;
            }

            public void enableZeroByte() {
                thereIsZeroByte = true;
            }

            @Override
            public int read() throws IOException {
                // remaining is decremented even when it is already 0, so it goes negative once the
                // window is used up and later calls take the end branch. That branch yields one
                // padding 0 if enabled, then -1.
                if (remaining-- > 0) {
                    synchronized (file) {
                        file.seek(position++);
                        return file.read();
                    }
                }

                if (!thereIsZeroByte) {
                    return -1;
                }
                thereIsZeroByte = false;
                return 0;
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // At the end of the window, returns the single padding zero once if it is enabled,
                // and -1 after that.
                if (remaining <= 0) {
                    if (!thereIsZeroByte) {
                        return -1;
                    }
                    thereIsZeroByte = false;
                    buffer[offset] = 0;
                    return 1;
                }

                if (length <= 0)
                    return 0;

                // Clamps the request to the bytes left, so a request for 4096 bytes with 10
                // remaining reads at most 10.
                if (length > remaining)
                    length = (int) remaining;

                synchronized (file) {
                    file.seek(position);
                    length = file.read(buffer, offset, length);
                }
                // A -1 from the file leaves position and remaining unchanged and is passed back to
                // the caller.
                if (length > 0) {
                    position += length;
                    remaining -= length;
                }
                return length;
            }
        }

        /**
         * Directory entries are recognised by a trailing '/' in their name.
         */
        public boolean isDirectory() {
            return name.charAt(name.length() - 1) == '/';
        }
    }
}
