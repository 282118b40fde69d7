package app.net.util2;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Facts about a ZIP archive's layout.
 */
public final class ZipFormat {
    private static final int ZIP64_EOCD_LOCATOR_SIGNATURE = 0x07064b50;
    private static final int ZIP64_EOCD_LOCATOR_SIZE = 20;

    private ZipFormat() {
    }

    /**
     * True when a ZIP64 end-of-central-directory locator stands right before the end of central
     * directory that starts at eocdOffset.
     */
    public static boolean isZip64(RandomAccessFile file, long eocdOffset) throws IOException {
        long locatorOffset = eocdOffset - ZIP64_EOCD_LOCATOR_SIZE;
        if (locatorOffset < 0) {
            return false;
        }
        file.seek(locatorOffset);
        // The file is little-endian; readInt reads big-endian.
        return Integer.reverseBytes(file.readInt()) == ZIP64_EOCD_LOCATOR_SIGNATURE;
    }
}
