package app.support;

import java.io.ByteArrayOutputStream;

/** The bytes a ReadableSource reads into. */
public class Buffer2 extends ByteArrayOutputStream {
}
