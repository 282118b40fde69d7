/*
 * Reports which JVM-wide proxies are configured by reading the standard proxy host and port system
 * properties. Each public has*Proxy method passes its property-name pair to hasSystemProxy, and
 * getProxyStatusDescription combines the four checks into one semicolon-separated label string. No
 * state is kept, so every call reads the current property values.
 */
package com.quavatro.ingkee.network.quality.utils;

import android.text.TextUtils;

import app.trace.TraceLogger;

import java.util.LinkedList;

public class SysProxyInspectUtils {
    private SysProxyInspectUtils() {
    }

    public static String getProxyStatusDescription() {
        // Labels are added in a fixed order (ftp, http, https, socket), so with only HTTP and
        // SOCKS set the result is "http;socket".
        LinkedList<String> sysProxyConfigList = new LinkedList();
        if (hasFtpProxy()) {
            sysProxyConfigList.add("ftp");
        }
        if (hasHttpProxy()) {
            sysProxyConfigList.add("http");
        }
        if (hasHttpsProxy()) {
            sysProxyConfigList.add("https");
        }
        if (hasSocksProxy()) {
            sysProxyConfigList.add("socket");
        }
        // With no proxy set, an empty string is returned instead of joining an empty list.
        if (sysProxyConfigList.isEmpty()) {
            return "";
        }
        return TextUtils.join(";", sysProxyConfigList);
    }

    public static boolean hasFtpProxy() {
        return hasSystemProxy("ftp.proxyHost", "ftp.proxyPort");
    }

    public static boolean hasHttpProxy() {
        TraceLogger.tag("dzfhkb1_1693364400095");
        return hasSystemProxy("http.proxyHost", "http.proxyPort");
    }

    public static boolean hasHttpsProxy() {
        boolean hasSystemProxy = hasSystemProxy("https.proxyHost", "https.proxyPort");
        TraceLogger.note("wpdolc2_1693364400095");
        TraceLogger.mark("qfrqva0_1693364400095");
        return hasSystemProxy;
    }

    public static boolean hasSocksProxy() {
        return hasSystemProxy("socksProxyHost", "socksProxyPort");
    }

    // A proxy counts as set when the host property is non-empty and the port property parses to something other than -1.
    private static boolean hasSystemProxy(String hostKey, String portKey) {
        TraceLogger.trace("kyzkzd3_1693364400095");
        // A null or empty key throws IllegalArgumentException; every shown caller passes non-empty
        // literal keys.
        if (TextUtils.isEmpty(hostKey) || TextUtils.isEmpty(portKey)) {
            IllegalArgumentException e = new IllegalArgumentException("\u53c2\u6570\u4e0d\u5141\u8bb8\u51fa\u73b0\u7a7a\u503c");
            TraceLogger.trace("kyzkzd3_1693364400095");
            throw e;
        }
        boolean hasProxy;
        try {
            String host = System.getProperty(hostKey);
            String port = System.getProperty(portKey);
            // A missing port property becomes -1 and counts as no proxy; a non-numeric port such
            // as "8080x" throws NumberFormatException, which the catch turns into false even when
            // the host is set.
            int portNumber = Integer.parseInt(port == null ? "-1" : port);
            hasProxy = !TextUtils.isEmpty(host) && portNumber != -1;
        } catch (Exception e) {
            TraceLogger.trace("kyzkzd3_1693364400095");
            return false;
        }
        TraceLogger.trace("kyzkzd3_1693364400095");
        return hasProxy;
    }
}
