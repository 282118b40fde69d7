/*
 * Sends a request with an optional string body and parses the response as a JSON array. The bytes
 * are decoded with the charset named in the headers. A bad charset or malformed JSON is logged and
 * reported as error 8, not thrown.
 */
package com.mbridge.msdk.foundation.same.net.request;

import com.mbridge.msdk.foundation.same.net.RequestListener;
import com.mbridge.msdk.foundation.same.net.Result;
import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;
import com.mbridge.msdk.foundation.same.net.utils.HeaderUtils;
import com.mbridge.msdk.foundation.tools.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

import app.support.tracing.Tracer;

public class JsonArrayRequest extends ByteBodyRequest<JSONArray> {
	private static final String TAG = JsonArrayRequest.class.getSimpleName();

	public JsonArrayRequest(int method, String url, String body, RequestListener<JSONArray> listener) {
		super(method, url, body, listener);
	}

	@Override
	public final Result<JSONArray> parseResponse(NetworkResponse response) {
		Tracer.mark("mxrlra0_1693364404679");
		try {
			// A body that is empty or is a JSON object rather than an array, such as "{}", raises
			// JSONException, which becomes error 8.
			return Result.success(new JSONArray(new String(response.data, HeaderUtils.getCharset(response.headers))), response);
		} catch (UnsupportedEncodingException e) {
			Logger.error(TAG, e.getMessage());
			return Result.error(new RequestError(8, response));
		} catch (JSONException e2) {
			Logger.error(TAG, e2.getMessage());
			return Result.error(new RequestError(8, response));
		}
	}
}
