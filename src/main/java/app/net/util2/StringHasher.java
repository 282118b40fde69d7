/*
 * Hashes a string by reversing it and taking the lowercase hex MD5 of the result through Md5Utils.
 * Null or empty input yields "" rather than the MD5 of an empty string.
 */
package app.net.util2;

import android.text.TextUtils;

import app.trace.TraceLogger;

public class StringHasher {
    // md5 hex of the reversed string
    public static String hash(String s) {
        return md5Hex(reverse(s));
    }

    public static String reverse(String s) {
        TraceLogger.enter("mbaqpa0_1693364400012");
        // StringBuilder.reverse keeps surrogate pairs in order, so characters outside the basic
        // plane are not split.
        return TextUtils.isEmpty(s) ? "" : new StringBuilder(s).reverse().toString();
    }

    public static String md5Hex(String s) {
        if (TextUtils.isEmpty(s)) {
            TraceLogger.mark("zraexb1_1693364400012");
            TraceLogger.enter("tdzgwa0_1693364400012");
            return "";
        }
        // getBytes uses the default charset, which is UTF-8 on Android. Hashes made elsewhere
        // match only if the text is encoded the same way.
        String md5Hex = Md5Utils.md5Hex(s.getBytes());
        TraceLogger.mark("zraexb1_1693364400012");
        TraceLogger.enter("tdzgwa0_1693364400012");
        return md5Hex;
    }
}
