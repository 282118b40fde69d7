package com.quavatro.ingkee.ikdnsoptimize.core;

/**
 * Gives the address that DnsConfigHelper fetches the HTTP-DNS config from, each time it refreshes.
 */
public interface UrlFactory {
    String get();
}
