/*
 * Locates an APK's signing block by walking back from the end of the file.
 * findEndOfCentralDirectory scans the tail for the end-of-central-directory record;
 * getCentralDirOffset reads where the central directory starts and checks that it ends exactly at
 * that record; findApkSigningBlock then reads the 24-byte footer just before that offset, then the
 * whole block, checking the magic and both size fields. Each step takes the previous one's result.
 * Reads are little-endian, and malformed input raises SignatureNotFoundException. sliceFromTo and
 * getByteBuffer give views on a buffer's bytes.
 */
package com.quavatro.ingkee.atom.utils;

import app.net.util2.Pair2;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Finds an APK's signing block: the block of ID-value pairs that stands between the ZIP entries and
 * the central directory, ending in its size and the magic "APK Sig Block 42".
 */
public final class SignatureUtils {
    /**
     * The EOCD record starts with this signature and is 22 bytes plus a comment of up to 65535
     * bytes; the offsets are byte positions within the record.
     */
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_MIN_SIZE = 22;
    private static final int EOCD_COMMENT_LENGTH_OFFSET = 20;
    private static final int EOCD_CD_SIZE_OFFSET = 12;
    private static final int EOCD_CD_OFFSET_OFFSET = 16;
    /**
     * The 16 magic bytes, compared as two little-endian longs at bytes 8 and 16 of the 24-byte
     * footer, whose first 8 bytes hold the block size.
     */
    private static final long SIGNING_BLOCK_MAGIC_LO = 0x20676953204b5041L;
    private static final long SIGNING_BLOCK_MAGIC_HI = 0x3234206b636f6c42L;
    private static final int SIGNING_BLOCK_FOOTER_SIZE = 24;

    private SignatureUtils() {
    }

    public static class SignatureNotFoundException extends Exception {
        public SignatureNotFoundException(String message) {
            super(message);
        }
    }

    /**
     * ZIP fields are little-endian; reading them in big-endian order would give wrong offsets and
     * sizes.
     */
    public static void checkByteOrder(ByteBuffer buffer) {
        if (buffer.order() != ByteOrder.LITTLE_ENDIAN) {
            throw new IllegalArgumentException("ByteBuffer byte order must be little endian");
        }
    }

    /**
     * The bytes from start to end (exclusive) of buffer, as a little-endian buffer of their own.
     */
    public static ByteBuffer sliceFromTo(ByteBuffer buffer, int start, int end) {
        // end is checked against capacity, not limit, so a slice may reach past the buffer's
        // current limit.
        if (start < 0 || end < start || end > buffer.capacity()) {
            throw new IllegalArgumentException("start: " + start + ", end: " + end + ", capacity: " + buffer.capacity());
        }
        int limit = buffer.limit();
        int position = buffer.position();
        try {
            // The position goes to 0 first, because setting a limit below the current position
            // would move the position; the finally block restores position and limit in the same
            // order.
            buffer.position(0);
            buffer.limit(end);
            buffer.position(start);
            ByteBuffer slice = buffer.slice();
            // slice() always starts out big-endian, so the source buffer's order is copied.
            slice.order(buffer.order());
            return slice;
        } finally {
            buffer.position(0);
            buffer.limit(limit);
            buffer.position(position);
        }
    }

    /**
     * The next size bytes of buffer, as a buffer of their own; buffer moves past them.
     */
    public static ByteBuffer getByteBuffer(ByteBuffer buffer, int size) throws SignatureNotFoundException {
        // Negative or oversized sizes raise SignatureNotFoundException rather than a buffer
        // exception, so a truncated entry reads as a bad signature.
        if (size < 0 || size > buffer.remaining()) {
            throw new SignatureNotFoundException("size: " + size + ", remaining: " + buffer.remaining());
        }
        int limit = buffer.limit();
        int position = buffer.position();
        int end = position + size;
        try {
            // Narrowing the limit makes slice() stop at end; the position then moves past the
            // slice and only the limit is restored. For example, with position 8 and size 4, the
            // slice covers bytes 8 to 11 and the buffer continues at 12.
            buffer.limit(end);
            ByteBuffer slice = buffer.slice();
            slice.order(buffer.order());
            buffer.position(end);
            return slice;
        } finally {
            buffer.limit(limit);
        }
    }

    /**
     * The end-of-central-directory record (with its comment) and its offset in the file.
     */
    public static Pair2<ByteBuffer, Long> findEndOfCentralDirectory(RandomAccessFile file)
            throws IOException, SignatureNotFoundException {
        long fileSize = file.length();
        if (fileSize < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("APK too small for ZIP End of Central Directory record");
        }
        // The EOCD lies within the last 65557 bytes; a smaller file is read whole. For example, a
        // 100-byte file allows a 78-byte comment and is read as a 100-byte tail from offset 0.
        int maxCommentSize = (int) Math.min(0xffff, fileSize - EOCD_MIN_SIZE);
        ByteBuffer tail = ByteBuffer.allocate(maxCommentSize + EOCD_MIN_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        long tailOffset = fileSize - tail.capacity();
        file.seek(tailOffset);
        file.readFully(tail.array(), tail.arrayOffset(), tail.capacity());
        // Candidates are tried from the end backwards, starting with no comment. A match needs
        // both the signature and a comment length equal to the bytes that follow, which guards
        // against signature bytes inside a comment.
        for (int commentSize = 0; commentSize <= maxCommentSize; commentSize++) {
            int eocdStart = tail.capacity() - EOCD_MIN_SIZE - commentSize;
            if (tail.getInt(eocdStart) == EOCD_SIGNATURE
                    && (tail.getShort(eocdStart + EOCD_COMMENT_LENGTH_OFFSET) & 0xffff) == commentSize) {
                // The returned record includes its comment and is a little-endian view on the tail
                // buffer.
                ByteBuffer eocd = sliceFromTo(tail, eocdStart, tail.capacity());
                return new Pair2<>(eocd, tailOffset + eocdStart);
            }
        }
        throw new SignatureNotFoundException("Not an APK file: ZIP End of Central Directory record not found");
    }

    /**
     * Where the central directory starts, as the end-of-central-directory record tells.
     */
    public static long getCentralDirOffset(ByteBuffer eocd, long eocdOffset) throws SignatureNotFoundException {
        checkByteOrder(eocd);
        // Both fields are unsigned 32-bit values, masked into a long so values of 2 GiB or more
        // stay positive.
        long cdOffset = eocd.getInt(eocd.position() + EOCD_CD_OFFSET_OFFSET) & 0xffffffffL;
        long cdSize = eocd.getInt(eocd.position() + EOCD_CD_SIZE_OFFSET) & 0xffffffffL;
        // The central directory must end exactly where the EOCD starts; for example, cdOffset 1000
        // and cdSize 200 require eocdOffset 1200.
        if (cdOffset > eocdOffset || cdOffset + cdSize != eocdOffset) {
            throw new SignatureNotFoundException("ZIP Central Directory is not immediately followed by End of Central Directory");
        }
        return cdOffset;
    }

    /**
     * The whole signing block (size fields and magic included) and its offset in the file.
     */
    public static Pair2<ByteBuffer, Long> findApkSigningBlock(RandomAccessFile file, long centralDirOffset)
            throws IOException, SignatureNotFoundException {
        // There must be room for the 24-byte footer plus the 8-byte size field at the head of the
        // block.
        if (centralDirOffset < SIGNING_BLOCK_FOOTER_SIZE + 8) {
            throw new SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset);
        }
        ByteBuffer footer = ByteBuffer.allocate(SIGNING_BLOCK_FOOTER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        file.seek(centralDirOffset - SIGNING_BLOCK_FOOTER_SIZE);
        file.readFully(footer.array(), footer.arrayOffset(), footer.capacity());
        // Bytes 8 to 23 of the footer must hold the magic.
        if (footer.getLong(8) != SIGNING_BLOCK_MAGIC_LO || footer.getLong(16) != SIGNING_BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("No APK Signing Block before ZIP Central Directory");
        }
        // The size fields leave out the leading 8-byte size field, so the whole block is that size
        // plus 8. For example, a footer size of 4088 gives a 4096-byte block starting 4096 bytes
        // before the central directory.
        long sizeInFooter = footer.getLong(0);
        // The size must cover at least the 24-byte footer and stay small enough that adding 8
        // still fits an int-sized array.
        if (sizeInFooter < footer.capacity() || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new SignatureNotFoundException("APK Signing Block size out of range: " + sizeInFooter);
        }
        int totalSize = (int) (sizeInFooter + 8);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0) {
            throw new SignatureNotFoundException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        file.seek(blockOffset);
        file.readFully(block.array(), block.arrayOffset(), block.capacity());
        // The same size is stored at the head of the block and in its footer; a mismatch means the
        // bytes read are not one block.
        long sizeInHeader = block.getLong(0);
        if (sizeInHeader != sizeInFooter) {
            throw new SignatureNotFoundException("APK Signing Block sizes in header and footer do not match: "
                    + sizeInHeader + " vs " + sizeInFooter);
        }
        return new Pair2<>(block, blockOffset);
    }
}
