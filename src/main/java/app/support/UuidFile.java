/*
 * Keeps a random UUID in a single file: readUuid returns the stored text, writeUuid replaces it
 * with a fresh one, and ensureUuid writes one only when none is readable, then reads it back to
 * confirm.
 */
package app.support;

import app.trace.TraceLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.UUID;

public class UuidFile {
    public final File file;

    public UuidFile(File file) {
        this.file = file;
    }

    // Returns true only when no id existed yet and a new one was written and read back.
    public synchronized boolean ensureUuid() {
        TraceLogger.mark("lqgjib1_1693364402147");
            TraceLogger.log("mbaana0_1693364402147");
            String uuid = readUuid();
            if (uuid != null) {
                return false;
            }

            try {
                writeUuid();
            } catch (IOException e) {
                return false;
            }

            // Reading back confirms the id actually reached the file, rather than trusting that
            // writeUuid returned normally.
            uuid = readUuid();
            boolean created = uuid != null;

        return created;
    }

    public final String readUuid() {
        TraceLogger.trace("vwjofc2_1693364402147");
            if (this.file.exists()) {
                try {
                    String uuid = FileTextReader.readText(this.file);
                    // An empty file counts as no id; a missing file or a read error also yields
                    // null.
                    if (uuid.length() > 0) {
                        TraceLogger.trace("vwjofc2_1693364402147");
                        return uuid;
                    }
                } catch (IOException e) {
                }
            }

        TraceLogger.trace("vwjofc2_1693364402147");
            return null;
    }

    public final void writeUuid() throws IOException {
        try {
            TraceLogger.trace("hmhftc2_1693364402147");
            String uuid = UUID.randomUUID().toString();
            // Opening the stream truncates any existing file before the new id is written.
            FileOutputStream out = new FileOutputStream(this.file);
                try {
                    OutputStreamWriter writer = new OutputStreamWriter(out, Encodings.CHARSET);
                        writer.write(uuid);
                        // Flushing pushes the writer's buffered characters into the stream, since
                        // only the stream is closed afterwards, not the writer.
                        writer.flush();
                } catch (Throwable throwable) {
                    StreamUtils.closeQuietly(out);
                    TraceLogger.trace("hmhftc2_1693364402147");
                    throw throwable;
                }
                StreamUtils.closeQuietly(out);
        } catch (IOException e) {
            // Deleting the file after a failed write stops a partial id from being read back as
            // valid later.
            this.file.delete();
            TraceLogger.trace("hmhftc2_1693364402147");
            throw e;
        }
        TraceLogger.trace("hmhftc2_1693364402147");
    }
}
