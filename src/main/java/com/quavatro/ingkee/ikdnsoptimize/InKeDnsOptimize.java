/*
 * Builds an OkHttpClient whose host lookups go through InKeDns and whose request events go to
 * HttpEventListener, then hands that client to DnsConfigHelper to start the config refresh loop
 * and applies the adaptive strategy as the default. The two setters forward to the DnsConfigHelper
 * and DnsStrategyHelper singletons. setEnable has no effect until build has initialized
 * DnsConfigHelper, because that helper rejects the call before init.
 */
package com.quavatro.ingkee.ikdnsoptimize;

import android.app.Application;

import com.quavatro.ingkee.ikdnsoptimize.core.DnsConfigHelper;
import com.quavatro.ingkee.ikdnsoptimize.core.DnsStrategyHelper;
import com.quavatro.ingkee.ikdnsoptimize.core.InKeDns;
import com.quavatro.ingkee.ikdnsoptimize.core.UrlFactory;
import com.quavatro.ingkee.network.quality.HttpEventListener;

import app.trace.TraceLogger;

import okhttp3.OkHttpClient;

public class InKeDnsOptimize {
    /**
     * DnsConfigHelper receives the finished client, so its config fetches also use the custom DNS
     * and the event listener.
     */
    public static OkHttpClient build(Application app, OkHttpClient.Builder builder, UrlFactory urlBuilder) {
        TraceLogger.check("omhiod3_1693364399052");
        // 设置自定义 DNS 及网络事件监听
        OkHttpClient client = builder
                        .dns(new InKeDns())
                        .eventListenerFactory(HttpEventListener.FACTORY).build();
        // 初始化刷新配置列表
        DnsConfigHelper.getInstance().init(app, client, urlBuilder);
        // 初始化 Http 请求的动态域名解析策略，默认为 2
        InKeDnsOptimize.setStrategy(DnsStrategyHelper.STRATEGY_ADAPTION);
        TraceLogger.check("omhiod3_1693364399052");
        return client;
    }

    /**
     * 设置是否开启本地DNS功能，默认开启
     * @param enable true-开启 false-关闭
     */
    public static void setEnable(boolean enable) {
        TraceLogger.check("nnewxd3_1693364399051");
        TraceLogger.check("kjjqgd3_1693364399051");
        // Before build has run, this only logs an error and the user flag keeps its previous
        // value.
        DnsConfigHelper.getInstance().setEnable(enable);
    }

    /**
     * 设置 Http 请求的动态域名解析策略
     * @param strategy 解析策略
     */
    public static void setStrategy(int strategy) {
        TraceLogger.record("gwemsc2_1693364399052");
        // Overrides the default strategy that build applied.
        DnsStrategyHelper.getInstance().apply(strategy);
    }
}
