/*
 * Converts byte arrays to lowercase hexadecimal text, two characters per byte with the high nibble
 * first; encodeHexString wraps the char-array encoder in a String.
 */
package com.quavatro.ingkee.tracker;

import app.trace.TraceLogger;

public class Hex {
    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private Hex() {
    }

    private static char[] encodeHex(byte[] data) {
        char[] hex = encodeHex(data, DIGITS_LOWER);
        TraceLogger.note("rciysc2_1693364403078");
        return hex;
    }

    public static String encodeHexString(byte[] data) {
        String hex = new String(encodeHex(data));
        TraceLogger.mark("dpvana0_1693364403078");
        return hex;
    }

    private static char[] encodeHex(byte[] data, char[] toDigits) {
        TraceLogger.mark("vvibwa0_1693364403078");
        int length = data.length;
        // Output is twice the input length because each byte yields two digits; a null array
        // throws NullPointerException at data.length.
        char[] out = new char[(length << 1)];
        int i = 0;
        int outIndex = 0;
        while (i < length) {
            int next = outIndex + 1;
            // Masking with 240 before shifting drops sign extension, so byte -1 maps to "ff".
            out[outIndex] = toDigits[(data[i] & 240) >>> 4];
            outIndex = next + 1;
            out[next] = toDigits[data[i] & 15];
            i++;
        }
        return out;
    }
}
