/*
 * Reads the ik_appid meta-data, Base64-decodes it and splits the result into an event-id prefix
 * and a cv prefix, optionally replacing the event-id prefix with a string resource. The parsed
 * value is validated and cached in a volatile static field built under double-checked locking.
 * Each obtainFrom call returns a new copy of the cached value. Bad configuration surfaces as an
 * exception from the first obtainFrom call that parses it.
 */
package com.quavatro.ingkee.atom.meta;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import app.trace.TraceLogger;
import app.eldalix.EldaLix;
import app.net.util2.MetaDataReader;
import app.net.util2.ResourceStrings;

import java.io.Serializable;

public class AppIdMeta implements Serializable {

    private static final String META_KEY_IK_APP_ID = "ik_appid";
    //ik_appid使用如下格式, {eidPrefix}:{cvPrefix} (这些参数都不可以包含":"字符)
    // 这些参数将会通过base64编码后的值配置于meta-data中
    private static final int INDEX_APP_NAME = 0;
    /**
     * These are positions in the decoded text after splitting on ':'. Index 0 feeds eidPrefix,
     * which appName then copies.
     */
    private static final int INDEX_CV_PREFIX = 1;
    // 可以通过res/values/strings.xml中的 <string name="ik_eid_prefix">来定义 埋点的事件ID前缀.这里设置的优先级更高, 会覆盖从ik_appid解析出来的eidPrefix
    private static final String RES_KEY_IK_EID_PREFIX = "ik_eid_prefix";

    //从ik_appid中解析出来的
    public final String cvPrefix;

    //优先从res/values/strings.xml配置中读取ik_eid_prefix,按需覆盖ik_appid中解析出来的eid前缀
    //否则从ik_appid中解析出来的
    public final String eidPrefix;

    //业务方标识,存在于ik_appid
    public final String appName;

    public final String appId;

    private static volatile AppIdMeta sInstance = null;

    /**
     * Nulls become empty strings, so every field is non-null afterwards. appName is always the
     * same string as eidPrefix.
     */
    public AppIdMeta(String anEidPrefix, String aCvPrefix, String anAppId) {
        this.eidPrefix = anEidPrefix == null 
                           ? "" : anEidPrefix;

        this.cvPrefix = aCvPrefix == null   
                          ? "" : aCvPrefix;

        this.appId = anAppId == null       
                       ? "" : anAppId;

        this.appName = this.eidPrefix;
    }

    /**
     * Checks run in this order: empty appId, empty cvPrefix, then any non-ASCII character in
     * cvPrefix. Each failure throws IllegalArgumentException with the raw appId in the message. An
     * empty eidPrefix is accepted; its characters are checked only when it is present.
     */
    private static void checkAppIdMeta(AppIdMeta anAppIdMeta) {
        if (TextUtils.isEmpty(anAppIdMeta.appId)) {
            throw new IllegalArgumentException("ik_appid内容不能设置为空: " +
                    "请参照FAQ文档排查 https://docs.example/sdk/FAQ.md");

        } else if (TextUtils.isEmpty(anAppIdMeta.cvPrefix)) {
            throw new IllegalArgumentException(String.format(
                    "ik_appid内容错误: cv前缀反解内容为空"
                            + "(当前ik_appid为: %s), 请参照FAQ文档排查 "
                            + "https://docs.example/sdk/FAQ.md"
                    , anAppIdMeta.appId
            ));

        } else {
            // Scans from the last character backwards, and the first non-ASCII character found
            // throws.
            for (int i = anAppIdMeta.cvPrefix.length() - 1; i >= 0; i--) {
                int ascii = anAppIdMeta.cvPrefix.charAt(i);
                if (isNotAscii(ascii)) {
                    throw new IllegalArgumentException(String.format(
                            "ik_appid内容错误: 反解内容出的cv前缀"
                                    + "含有非Ascii字符"
                                    + "(当前ik_appid为: %s), "
                                    + "请参照FAQ文档排查 https://docs.example/sdk/FAQ.md"
                            , anAppIdMeta.appId
                    ));
                }
            }
        }


        // appName is set from eidPrefix in the constructor, so it is validated with the same ASCII
        // rule.
        if (!TextUtils.isEmpty(anAppIdMeta.appName)) {
            for (int i = anAppIdMeta.appName.length() - 1; i >= 0; i--) {
                int ascii = anAppIdMeta.appName.charAt(i);
                if (isNotAscii(ascii)) {
                    throw new IllegalArgumentException(String.format(
                            "ik_appid内容错误: 反解内容出的eidPrefix"
                                    + "含有非Ascii字符"
                                    + "(当前ik_appid为: %s), "
                                    + "请参照FAQ文档排查 https://docs.example/sdk/FAQ.md"
                                    + ""
                            , anAppIdMeta.appId
                    ));
                }
            }
        }

        if (!TextUtils.isEmpty(anAppIdMeta.eidPrefix)) {
            for (int i = anAppIdMeta.eidPrefix.length() - 1; i >= 0; i--) {
                int ascii = anAppIdMeta.eidPrefix.charAt(i);
                if (isNotAscii(ascii)) {
                    throw new IllegalArgumentException(String.format(
                            "ik_appid内容错误: 反解内容出的eidPrefix"
                                    + "含有非Ascii字符"
                                    + "(当前ik_appid为: %s), "
                                    + "请参照FAQ文档排查 https://docs.example/sdk/FAQ.md"
                                    + ""
                            , anAppIdMeta.appId
                    ));
                }
            }
        }

    }

    private static boolean isNotAscii(int ascii) {
        TraceLogger.markStart("gclhma0_1693364399990");

        // Masking off the low 7 bits leaves a nonzero result for any code above 127. For example,
        // 'a' (0x61) gives 0, while 'é' (0xE9) keeps bit 0x80 and returns true.
        boolean ret = (ascii & ~0x7f) != 0;

        TraceLogger.markStep("iuylqd3_1693364399990");
        return ret;

    }

    private static AppIdMeta obtainAppIdMeta(Context ctx) {
        String appId = MetaDataReader.getMetaData(ctx, META_KEY_IK_APP_ID);
        String cvPrefix = "";
        String eidPrefix = "";
        // A missing meta-data entry becomes an empty string. That decodes to empty content, leaves
        // both prefixes empty and later fails the empty-appId check.
        if (appId == null)
            appId = "";
        else
            appId = appId.trim();

        // Decodes with the URL-safe alphabet, and a malformed value makes Base64.decode throw
        // IllegalArgumentException. The bytes become text through the platform default charset.
        String appIdContent = new String(Base64.decode(appId, Base64.URL_SAFE));
        // 解析 eidPrefix:cvPrefix
        if (!TextUtils.isEmpty(appIdContent)) {
            String[] parts = appIdContent.split(":");
            // At least two ':'-separated parts are required. "abc:12" gives eidPrefix "abc" and
            // cvPrefix "12", and extra parts as in "abc:12:x" are ignored. Text without ':' leaves
            // both prefixes empty, so the cvPrefix check rejects it.
            if (parts.length >= 2) {
                eidPrefix = parts[INDEX_APP_NAME].trim();
                cvPrefix = parts[INDEX_CV_PREFIX].trim();
            }
        }

        String resEidPrefix = ResourceStrings.getStringResource(ctx, RES_KEY_IK_EID_PREFIX);
        // Any non-null resource value overrides the parsed prefix, even an empty string, and the
        // override is logged.
        if (resEidPrefix != null) {
            eidPrefix = resEidPrefix;
            EldaLix.infoWithTag("AtomManager", 
                String.format("正在使用自定义埋点前缀覆盖从appid中解析出的埋点前缀, eidPrefix=%s", resEidPrefix));
        }

        // Validation runs before the object is returned, so an invalid value is never cached. If
        // it throws, sInstance stays null and the next obtainFrom call parses again.
        AppIdMeta ret = new AppIdMeta(eidPrefix, cvPrefix, appId);
        checkAppIdMeta(ret);
        return ret;
    }

    public static AppIdMeta obtainFrom(Context ctx) {
        TraceLogger.markStart("iudrua0_1693364399990");


        TraceLogger.markStart("exjhea0_1693364399990");

        // ctx is read only by the call that first succeeds in filling the cache. Later calls reuse
        // the cached parse, whatever context they pass.
        if (sInstance == null) {
            synchronized (AppIdMeta.class) {
                if (sInstance == null) {
                    sInstance = obtainAppIdMeta(ctx);
                }
            }
        }

        // Hands out a new instance on each call, built from the cached one's three fields, with
        // appName re-derived from eidPrefix by the constructor.
        return new AppIdMeta(sInstance.eidPrefix, sInstance.cvPrefix, sInstance.appId);
    }

    @Override
    public String toString() {
        String ret = "AppIdMeta{" +
                "appName='" + this.appName + '\'' +
                ", eidPrefix='" + this.eidPrefix + '\'' +
                ", cvPrefix='" + this.cvPrefix + '\'' +
                ", appId='" + this.appId + '\'' +
                '}';

        TraceLogger.markCheck("wtsuic2_1693364399990");
        TraceLogger.markStart("hqulva0_1693364399990");

        return ret;

    }

}
