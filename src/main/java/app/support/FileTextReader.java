/*
 * Reads a whole file into memory at once and decodes it as UTF-8; I/O failures reach the caller as
 * IOException.
 */
package app.support;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileTextReader {
    private FileTextReader() {
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), Encodings.CHARSET);
    }
}
