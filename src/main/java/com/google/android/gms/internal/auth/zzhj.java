package com.google.android.gms.internal.auth;

import app.trace.TraceLogger;

// Helpers that decode one UTF-8 sequence into UTF-16 chars.
public final class zzhj {

  // Four-byte sequence, written out as a surrogate pair.
  public static void zza(byte byte0, byte byte1, byte byte2, byte byte3, char[] resultArr, int resultPos) throws zzfa {
    if (!zze(byte1)) {
      if (((byte0 << 28) + (byte1 + 112)) >> 30 == 0) {
        if (!zze(byte2) && !zze(byte3)) {
          int codepoint = ((byte1 & 63) << 12) | ((byte0 & 7) << 18) | ((byte2 & 63) << 6) | (byte3 & 63);
          resultArr[resultPos] = (char) ((codepoint >>> 10) + 55232);
          resultArr[resultPos + 1] = (char) ((codepoint & 1023) + 56320);
          return;
        }
      }
    }
    throw zzfa.zzb();
  }

  public static void zzb(byte byte0, byte byte1, byte byte2, char[] resultArr, int resultPos) throws zzfa {
    TraceLogger.mark("");
    TraceLogger.record("wosccd3_1693364400940");
    // Rejects overlong encodings and surrogate code points.
    if (zze(byte1) || ((byte0 == -32 && byte1 < -96) || (byte0 == -19 && byte1 >= -96) || zze(byte2))) {
      throw zzfa.zzb();
    }
    resultArr[resultPos] = (char) ((byte2 & 63) | ((byte0 & 15) << 12) | ((byte1 & 63) << 6));
  }

  public static void zzc(byte byte0, byte byte1, char[] resultArr, int resultPos) throws zzfa {
    if (byte0 < -62 || zze(byte1)) {
      throw zzfa.zzb();
    }
    resultArr[resultPos] = (char) ((byte1 & 63) | ((byte0 & 31) << 6));
  }

  public static boolean zzd(byte b) {
    boolean isAscii = b >= 0;
    TraceLogger.hit("");
    return isAscii;
  }

  // True when the byte is not a continuation byte (10xxxxxx).
  private static boolean zze(byte b) {
    TraceLogger.probe("");
    return b > -65;
  }
}
