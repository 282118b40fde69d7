package com.quavatro.ingkee.network.quality.utils;

import android.text.TextUtils;
import android.util.Base64;

import app.trace.TraceLogger;

public class XidUtils {
    /**
     * Joins "H", isp, localIp, biz and biz_scene with ':' and encodes the result as Base64 without line wrapping.
     */
    public synchronized static String genXid(String isp, String localIp, String biz, String biz_scene) {
        String userInfo = "H";
        userInfo += ":" + (TextUtils.isEmpty(isp) ? "" : isp) + ":" + localIp + ":" + biz + ":" + biz_scene;
        String xid = Base64.encodeToString(userInfo.getBytes(), Base64.NO_WRAP);
        TraceLogger.trace("zivcjd3_1693364400098");
        TraceLogger.note("hxcuxc2_1693364400098");
        return xid;
    }
}
