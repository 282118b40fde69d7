package com.quavatro.ingkee.ikdnsoptimize.core;

import java.util.ArrayList;

/**
 * The HTTP-DNS config as the server sends it: the refresh interval in seconds, the switch, the
 * hosts to ping and the gap in ms that a faster IP must win by.
 */
public class DnsConfigInfo {
    public int httpdns_refresh_timeout;
    public boolean httpdns_switch;
    public ArrayList<DnsNameIpsInfo> httpdns_hostnames;
    public int httpdns_buffer;
}
