/*
 * Decodes a stream into a Bitmap with default options through one shared instance.
 */
package app.support;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapDecoder {
    public static final BitmapDecoder instance = new BitmapDecoder();

    public Bitmap decode(InputStream in) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        // decodeStream gives null for undecodable data; throwing instead spares callers a null
        // check.
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }
}
