/*
 * Supplies host resolution for OkHttp. When DNS optimization is enabled both from the server and
 * locally, a host with an IP recorded in AppPingHelper's host-IP map resolves to that single
 * address; any other host goes through the system resolver. When optimization is disabled, the map
 * returned by AppPingHelper is cleared and all lookups use the system resolver.
 */
package com.quavatro.ingkee.ikdnsoptimize.core;

import android.text.TextUtils;

import app.trace.TraceLogger;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

public class InKeDns implements Dns {

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        TraceLogger.markThird("pxmvic2_1693364399079");
        Map<String, String> hostIpMap = AppPingHelper.getInstance().getHostIpMap();
        DnsConfigHelper helper = DnsConfigHelper.getInstance();
        if (helper.enableFromServer() && helper.isEnableDNS()) {
            /**
             * 开启DNS优化时，优先使用已为该host选定的ip
             */
            String ip = hostIpMap.get(host);
            if (!TextUtils.isEmpty(ip)) {
                // An IP literal is parsed by getByName without a network lookup, and returning one
                // address means OkHttp has no other route to try for this host.
                return Collections.singletonList(InetAddress.getByName(ip));
            } else {
                return Dns.SYSTEM.lookup(host);
            }
        } else {
            /**
             * 未开启则清空host-ip列表，并走系统DNS
             */
            hostIpMap.clear();
            return Dns.SYSTEM.lookup(host);
        }
    }
}
