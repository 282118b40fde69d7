/*
 * Holds a process-wide singleton that switches between two DNS strategies. Under the adaption
 * strategy it hands HttpEventListener a factory whose observers record each call's remote IP. If a
 * call later times out on the IP that AppPingHelper has selected for that host, the observer drops
 * that selection and marks pooled connections to the IP so they take no new exchanges. Strategy
 * changes must go through apply, which tears down the old strategy before adopting the new one.
 * The volatile mStrategy is re-read inside every observer callback.
 */
package com.quavatro.ingkee.ikdnsoptimize.core;

import android.util.Log;

import com.quavatro.ingkee.network.quality.HttpEventListener;
import com.quavatro.ingkee.network.quality.observer.HttpEventObserver;

import app.trace.TraceLogger;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.SocketTimeoutException;
import java.util.Deque;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.internal.connection.RealConnection;

public class DnsStrategyHelper {

    private static final String TAG = "DnsStrategyHelper";
    //    策略1：正常访问，无任何操作
    public static final int STRATEGY_NORMAL = 1;
    //    策略2：超时失败时剔除所选IP，并将该IP上的已有连接标记为不再创建新流
    public static final int STRATEGY_ADAPTION = 2;

    private static final DnsStrategyHelper sInstance = new DnsStrategyHelper();

    /**
     * Starts at 0, which matches neither strategy, so the first apply with a valid value always
     * passes the equality check below. It is volatile because observer callbacks read it on
     * network threads.
     */
    private volatile int mStrategy;

    /**
     * Kept so abolish can unregister the exact instance adopt registered; it is null whenever the
     * adaption strategy is not active.
     */
    private HttpEventObserver.Factory mHttpEventObserverFactory;

    private DnsStrategyHelper() {
    }

    public static DnsStrategyHelper getInstance() {
        return sInstance;
    }

    /**
     * 执行配置的策略
     *
     * @param strategy
     */
    public void apply(int strategy) {
        TraceLogger.markThird("kwtdqc2_1693364399078");
        // An invalid value is logged and ignored, and the current strategy stays in place.
        if (!isValidStrategy(strategy)) {
            Log.e(TAG, "no such strategy, your strategy: " + strategy);
            TraceLogger.markThird("kwtdqc2_1693364399078");
            return;
        }
        // Re-applying the active strategy does nothing, so calling apply(2) twice does not
        // register a second factory.
        if (mStrategy == strategy) {
            TraceLogger.markThird("kwtdqc2_1693364399078");
            return;
        }

        // Teardown is keyed on the old value and must run before mStrategy is overwritten. For
        // example, going from 2 to 1 unregisters the factory, and adopt(1) then registers nothing.
        abolish(mStrategy);

        mStrategy = strategy;

        adopt(mStrategy);
        TraceLogger.markThird("kwtdqc2_1693364399078");
    }

    /**
     * 采用某种策略
     *
     * @param strategy
     */
    private void adopt(int strategy) {
        // Only the adaption strategy installs observers; the normal strategy leaves requests
        // untouched.
        if (strategy == STRATEGY_ADAPTION) {
            mHttpEventObserverFactory = new HttpEventObserver.Factory() {
                @Override
                public HttpEventObserver create(Call call) {
                    HttpEventObserver observer = new HttpEventObserver() {
                        // The last remote IP seen for this observer's call, written by
                        // connectFailed or connectionAcquired and read by callFailed. It stays
                        // null until one of those runs.
                        private String mIpAddress;

                        @Override
                        public void callFailed(Call call, IOException ioe) {
                            // When DNS optimization is switched off, failures leave the host-IP
                            // selection alone.
                            if (!DnsConfigHelper.getInstance().isEnableDNS()) {
                                return;
                            }
                            // The strategy is checked again here because an observer created
                            // earlier can still receive events after apply has switched away from
                            // adaption.
                            if (mStrategy == STRATEGY_ADAPTION) {
                                // Only timeouts evict the IP; other I/O errors keep the current
                                // selection.
                                if (ioe instanceof SocketTimeoutException) {
                                    String host = getHost(call);
                                    //如果失败的host&IP是当前选中的，就删除掉，并标记该IP上的连接，之后会新建连接
                                    if (AppPingHelper.getInstance().isSelectedHostIp(host, mIpAddress)) {
                                        AppPingHelper.getInstance().removeHostIp(host, mIpAddress);
                                        markNoNewStreams(mIpAddress);
                                    }
                                }
                            }
                        }

                        @Override
                        public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
                            TraceLogger.markFirst("dozzva0_1693364399077");
                            if (!DnsConfigHelper.getInstance().isEnableDNS()) {
                                return;
                            }
                            if (mStrategy == STRATEGY_ADAPTION) {
                                // Remembers the address that refused or failed the connection so
                                // that a later timeout in callFailed can evict it.
                                mIpAddress = getAddress(inetSocketAddress);
                            }
                        }

                        @Override
                        public void connectionAcquired(Call call, Connection connection) {
                            // On a successful acquisition the IP comes from the connection's
                            // route, replacing any address stored by an earlier connect failure.
                            if (DnsConfigHelper.getInstance().isEnableDNS() && mStrategy == STRATEGY_ADAPTION) {
                                mIpAddress = getAddress(connection);
                                TraceLogger.markFirst("yyqrqa0_1693364399077");
                                return;
                            }
                            TraceLogger.markFirst("yyqrqa0_1693364399077");
                        }

                        /**
                         * 将连接池中该IP上已存在的连接标记一下，以后就不用这个IP的连接了，所以以后就会有新建连接
                         *
                         * @param ipAddress
                         */
                        private void markNoNewStreams(String ipAddress) {

                            // Without a client there is no pool to walk, so nothing is marked; the
                            // host-IP entry has already been removed by the caller.
                            OkHttpClient httpClient = DnsConfigHelper.getInstance().getOkHttpClient();
                            if (httpClient == null) {
                                TraceLogger.markSecond("irchub1_1693364399077");
                                TraceLogger.markFourth("rnrwqd3_1693364399077");
                                return;
                            }

                            //从httpClient中获取connectionPool
                            ConnectionPool pool = httpClient.connectionPool();
                            if (pool == null) {
                                TraceLogger.markSecond("irchub1_1693364399077");
                                TraceLogger.markFourth("rnrwqd3_1693364399077");
                                return;
                            }
                            // The pool's private "connections" field is read by reflection and
                            // assumed to be a Deque of RealConnection. If the field is absent or
                            // the cast or access fails, the catch evicts every pooled connection,
                            // which also forces fresh connections.
                            try {
                                //反射获取连接池中connections这个变量
                                Field field = pool.getClass().getDeclaredField("connections");
                                field.setAccessible(true);
                                Deque<RealConnection> realConnections = (Deque<RealConnection>) field.get(pool);

                                // A connection is flagged with setNoNewExchanges(true) when its
                                // route address equals the evicted IP, so it takes no new
                                // exchanges and later requests need another connection.
                                for (RealConnection realConnection : realConnections) {
                                    if (realConnection == null) {
                                        continue;
                                    }
                                    // This resolves to the Connection overload, because
                                    // RealConnection implements Connection.
                                    String address = getAddress(realConnection);
                                    if (address != null && address.equals(ipAddress)) {
                                        realConnection.setNoNewExchanges(true);
                                    }
                                }
                            } catch (Throwable e) {
                                pool.evictAll();
                                e.printStackTrace();
                            }
                            TraceLogger.markSecond("irchub1_1693364399077");
                            TraceLogger.markFourth("rnrwqd3_1693364399077");
                        }

                        private String getHost(Call call) {
                            // Returns null if the call, its request or its URL is missing, so the
                            // isSelectedHostIp check receives a null host.
                            return call != null && call.request() != null && call.request().url() != null ? call.request().url().host() : null;
                        }

                        private String getAddress(InetSocketAddress inetSocketAddress) {
                            // Returns the textual IP of the resolved address. It returns null for
                            // a null or unresolved socket address.
                            return inetSocketAddress != null && inetSocketAddress.getAddress() != null ? inetSocketAddress.getAddress().getHostAddress() : null;
                        }

                        private String getAddress(Connection connection) {
                            // A null route yields null, and that null IP never equals a real
                            // address in markNoNewStreams.
                            return connection.route() != null ? getAddress(connection.route().socketAddress()) : null;
                        }

                    };
                    TraceLogger.markFirst("enxywa0_1693364399077");
                    return observer;
                }
            };
            // abolish later unregisters this same instance, which is why it is stored in the
            // field.
            HttpEventListener.registerObserverFactory(mHttpEventObserverFactory);
        }
        TraceLogger.markThird("dvytnc2_1693364399078");
        TraceLogger.markSecond("epoqtb1_1693364399078");
    }

    /**
     * 废除旧的策略
     *
     * @param strategy
     */
    private void abolish(int strategy) {
        if (strategy == STRATEGY_ADAPTION) {
            // The field is cleared so a later adopt starts from a fresh factory.
            HttpEventListener.unregisterObserverFactory(mHttpEventObserverFactory);
            mHttpEventObserverFactory = null;
        }
    }

    private boolean isValidStrategy(int strategy) {
        TraceLogger.markSecond("twdzob1_1693364399078");
        // Only 1 and 2 are accepted.
        boolean b = strategy == STRATEGY_NORMAL || strategy == STRATEGY_ADAPTION;
        TraceLogger.markSecond("twdzob1_1693364399078");
        return b;
    }
}
