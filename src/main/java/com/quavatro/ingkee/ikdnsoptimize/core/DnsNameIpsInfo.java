package com.quavatro.ingkee.ikdnsoptimize.core;

import java.util.List;

/**
 * One host of the HTTP-DNS config and the IPs that may serve it.
 */
public class DnsNameIpsInfo {
    public String hostname;
    public List<String> ip;
}
