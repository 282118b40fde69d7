// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net;

import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.header.Header;
import com.mbridge.msdk.foundation.same.net.response.HttpResponse;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Sends requests on its own threads and tells their listeners on the main thread. */
public class RequestQueue implements ResponseDelivery {
    private final ExecutorService executor;
    private final Handler main = new Handler(Looper.getMainLooper());

    public RequestQueue(int threads) {
        this.executor = Executors.newFixedThreadPool(threads);
    }

    public <T> void add(final Request<T> request) {
        final RequestListener<T> listener = request.getListener();
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onPreExecute();
                }
            });
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Result<T> result;
                try {
                    result = request.parseResponse(send(request));
                } catch (Exception e) {
                    result = Result.error(new RequestError(-1, null));
                }
                deliver(request, result);
            }
        });
    }

    private NetworkResponse send(Request<?> request) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(request.url).openConnection();
        byte[] body = request.getBody();
        if (request.method == 1) {
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            if (body != null) {
                out.write(body);
            }
            out.close();
        }
        int status = conn.getResponseCode();
        List<Header> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : conn.getHeaderFields().entrySet()) {
            if (e.getKey() != null) {
                for (String v : e.getValue()) {
                    headers.add(new Header(e.getKey(), v));
                }
            }
        }
        InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        byte[] data = request.readResponseBody(new HttpResponse(status, headers, in), this);
        conn.disconnect();
        return new NetworkResponse(status, data == null ? new byte[0] : data, headers);
    }

    private <T> void deliver(Request<T> request, final Result<T> result) {
        final RequestListener<T> listener = request.getListener();
        if (listener == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccess()) {
                    listener.onSuccess(result);
                } else {
                    listener.onError(result.error);
                }
                listener.onFinish();
            }
        });
    }

    @Override
    public void postProgress(Request<?> request, final long total, final long done) {
        final RequestListener<?> listener = request.getListener();
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgressChange(total, done);
                }
            });
        }
    }

    @Override
    public void postCancel(Request<?> request) {
        final RequestListener<?> listener = request.getListener();
        if (listener != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
        }
    }

    private void post(Runnable r) {
        main.post(r);
    }
}
