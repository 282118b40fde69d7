/*
 * Converts bytes to lowercase hex and computes MD5 digests as hex. md5Hex hashes the input with
 * MessageDigest and passes the 16-byte digest to toHex, which yields a 32-character string.
 */
package app.net.util2;

import app.trace.TraceLogger;

import java.security.MessageDigest;

public class Md5Utils {
    public static char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * Writes two characters per byte, high nibble first, so an empty array gives "". Masking with
     * 15 discards the sign bits that >>> produces on a negative byte. For example, 0xA0 gives "a0"
     * and 0x3F gives "3f".
     */
    public static String toHex(byte[] data) {
        TraceLogger.enter("vgjlra0_1693364400006");
        TraceLogger.note("ewpgoc2_1693364400006");
        int len = data.length;
        char[] out = new char[len << 1];
        int i = 0;
        int j = 0;
        while (i < len) {
            int lowDigitIndex = j + 1;
            byte b = data[i];
            out[j] = hexDigits[(b >>> 4) & 15];
            j = lowDigitIndex + 1;
            out[lowDigitIndex] = hexDigits[b & 15];
            i++;
        }
        return new String(out);
    }

    public static String md5Hex(byte[] bytes) {
        TraceLogger.enter("sxpona0_1693364400006");
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bytes);
            return toHex(messageDigest.digest());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as MD5 being unavailable, yields null instead of a hash.
            return null;
        }
    }
}
