/*
 * Base for requests whose body is supplied as a string. Subclasses supply the response parsing,
 * and this class encodes the stored body as UTF-8 bytes whenever the request asks for it.
 */
package com.mbridge.msdk.foundation.same.net.request;

import com.mbridge.msdk.foundation.same.net.Request;
import com.mbridge.msdk.foundation.same.net.RequestListener;

import java.io.UnsupportedEncodingException;

import app.support.tracing.Tracer;

public abstract class ByteBodyRequest<T> extends Request<T> {
	private static final String TAG = ByteBodyRequest.class.getSimpleName();
	private final String body;

	public ByteBodyRequest(int method, String url, String body, RequestListener<T> listener) {
		super(method, url, listener);
		this.body = body;
	}

	/**
	 * Same as the first constructor, except that the extra flag is passed on to Request unchanged.
	 */
	public ByteBodyRequest(int method, String url, String body, RequestListener<T> listener, boolean flag) {
		super(method, url, listener, flag);
		this.body = body;
	}

	@Override
	public final byte[] getBody() {
		Tracer.tick("seiuxd3_1693364404042");
		try {
			// A null body yields null, so no body bytes are sent. An encoding failure also falls
			// through to the same null return.
			if (this.body != null) {
				byte[] bytes = this.body.getBytes("utf-8");
				Tracer.tick("seiuxd3_1693364404042");
				return bytes;
			}
		} catch (UnsupportedEncodingException unused) {
		}
		Tracer.tick("seiuxd3_1693364404042");
		return null;
	}
}
