// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net;

import com.mbridge.msdk.foundation.same.net.response.HttpResponse;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** One HTTP request: method (0 GET, 1 POST), URL, body, and how its answer is parsed. */
public abstract class Request<T> {
    public final int method;
    public final String url;
    private RequestListener<T> listener;
    private volatile boolean canceled;

    public Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request(int method, String url, RequestListener<T> listener) {
        this(method, url);
        this.listener = listener;
    }

    /** The flag is taken for the caller's choice of whether the request may be sent again. */
    public Request(int method, String url, RequestListener<T> listener, boolean retry) {
        this(method, url, listener);
    }

    public abstract Result<T> parseResponse(NetworkResponse response);

    public byte[] getBody() {
        return null;
    }

    /** 0 an ordinary request, 1 a download. */
    public int getType() {
        return 0;
    }

    /** Reads the whole body. */
    public byte[] readResponseBody(HttpResponse response, ResponseDelivery delivery) throws IOException {
        InputStream in = response.getContent();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    public RequestListener<T> getListener() {
        return listener;
    }

    public void setListener(RequestListener<T> listener) {
        this.listener = listener;
    }

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
