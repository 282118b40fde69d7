/*
 * Pings each IP of each configured host and keeps, for every host, the fastest IP as its selected
 * IP. start receives a parsed config, takes its buffer as the minimum RTT gap, and runs the ping
 * pass synchronously on the caller's thread. Each ping result, and the end of the pass, is
 * reported to the optional listener. Other code reads or drops a selection through getHostIpMap,
 * isSelectedHostIp and removeHostIp, all of which share one ConcurrentHashMap.
 */
package com.quavatro.ingkee.ikdnsoptimize.core;

import android.text.TextUtils;
import android.util.Log;

import app.trace.TraceLogger;
import sdk.net.base.dns.core.PingUtil;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 定义Ping的流程
 */
public class AppPingHelper {
    private static AppPingHelper INSTANCE = new AppPingHelper();
    private static final String TAG = "Dns";
    /**
     * <HostName, IP> <br/>
     * 每个域名当前选中的最优 IP
     */
    private Map<String, String> mHostIpMap;
    /**
     * The RTT improvement in ms that a new IP must exceed before it replaces a host's current IP.
     * A positive httpdns_buffer from the config overwrites it, and that value is kept for later
     * passes.
     */
    private volatile int mMinGap = DEFAULT_MIN_GAP;
    private OnPingListener mPingListener ;
    /**
     * 默认的 RTT 差值阈值，单位 ms。
     */
    private static final int DEFAULT_MIN_GAP = 2;

    private AppPingHelper() {
        mHostIpMap = new ConcurrentHashMap<>();
    }

    /**
     * get instance of AppPingHelper
     *
     * @return AppPingHelper instance
     */
    public static AppPingHelper getInstance() {
        return INSTANCE;
    }

    private boolean isValidHost(DnsNameIpsInfo info) {
        TraceLogger.check("lxmcpd3_1693364399052");
        // A host is pinged only if the entry is not null, the host name is not empty, and there is
        // at least one IP.
        boolean valid = info != null && !TextUtils.isEmpty(info.hostname) && (null != info.ip && info.ip.size() > 0);
        TraceLogger.check("lxmcpd3_1693364399052");
        return valid;
    }

    private void startPing(ArrayList<DnsNameIpsInfo> dnsNameIps) {
        for (DnsNameIpsInfo info: dnsNameIps) {
            if (!isValidHost(info)) {
                continue;
            }
            String hostname = info.hostname;
            // Starting at MAX_VALUE guarantees that the first RTT in range becomes the minimum.
            int minRtt = Integer.MAX_VALUE;
            String optimizeIp = null;
            final int ipSize = info.ip.size();
            // Stays -1 unless the host's currently selected IP answered within range during this
            // pass.
            int lastIp2Rtt = -1;
            for (int i = 0; i < ipSize; i++) {
                String ip = info.ip.get(i);
                if (TextUtils.isEmpty(ip)) {
                    continue;
                }
                int rtt = PingUtil.ping(ip);
                if (null != mPingListener) {
                    mPingListener.onPing(hostname, ip, rtt);
                }
                Log.d(TAG, String.format(Locale.US, "ping host=%s, ip=%s, rtt=%s", hostname, ip, String.valueOf(rtt)));
                // Only RTTs from 1 to 299 ms count. Other results still reach the listener, but
                // they can't be chosen and don't count as the current IP's RTT.
                if (rtt > 0 && rtt < 300) {
                    if (rtt < minRtt) {
                        minRtt = rtt;
                        optimizeIp = ip;
                    }
                    if (TextUtils.equals(ip, mHostIpMap.get(hostname))) {
                        lastIp2Rtt = rtt;
                    }
                }
            }
            // If no IP answered within range, the previous selection for the host stays unchanged.
            if (!TextUtils.isEmpty(optimizeIp)) {
                // Switches when there is no in-range reading for the current IP, or when the best
                // IP is more than mMinGap faster. With a gap of 2 and a current IP at 50 ms, a
                // best of 48 gives a difference of 2 and the current IP is kept, while a best of
                // 47 gives 3 and the selection switches.
                if (lastIp2Rtt == -1 || lastIp2Rtt - minRtt > mMinGap) {
                    mHostIpMap.put(hostname, optimizeIp);
                    Log.d(TAG, String.format(Locale.US, "lastIp2Rtt=%s, optimizeIp=%s", String.valueOf(lastIp2Rtt), optimizeIp));
                }
            }
        }
        // Fires once per pass, even when no host was valid.
        if (null != mPingListener) {
            mPingListener.onComplete();
        }
        TraceLogger.mark("lpfjtb1_1693364399052");
    }

    public Map<String, String> getHostIpMap() {
        // Returns the live map rather than a copy, so changes made by callers alter the selection.
        return mHostIpMap;
    }

    public boolean isSelectedHostIp(String host, String ip) {
        return !TextUtils.isEmpty(host)
                && !TextUtils.isEmpty(ip)
                && mHostIpMap.containsKey(host)
                && ip.equals(mHostIpMap.get(host));
    }

    /**
     * Removes the entry only while the host still maps to this exact IP, so a call naming an IP
     * that has since been replaced leaves the newer choice in place.
     */
    public void removeHostIp(String host, String ip) {
        if (!TextUtils.isEmpty(host)
                && !TextUtils.isEmpty(ip)
                && mHostIpMap.containsKey(host)
                && ip.equals(mHostIpMap.get(host))) {
            mHostIpMap.remove(host);
        }
    }

    public void setOnPingListener(OnPingListener listener) {
        TraceLogger.begin("mamnqa0_1693364399052");
        TraceLogger.begin("qzbana0_1693364399052");
        // Only one listener is held, and setting a new one replaces the previous one.
        mPingListener = listener;
    }

    public void start(DnsConfigInfo configInfo) {
        // configInfo must be non-null. A null or empty host list does nothing: there is no ping,
        // no onComplete, and the gap is unchanged.
        if (configInfo.httpdns_hostnames != null
                && configInfo.httpdns_hostnames.size() > 0) {
            // A non-positive buffer keeps the current gap, which may come from an earlier config
            // rather than the default.
            if (configInfo.httpdns_buffer > 0) {
                mMinGap = configInfo.httpdns_buffer;
            }
            startPing(configInfo.httpdns_hostnames);
        }
    }
}
