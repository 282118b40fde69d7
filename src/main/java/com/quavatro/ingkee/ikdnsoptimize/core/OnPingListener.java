package com.quavatro.ingkee.ikdnsoptimize.core;

/**
 * Told of each ping that AppPingHelper makes, and once when a round of pings is over.
 */
public interface OnPingListener {
    void onPing(String hostname, String ip, int rtt);

    void onComplete();
}
