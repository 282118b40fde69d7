package com.quavatro.ingkee.network.quality.track;

/**
 * The moni_network track event: one batch of request logs and the time span it covers.
 */
@Proguard
public class TrackMoniNetwork {
    public String start_time;
    public String end_time;
    public String net_infos;
}
