/*
 * Closeable source that reads into a Buffer2 sink, given a byte count.
 */
package app.support;

import java.io.Closeable;
import java.io.IOException;

public interface ReadableSource extends Closeable {
    @Override
    void close() throws IOException;

    long read(Buffer2 sink, long byteCount);
}
