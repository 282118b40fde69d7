// Stand-in for an internal of the Mintegral (MBridge) ads SDK that the in-tree fragments under com/mbridge call; no
// registry serves that SDK. Only the members that these fragments call.
package com.mbridge.msdk.foundation.same.net.response;

import com.mbridge.msdk.foundation.same.net.header.Header;

import java.io.InputStream;
import java.util.List;

/** An answer being read: status, headers, and the body as a stream. */
public class HttpResponse {
    private final int statusCode;
    private final List<Header> headers;
    private final InputStream content;

    public HttpResponse(int statusCode, List<Header> headers, InputStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.content = content;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public InputStream getContent() {
        return content;
    }
}
