/*
 * Reads the lc, cc and adCode channel values packaged in the installed APK and falls back to fixed
 * defaults. read first looks up one id in the APK Signing Block. readSignatureBlock locates that
 * block from the ZIP end-of-central-directory record, readIdValuePairs splits it into id-to-value
 * buffers, and getStringValue decodes the chosen value as UTF-8. When no such value exists, read
 * searches for a META-INF/channel_ entry and parses the text after the prefix. Both sources use
 * the 'adCode;cc;lc' text handled by parse, and check rejects incomplete results only in
 * debuggable builds.
 */
package atom.meta;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.quavatro.ingkee.atom.utils.SignatureUtils;

import app.eldalix.EldaLix;
import app.net.util2.DeviceEnvUtils;
import app.net.util2.Pair2;
import app.net.util2.ZipFormat;
import app.trace.TraceLogger;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelInfo {
    public String cc;
    public String adCode;
    public String lc;

    /**
     * The three fallback assignments are overwritten right away, so values are stored exactly as
     * given, nulls included; only the no-argument constructor keeps the fallbacks.
     */
    public ChannelInfo(String lc, String cc, String adCode) {
        this.lc = "3000000000000000";
        this.cc = "GF10000";
        this.adCode = "GF10000";
        this.lc = lc;
        this.cc = cc;
        this.adCode = adCode;
    }

    public ChannelInfo() {
        this.lc = "3000000000000000";
        this.cc = "GF10000";
        this.adCode = "GF10000";
    }

    /**
     * Does nothing unless the environment is debuggable. There it logs the info and throws
     * IllegalArgumentException when isValid fails, so other builds accept incomplete channels.
     */
    public static void check(ChannelInfo channelMeta) {
        if (DeviceEnvUtils.isDebuggable()) {
            EldaLix.debugWithTag("ChannelInfo", String.format("正在检查的渠道信息 info: %s", channelMeta == null ? "null" : channelMeta.toString()));
            if (!isValid(channelMeta)) {
                throw new IllegalArgumentException("Invalid ChannelInfo, check your META-INFO from apk");
            }
        }
    }

    /**
     * Expects the whole signing block. The leading 8-byte size and the trailing 24 bytes (the size
     * again plus the 16-byte magic) are sliced off, leaving the entries. Each entry is an 8-byte
     * length, then a 4-byte id and length minus 4 value bytes; the length includes the id, hence
     * the minimum of 4. A repeated id keeps its first map position but takes the later value. A
     * truncated entry, a length out of range, or no entries at all throws
     * SignatureNotFoundException.
     */
    public static Map<Integer, ByteBuffer> readIdValuePairs(ByteBuffer byteBuffer) throws SignatureUtils.SignatureNotFoundException {
        SignatureUtils.checkByteOrder(byteBuffer);
        ByteBuffer pairs = SignatureUtils.sliceFromTo(byteBuffer, 8, byteBuffer.capacity() - 24);
        Map<Integer, ByteBuffer> linkedHashMap = new LinkedHashMap<>();
        int entryCount = 0;
        while (pairs.hasRemaining()) {
            entryCount++;
            if (pairs.remaining() < 8) {
                throw new SignatureUtils.SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #" + entryCount);
            }
            long entrySize = pairs.getLong();
            if (entrySize < 4 || entrySize > Integer.MAX_VALUE) {
                throw new SignatureUtils.SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + entrySize);
            }
            int length = (int) entrySize;
            // End of this entry, computed before the id is read. For example, a length of 12 puts
            // the next entry 12 bytes past the length field, covering 4 id bytes and 8 value
            // bytes.
            int position = pairs.position() + length;
            if (length > pairs.remaining()) {
                throw new SignatureUtils.SignatureNotFoundException("APK Signing Block entry #" + entryCount + " size out of range: " + length + ", available: " + pairs.remaining());
            }
            int id = pairs.getInt();
            Integer key = Integer.valueOf(id);
            ByteBuffer value = SignatureUtils.getByteBuffer(pairs, length - 4);
            // Only logs; this id is stored in the map like every other.
            if (id == 1896449818) {
                EldaLix.info("find V2 signature block Id : 1896449818");
            }
            // After storing, the position is set to the computed entry end, so the next entry is
            // read from the right offset whatever getByteBuffer consumed.
            linkedHashMap.put(key, value);
            ((Buffer) pairs).position(position);
        }
        if (!linkedHashMap.isEmpty()) {
            return linkedHashMap;
        }
        throw new SignatureUtils.SignatureNotFoundException("not have Id-Value Pair in APK Signing Block entry #" + entryCount);
    }

    /**
     * Catches every failure, including a ZIP64 APK or a malformed block, and returns null, so
     * callers see only "no values".
     */
    public static Map<Integer, ByteBuffer> readIdValueMap(File file) {
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        try {
            return readIdValuePairs(readSignatureBlock(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Finds the end-of-central-directory record, refuses ZIP64 archives, and then returns the
     * signing block that sits just before the central directory. Failures propagate to the caller,
     * and the file is closed on every path.
     */
    public static ByteBuffer readSignatureBlock(File file) throws Exception {
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            Pair2<ByteBuffer, Long> eocdAndOffsetOfCd = SignatureUtils.findEndOfCentralDirectory(randomAccessFile);
            ByteBuffer eocdBuffer = eocdAndOffsetOfCd.getFirst();
            long eocdOffset = eocdAndOffsetOfCd.getSecond().longValue();
            if (ZipFormat.isZip64(randomAccessFile, eocdOffset)) {
                throw new SignatureUtils.SignatureNotFoundException("ZIP64 APK not supported");
            }

            return SignatureUtils.findApkSigningBlock(randomAccessFile, SignatureUtils.getCentralDirOffset(eocdBuffer, eocdOffset)).getFirst();
        } finally {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
        }
    }

    /**
     * Null when the file is missing, the block cannot be read, or the id is absent.
     */
    public static ByteBuffer getByteBufferValue(File file, int id) {
        if (file != null && file.exists() && file.isFile()) {
            Map<Integer, ByteBuffer> readIdValueMap = readIdValueMap(file);
            EldaLix.info("getByteBufferValueById , destApk " + file.getAbsolutePath() + " IdValueMap = " + readIdValueMap);
            if (readIdValueMap != null) {
                return readIdValueMap.get(Integer.valueOf(id));
            }
        }
        return null;
    }

    public static byte[] getByteValue(File file, int id) {
        if (file != null && file.exists() && file.isFile()) {
            ByteBuffer byteBufferValue = getByteBufferValue(file, id);
            EldaLix.info("getByteValueById , id = " + id + " , value = " + byteBufferValue);
            if (byteBufferValue != null) {
                // Copies only the bytes between position and limit, shifted by arrayOffset, so a
                // sliced view yields just its own value. If the buffer has no accessible array,
                // array() throws, and getStringValue catches it.
                return Arrays.copyOfRange(byteBufferValue.array(), byteBufferValue.arrayOffset() + byteBufferValue.position(), byteBufferValue.arrayOffset() + byteBufferValue.limit());
            }
        }
        return null;
    }

    /**
     * Null for a missing file, a missing or empty value, or any error while reading or decoding;
     * otherwise the value bytes decoded as UTF-8.
     */
    public static String getStringValue(File file, int id) {
        TraceLogger.record("ahgisc2_1693364400002");
        if (file == null || !file.exists() || !file.isFile()) {
            return null;
        }
        try {
            byte[] byteValue = getByteValue(file, id);
            if (byteValue != null && byteValue.length > 0) {
                return new String(byteValue, "UTF-8");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True only when the object is non-null and lc, cc and adCode are all non-empty.
     */
    public static boolean isValid(ChannelInfo channelMeta) {
        return (channelMeta == null || TextUtils.isEmpty(channelMeta.lc) || TextUtils.isEmpty(channelMeta.cc) || TextUtils.isEmpty(channelMeta.adCode)) ? false : true;
    }

    public static ChannelInfo read(Context context) {
        ChannelInfo channelFromEntry;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            String apkPath = applicationInfo.sourceDir;
            EldaLix.debugWithTag("ChannelInfo", String.format("从apk获取版本信息  dir:%s", apkPath));
            // The signing-block value has priority. If it is present but parse returns null, the
            // META-INF entry search is skipped and the defaults are returned.
            String signingBlockValue = readValueFromApk(apkPath, -2012129793);
            if (!TextUtils.isEmpty(signingBlockValue)) {
                ChannelInfo channelMeta = parse(signingBlockValue);
                if (channelMeta != null) {
                    check(channelMeta);
                    TraceLogger.note("kpgood3_1693364400002");
                    TraceLogger.mark("sqhuqb1_1693364400002");
                    return channelMeta;
                }
            } else {
                // Only the first entry whose name starts with the prefix is used.
                String[] channelEntries = findEntries(apkPath, new String[]{"META-INF/channel_"});
                if (channelEntries != null && channelEntries.length > 0 && (channelFromEntry = parseChannelName(channelEntries[0])) != null) {
                    check(channelFromEntry);
                    TraceLogger.note("kpgood3_1693364400002");
                    TraceLogger.mark("sqhuqb1_1693364400002");
                    return channelFromEntry;
                }
            }
        }
        // Reached when applicationInfo is null or neither source gives a parsable channel.
        ChannelInfo defaultChannel = new ChannelInfo();
        TraceLogger.note("kpgood3_1693364400002");
        TraceLogger.mark("sqhuqb1_1693364400002");
        return defaultChannel;
    }

    /**
     * Splits on ';' as adCode;cc;lc, e.g. 'a;b;c' gives adCode 'a', cc 'b', lc 'c'; extra parts
     * are ignored. Fewer than three parts gives null. Because split drops trailing empty strings,
     * 'a;b;' also gives null, while 'a;;c' gives an empty cc.
     */
    public static ChannelInfo parse(String value) {
        String[] parts = value == null ? new String[0] : value.split(";");
        if (parts.length >= 3) {
            return new ChannelInfo(parts[2], parts[1], parts[0]);
        }
        return null;
    }

    /**
     * Strips the fixed prefix, e.g. 'META-INF/channel_a;b;c' becomes 'a;b;c', so the name must
     * start with that prefix. A null or empty name reaches parse unchanged and gives null.
     */
    public static ChannelInfo parseChannelName(String entryName) {
        String channelValue;
        TraceLogger.probe("nkkvka0_1693364400002");
        if (!TextUtils.isEmpty(entryName)) {
            channelValue = entryName.substring("META-INF/channel_".length());
        } else {
            channelValue = entryName;
        }
        return parse(channelValue);
    }

    /**
     * Returns an array parallel to prefixes in which each slot holds the first entry name starting
     * with that prefix, or null if none matched; each entry fills at most one slot. The scan stops
     * early once every slot is filled. Any error, such as an unreadable archive, gives null, and
     * the zip file is closed in every case.
     */
    public static String[] findEntries(String apkPath, String[] prefixes) {
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(apkPath);
            String[] destEntries = new String[prefixes.length];
            Enumeration entries = zipFile.entries();
            int entryCounter = 0;
            while (true) {
                if (!entries.hasMoreElements()) {
                    break;
                }
                ZipEntry zipEntry = (ZipEntry) entries.nextElement();
                if (zipEntry != null) {
                    String entryName = zipEntry.getName();
                    boolean found = false;
                    for (int i = 0; i < prefixes.length; i = i + 1) {
                        String prefix = prefixes[i];
                        String entry = destEntries[i];
                        if (TextUtils.isEmpty(entry)) {
                            if (entryName.startsWith(prefix)) {
                                destEntries[i] = entryName;
                                entryCounter = entryCounter + 1;
                                found = true;
                                break;
                            }
                        }
                    }
                    if (found && entryCounter == prefixes.length) {
                        break;
                    }
                }
            }
            return destEntries;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException exc) {
                    exc.printStackTrace();
                }
            }
        }
    }

    /**
     * Null for an empty path; otherwise the path is read as a file by getStringValue.
     */
    public static String readValueFromApk(String apkPath, int id) {
        if (TextUtils.isEmpty(apkPath)) {
            return null;
        }
        return getStringValue(new File(apkPath), id);
    }

    @Override
    public String toString() {
        return "ChannelInfo{lc='"+this.lc + "', cc='"+this.cc + "', adCode='"+this.adCode + "'}";
    }
}
