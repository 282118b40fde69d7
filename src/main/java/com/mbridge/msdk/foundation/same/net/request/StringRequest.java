/*
 * Sends a request with an optional string body and returns the response body as text. The text is
 * decoded with the charset taken from the response headers. Only an unsupported charset turns into
 * error 8, so any byte content otherwise succeeds. The request body is sent as UTF-8 bytes, or as
 * no body when it is null.
 */
package com.mbridge.msdk.foundation.same.net.request;

import com.mbridge.msdk.foundation.same.net.Request;
import com.mbridge.msdk.foundation.same.net.RequestListener;
import com.mbridge.msdk.foundation.same.net.Result;
import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;
import com.mbridge.msdk.foundation.same.net.utils.HeaderUtils;
import com.mbridge.msdk.foundation.tools.Logger;

import java.io.UnsupportedEncodingException;

import app.support.tracing.Tracer;

public class StringRequest extends Request<String> {
	private static final String TAG = StringRequest.class.getSimpleName();
	private String body;

	public StringRequest(int method, String url, String body, RequestListener<String> listener) {
		super(method, url, listener);
		this.body = body;
	}

	@Override
	public final Result<String> parseResponse(NetworkResponse response) {
		Tracer.tick("skklgd3_1693364404130");
		Result<String> result;
		try {
			// No content check is made, so an empty response yields a successful empty string.
			result = Result.success(new String(response.data, HeaderUtils.getCharset(response.headers)), response);
		} catch (UnsupportedEncodingException e) {
			Logger.error(TAG, e.getMessage());
			Result<String> failure = Result.error(new RequestError(8, response));
			Tracer.tick("skklgd3_1693364404130");
			return failure;
		}
		Tracer.tick("skklgd3_1693364404130");
		return result;
	}

	@Override
	public final byte[] getBody() {
		Tracer.tick("alrnld3_1693364404130");
		try {
			// A null body, or a failure to encode it, returns null, so the request carries no
			// body.
			if (this.body != null) {
				byte[] bytes = this.body.getBytes("utf-8");
				Tracer.tick("alrnld3_1693364404130");
				return bytes;
			}
		} catch (UnsupportedEncodingException unused) {
		}
		Tracer.tick("alrnld3_1693364404130");
		return null;
	}
}
