/*
 * Names UTF-8 as the one charset FileTextReader decodes file text with.
 */
package app.support;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encodings {
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private Encodings() {
    }
}
