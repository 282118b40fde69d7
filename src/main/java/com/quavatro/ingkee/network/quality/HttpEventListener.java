/*
 * Fans OkHttp call events out to observers registered at runtime. Observer factories live in a
 * static copy-on-write list. Each new call's listener asks every factory once, in its constructor,
 * and keeps the non-null observers for that call's lifetime, so a factory registered after a call
 * starts never sees that call. Connection failure, connection acquisition and call failure are
 * forwarded.
 */
package com.quavatro.ingkee.network.quality;

import com.quavatro.ingkee.network.quality.observer.HttpEventObserver;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Protocol;

/**
 * The event listener that the clients' builders install through FACTORY. Each call gets one
 * listener, which asks every registered observer factory for an observer and hands the call's
 * events on to them.
 */
public final class HttpEventListener extends EventListener {

    /**
     * The constructor reference gives each call its own listener and its own observer list.
     */
    public static final EventListener.Factory FACTORY = HttpEventListener::new;

    /**
     * Copy-on-write lets calls iterate the factories while others register or unregister.
     */
    private static final List<HttpEventObserver.Factory> sFactories = new CopyOnWriteArrayList<>();

    private static volatile DnsOptimizeFilter sDnsOptimizeFilter;

    /**
     * Tells whether the HTTP-DNS answer for a host may be used for the given IP.
     */
    public interface DnsOptimizeFilter {
        boolean accept(String host, String ip);
    }

    public static void registerObserverFactory(HttpEventObserver.Factory factory) {
        // Null is ignored, and a factory already present by equals is not added twice.
        if (factory != null && !sFactories.contains(factory)) {
            sFactories.add(factory);
        }
    }

    public static void unregisterObserverFactory(HttpEventObserver.Factory factory) {
        sFactories.remove(factory);
    }

    public static void setDnsOptimizeFilter(DnsOptimizeFilter filter) {
        sDnsOptimizeFilter = filter;
    }

    private final List<HttpEventObserver> mObservers = new ArrayList<>();

    /**
     * The observer set is fixed here; a factory that returns null opts out of this call.
     */
    private HttpEventListener(Call call) {
        for (HttpEventObserver.Factory factory : sFactories) {
            HttpEventObserver observer = factory.create(call);
            if (observer != null) {
                mObservers.add(observer);
            }
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
                              IOException ioe) {
        for (HttpEventObserver observer : mObservers) {
            observer.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        for (HttpEventObserver observer : mObservers) {
            observer.connectionAcquired(call, connection);
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        for (HttpEventObserver observer : mObservers) {
            observer.callFailed(call, ioe);
        }
    }
}
