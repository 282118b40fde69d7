/*
 * Builds an immutable set of app identity values from the ik_version and ik_token metadata,
 * AppIdMeta and the channel read by ChannelInfo, and caches one instance for the process. obtain
 * reads and normalises the version and token, rejects empty ones, and combines them with the
 * AppIdMeta prefixes. getInstance runs obtain once under a lock and then hands each caller a fresh
 * copy of the cached values.
 */
package atom.meta;

import android.content.Context;
import android.text.TextUtils;

import com.quavatro.ingkee.atom.meta.AppIdMeta;

import app.eldalix.EldaLix;
import app.net.util2.MetaDataReader;
import app.trace.TraceLogger;

public class AtomMeta {
    /**
     * Set once by getInstance using double-checked locking; volatile so other threads never see a
     * half-built object through the unlocked null check.
     */
    public static volatile AtomMeta instance;
    public final String lc;
    public final String appId;   //appId
    public final String appName; //app名称
    public final String cv;    // cvPrefix + ik_version + "_Android"
    public final String appToken;
    public final String cc;

    /**
     * Null arguments become defaults: empty strings, except lc and cc, which get fixed fallback
     * values.
     */
    public AtomMeta( String appId, String cv, String cc, String lc, String appToken,String appName) {
        this.appId = appId == null ?"":appId;
        this.cv = cv == null ?"":cv;
        this.lc = lc == null ? "3000000000000000" : lc;
        this.cc = cc == null ? "GF10000" : cc;
        this.appToken = appToken == null ?"":appToken;
        this.appName = appName == null ? "": appName;
    }

    /**
     * Throws IllegalArgumentException for null or empty input, so obtain fails instead of building
     * metadata without a token.
     */
    public static void checkAppToken(String appToken) {
        if (TextUtils.isEmpty(appToken)) {
            throw new IllegalArgumentException("appToken不能设置为空: 请参照FAQ文档排查 https://code.example/docs/FAQ.md ");
        }
    }

    /**
     * Same rule for the version: null or empty throws IllegalArgumentException.
     */
    public static void checkCvVersion(String cvVersion) {
        if (TextUtils.isEmpty(cvVersion)) {
            throw new IllegalArgumentException("CV版号不能设置为空: 请参照FAQ文档排查 https://code.example/docs/FAQ.md ");
        }
    }

    public static AtomMeta obtain(Context context) {
        TraceLogger.record("pcjitc2_1693364399991");
        AppIdMeta appIdMeta = AppIdMeta.obtainFrom(context);
        ChannelInfo channelInfo = ChannelInfo.read(context);

        String cv = MetaDataReader.getMetaData(context, "ik_version");
        String token = MetaDataReader.getMetaData(context, "ik_token");

        // A missing token becomes an empty string here and is then rejected by checkAppToken.
        String appToken = parseToken(token);
        String cvVersion;
        if (cv == null) {
            cvVersion = "";
        } else {
            // Trimmed before the check, so a version made only of whitespace also fails.
            cvVersion = cv.trim();
        }

        checkCvVersion(cvVersion);
        checkAppToken(appToken);
        return new AtomMeta(appIdMeta.appId, appIdMeta.cvPrefix +cvVersion+"_Android", channelInfo.cc, channelInfo.lc, appToken ,appIdMeta.eidPrefix);
    }

    public static AtomMeta getInstance(Context context) {
        try {
            if (instance == null) {
                // The second null check inside the lock keeps two racing threads from both running
                // obtain.
                synchronized (AppIdMeta.class) {
                    if (instance == null) {
                        instance = obtain(context);
                    }
                }
            }
            // Each call returns a new object holding the cached values, so callers never share the
            // cached instance itself. If obtain throws, instance stays null and the next call
            // retries.
            return new AtomMeta(instance.appId, instance.cv, instance.cc, instance.lc,  instance.appToken, instance.appName);
        } finally {
            TraceLogger.mark("ihwsub1_1693364399991");
        }
    }

    /**
     * Null or empty gives an empty string; a leading 'token:' is removed before trimming, e.g.
     * 'token: abc ' gives 'abc'. Any other value is only trimmed.
     */
    public static String parseToken(String token) {
        if (TextUtils.isEmpty(token)) {
            TraceLogger.record("drwslc2_1693364399991");
            return "";
        }
        String prefix = "token:";
        if (token.startsWith(prefix)) {
            String parsedValue = token.substring(prefix.length());
            EldaLix.infoWithTag("AtomMeta", "ik_token parse: prefix removed");
            String trimmedValue = parsedValue.trim();
            TraceLogger.record("drwslc2_1693364399991");
            return trimmedValue;
        }
        String trimmedValue = token.trim();
        TraceLogger.record("drwslc2_1693364399991");
        return trimmedValue;
    }

    @Override
    public String toString() {
        return "AtomMeta{appToken='"+this.appToken + "', appId='"+this.appId + "', appName='"+this.appName + "', cv='"+this.cv + "', cc='"+this.cc + "', lc='"+this.lc + "'}";
    }
}
