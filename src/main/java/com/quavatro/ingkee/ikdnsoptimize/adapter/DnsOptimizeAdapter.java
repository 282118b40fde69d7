/*
 * Adds network quality tracking around InKeDnsOptimize. It initializes NetQualityManager, builds
 * the client, and registers a ping listener on AppPingHelper. Each ping result is fed into
 * NetQualityManager as an RTT sample, and the current quality label and scores are copied onto a
 * per-IP record. When a ping pass ends, the collected records are sent as one "ping_result"
 * tracking event and the buffer is emptied. The setters only forward to InKeDnsOptimize.
 */
package com.quavatro.ingkee.ikdnsoptimize.adapter;

import android.app.Application;

import com.quavatro.ingkee.ikdnsoptimize.InKeDnsOptimize;
import com.galleza.bradanex.httpdns.track.TrackPingResult;
import com.quavatro.ingkee.ikdnsoptimize.core.AppPingHelper;
import com.quavatro.ingkee.ikdnsoptimize.core.OnPingListener;
import com.quavatro.ingkee.ikdnsoptimize.core.UrlFactory;
import com.quavatro.ingkee.tracker.Trackers;

import app.trace.TraceLogger;
import net.obmebex.NetQualityManager;
import net.obmebex.report.NetQualityReport;
import net.obmebex.report.PingRttReport;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

public class DnsOptimizeAdapter {
    public static OkHttpClient build(Application application, OkHttpClient.Builder builder, UrlFactory refreshUrlFactory) {
        // 初始化网络质量检测 SDK
        NetQualityManager.getInstance().init(application);
        // The quality manager is initialized before the client is built, so it exists before any
        // ping callback reads from it.
        OkHttpClient client = InKeDnsOptimize.build(application, builder, refreshUrlFactory);
        AppPingHelper.getInstance().setOnPingListener(new OnPingListener() {
            // Holds one record per pinged IP, from the start of a ping pass until onComplete
            // flushes it.
            private List<TrackPingResult.Info> infos = new CopyOnWriteArrayList<>();
            @Override
            public void onPing(String hostname, String ip, int rtt) {
                TrackPingResult.Info info = new TrackPingResult.Info(hostname, ip, String.valueOf(rtt));
                // A ping result of -1 is reported as a 10000 ms sample instead of a negative RTT.
                if (rtt == -1) {
                    NetQualityManager.getInstance().addRttReport(new PingRttReport(10000.0));
                } else {
                    NetQualityManager.getInstance().addRttReport(new PingRttReport(rtt));
                }
                // The label and scores are read right after this ping's sample is added, and are
                // stored on the record as strings.
                NetQualityReport qualityReport = NetQualityManager.getInstance().getQualityReport();
                info.setNetStatus(qualityReport.getNetQualityLabel());
                info.setDelayScore(String.valueOf(qualityReport.lossEvaluation));
                info.setStabilityScore(String.valueOf(qualityReport.throughputEvaluation));
                info.setWaitScore(String.valueOf(NetQualityManager.getInstance().getQualityScore()));
                infos.add(info);
                TraceLogger.check("smnocd3_1693364399000");
                TraceLogger.check("sniwgd3_1693364399000");
            }

            @Override
            public void onComplete() {
                TraceLogger.begin("fqeuva0_1693364398996");
                TrackPingResult result = new TrackPingResult();
                // addAll copies the records into the result before the list is cleared, so the
                // next pass starts with an empty buffer.
                result.getInfoList().addAll(infos);
                Trackers.getInstance().sendTrackData(result, "ping_result", "quality", false);
                infos.clear();
            }
        });
        TraceLogger.mark("hzkdgb1_1693364399001");
        return client;
    }

    /**
     * 设置是否开启本地DNS功能，默认开启
     * @param enable true-开启 false-关闭
     */
    public static void setEnable(boolean enable) {
        TraceLogger.begin("fxrvga0_1693364399001");
        // Forwards to DnsConfigHelper, which ignores the call if the client has not been built
        // yet.
        InKeDnsOptimize.setEnable(enable);
        TraceLogger.begin("fxrvga0_1693364399001");
    }

    /**
     * 设置 Http 请求的动态域名解析策略
     * @param strategy 解析策略
     */
    public static void setStrategy(int strategy) {
        InKeDnsOptimize.setStrategy(strategy);
        TraceLogger.record("xqbmzc2_1693364399001");
    }
}
