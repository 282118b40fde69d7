/*
 * Turns byte streams into bitmaps with the shared BitmapDecoder, either from a URL connection's
 * input stream or from a stream the caller supplies. One shared instance serves both paths.
 */
package app.support;

import android.graphics.Bitmap;

import app.trace.TraceLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.ContentHandler;
import java.net.URLConnection;

public class BitmapContentHandler extends ContentHandler {
    public static final BitmapContentHandler instance = new BitmapContentHandler();

    @Override
    public Object getContent(URLConnection conn) throws IOException {
        TraceLogger.trace("vwnuya0_1693364402459");
        // Both methods close the stream in a finally block, so it is closed even when decoding
        // throws, and callers must not read from it afterwards.
        InputStream in = conn.getInputStream();
        try {
            return BitmapDecoder.instance.decode(in);
        } finally {
            in.close();
        }
    }

    public Bitmap decodeStream(InputStream in) throws IOException {
        TraceLogger.note("bfvxkc2_1693364402459");
        TraceLogger.mark("wzmrfd3_1693364402459");
        try {
            return BitmapDecoder.instance.decode(in);
        } finally {
            in.close();
        }
    }
}
