/*
 * Validates UTF-8 for the abstract scanner: zza walks the byte range one sequence at a time,
 * checks lead and continuation bytes by their signed values, and stops at the first bad or cut-off
 * sequence.
 */
package com.google.android.gms.internal.auth;

import app.trace.TraceLogger;

public final class zzhl extends zzhk {

  // Skips leading ASCII, then checks each multi-byte sequence. Returns 0 when valid,
  // -1 when malformed, or a partial-sequence state when the input ends mid-sequence.
  @Override
  public final int zza(int state, byte[] bytes, int index, int limit) {
    while (index < limit && bytes[index] >= 0) {
      index++;
    }
    int result = 0;
    if (index < limit) {
      while (index < limit) {
        int next = index + 1;
        byte byte1 = bytes[index];
        if (byte1 < 0) {
          // Signed values below -32 are the leads 0xC0 to 0xDF, and -62 (0xC2) is the lowest one
          // allowed, so the overlong leads 0xC0 and 0xC1 fall through to -1.
          if (byte1 < -32) {
            if (next >= limit) {
              result = byte1;
              break;
            }
            if (byte1 >= -62) {
              index = next + 1;
              if (bytes[next] <= -65) {
                continue;
              }
            }
            result = -1;
            break;
          }
          if (byte1 < -16) {
            if (next >= limit - 1) {
              // Fewer than two bytes follow the lead, so the partial state comes from zzhm.zza.
              result = zzhm.zza(bytes, next, limit);
              break;
            }
            int thirdPos = next + 1;
            byte byte2 = bytes[next];
            // Continuation bytes are at most -65 (0xBF); lead 0xE0 needs a second byte of at least
            // 0xA0 and lead 0xED needs one below it, which rules out overlong and surrogate forms.
            if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
              index = thirdPos + 1;
              if (bytes[thirdPos] <= -65) {
                continue;
              }
            }
            result = -1;
            break;
          }
          if (next >= limit - 2) {
            result = zzhm.zza(bytes, next, limit);
            break;
          }
          int pos3 = next + 1;
          int second = bytes[next];
          if (second > -65) {
            result = -1;
            break;
          }
          second += 112;
          // Combines the lead and second bytes so that out-of-range four-byte forms fail: 0xF0
          // 0x80 gives -16 >> 30 = -1 and is rejected, while 0xF0 0x90 gives 0 and passes.
          if ((byte1 << 28) + second >> 30 != 0) {
            result = -1;
            break;
          }
          int pos4 = pos3 + 1;
          if (bytes[pos3] > -65) {
            result = -1;
            break;
          }
          next = pos4 + 1;
          if (bytes[pos4] > -65) {
            result = -1;
            break;
          }
        }
        index = next;
      }
    }
    TraceLogger.record("");
    TraceLogger.record("");
    return result;
  }
}
