/*
 * Runs a periodic fetch of the DNS config JSON while the app is in the foreground and the user
 * switch is on. init stores the client and URL factory, creates the shared Handler, and hooks
 * AppStatusHelper so that entering the foreground starts a fetch and going to the background
 * cancels the pending one. Every response, and every failure, schedules the next MSG_REFRESH after
 * refreshTime seconds. The Handler re-checks the user switch and the foreground state before it
 * fetches again. A parsed config can change the interval and the server switch, and when the
 * server switch is on it runs a ping pass through AppPingHelper.
 */
package com.quavatro.ingkee.ikdnsoptimize.core;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import app.trace.TraceLogger;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 保证刷新HttpDNS配置的定时器调用频率。
 */
public class DnsConfigHelper {
    private static DnsConfigHelper INSTANCE = new DnsConfigHelper();
    /**
     * Measured in seconds and multiplied by 1000 when scheduling, so 30 gives a delay of 30000 ms.
     */
    private static final int DEFAULT_REFRESH_TIME = 30;//单位s
    private OkHttpClient okHttpClient;
    /**
     * Static and created once by init; a non-null value is part of the initialization check.
     */
    private static Handler sRefreshHandler;
    private volatile int refreshTime = DEFAULT_REFRESH_TIME;
    private UrlFactory urlFactory;
    private static final String TAG = "DnsConfigHelper";
    private static final int MSG_REFRESH = 1;
    /**
     * The user switch, checked by the Handler before each scheduled fetch.
     */
    private volatile boolean enableByUser = true;
    /**
     * Updated from each parsed config. When it is false, the refresh loop keeps running and only
     * the ping pass is skipped.
     */
    private volatile boolean enableByServer = true;

    /**
     * Get the instance of DnsConfigHelper
     * @return DnsConfigHelper instance
     */
    public static DnsConfigHelper getInstance() {
        return INSTANCE;
    }

    private DnsConfigHelper() {

    }

    public OkHttpClient getOkHttpClient() {
        TraceLogger.check("xjslud3_1693364399063");
        return okHttpClient;
    }

    private Handler getRefreshHandler() {
        // new Handler(Callback) binds to the current thread's Looper, so init must run on a thread
        // that has one, such as the main thread.
        return new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                TraceLogger.record("jieqgc2_1693364399061");
                TraceLogger.check("xblmpd3_1693364399061");
                DnsConfigHelper helper = DnsConfigHelper.getInstance();
                // A fetch is skipped when the user has disabled DNS or the app is in the
                // background. Nothing is rescheduled in that case, so the loop stays stopped until
                // a foreground change or setEnable restarts it.
                final boolean enableDnsOptimize = helper.isEnableDNS();
                if (enableDnsOptimize && AppStatusHelper.isForeground()) {
                    helper.startRefreshConfig();
                }
                return true;
            }
        });
    }

    private void startRefreshConfig() {
        if (null == sRefreshHandler || null == okHttpClient || urlFactory == null) {
            Log.e(TAG, "You must init 'DnsConfigHelper', before calling this function.");
            return;
        }
        final String url = urlFactory.get();
        // An empty URL returns without scheduling, so the loop also stops here until it is
        // restarted.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // enqueue runs the request asynchronously, and OkHttp calls these callbacks on one of its
        // worker threads rather than on the Handler's thread.
        okHttpClient.newCall(new Request.Builder()
                .get()
                .url(url)
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        TraceLogger.record("nlvadc2_1693364399063");
                        // Removing first keeps at most one refresh pending, so overlapping fetches
                        // don't multiply the timer.
                        sRefreshHandler.removeMessages(MSG_REFRESH);
                        TraceLogger.record("nlvadc2_1693364399063");
                        sRefreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, refreshTime * 1000);
                        TraceLogger.begin("kqeuaa0_1693364399057");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        TraceLogger.check("unscpd3_1693364399057");
                        TraceLogger.record("ytqgkc2_1693364399057");
                        if (response.body() != null) {
                            // string() reads the whole body and closes it.
                            String result = response.body().string();
                            // A non-2xx status or an empty body keeps the previous interval and
                            // server switch and only reschedules.
                            if (response.isSuccessful() && !TextUtils.isEmpty(result)) {
                                DnsConfigInfo info = null;
                                try {
                                    // Malformed JSON is logged and leaves info null, so the
                                    // handling falls through to rescheduling.
                                    info = new Gson().fromJson(result, DnsConfigInfo.class);
                                } catch (JsonParseException e) {
                                    Log.e(TAG, "Failed to parse DNS config.", e);
                                }
                                if (null != info) {
                                    int newRefreshTime = info.httpdns_refresh_timeout;
                                    // A non-positive timeout keeps the current interval, so 0
                                    // leaves the default of 30 seconds in place.
                                    if (newRefreshTime > 0) {
                                        refreshTime = newRefreshTime;
                                        TraceLogger.begin("hmjuha0_1693364399063");
                                        TraceLogger.check("miekqd3_1693364399063");
                                    }
                                    enableByServer = info.httpdns_switch;
                                    if (enableByServer) {
                                        // The ping pass runs synchronously on this callback thread
                                        // before rescheduling, so the next delay is counted from
                                        // the end of the pings.
                                        AppPingHelper.getInstance().start(info);
                                    }
                                }
                            }
                        }
                        TraceLogger.record("nlvadc2_1693364399063");
                        sRefreshHandler.removeMessages(MSG_REFRESH);
                        TraceLogger.record("nlvadc2_1693364399063");
                        sRefreshHandler.sendEmptyMessageDelayed(MSG_REFRESH, refreshTime * 1000);
                    }
                });
    }

    /**
     * Only the pending message is removed. A request already in flight still schedules one more
     * message, and the Handler then drops it because of its foreground check.
     */
    private void stopRefreshConfig() {
        if (null == sRefreshHandler) {
            return;
        }
        sRefreshHandler.removeMessages(MSG_REFRESH);
    }

    /**
     * Init this helper.
     *
     * @param okHttpClient the custom OkHttpClient instance
     * @param urlFactory   who provide some refresh config information
     */
    public void init(Application app, OkHttpClient okHttpClient, UrlFactory urlFactory) {
        // The client and factory are replaced on every call, but the Handler and the lifecycle
        // hook are set up only once.
        this.okHttpClient = okHttpClient;
        this.urlFactory = urlFactory;
        if (sRefreshHandler != null) {
            Log.d(TAG, "You has been initialized 'DnsConfigHelper'.");
            return;
        }
        sRefreshHandler = getRefreshHandler();
        AppStatusHelper.attach(app, new AppStatusHelper.AppStatusChangedListener() {
            @Override
            public void onChanged(boolean onForeground) {
                if (onForeground) {
                    startRefreshConfig();
                } else {
                    stopRefreshConfig();
                }
                TraceLogger.record("ediprc2_1693364399057");
                TraceLogger.record("baithc2_1693364399057");
            }
        });
    }

    public boolean isEnableDNS() {
        // Reflects only the user switch; the server switch is read separately through
        // enableFromServer.
        return enableByUser;
    }

    public void setEnable(boolean enable) {
        // Calls made before init are rejected and leave the flag unchanged.
        if (null == sRefreshHandler || null == okHttpClient || urlFactory == null) {
            Log.e(TAG, "You has been not initialized 'DnsConfigHelper', so your setEnable operation is invalid!");
            return;
        }
        enableByUser = enable;
        if (enableByUser) {
            // Enabling fetches right away whether or not the app is in the foreground. The
            // Handler's foreground check governs the later rounds.
            startRefreshConfig();
        } else {
            stopRefreshConfig();
        }
    }

    public boolean enableFromServer() {
        return enableByServer;
    }
}
