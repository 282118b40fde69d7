package com.quavatro.ingkee.network.quality.observer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.Protocol;

/**
 * Sees the events of one OkHttp call, as HttpEventListener forwards them. A Factory registered
 * with HttpEventListener makes one observer per call.
 */
public interface HttpEventObserver {

    default void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol,
                               IOException ioe) {
    }

    default void connectionAcquired(Call call, Connection connection) {
    }

    default void callFailed(Call call, IOException ioe) {
    }

    interface Factory {
        HttpEventObserver create(Call call);
    }
}
