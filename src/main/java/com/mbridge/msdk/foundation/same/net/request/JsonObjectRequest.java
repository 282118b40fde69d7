/*
 * Sends a request with an optional string body and parses the response as a JSON object. Status
 * 204 gives an empty object whatever the body contains. Other responses must decode with the
 * header charset and parse as an object. Any failure is logged and reported as error 8.
 */
package com.mbridge.msdk.foundation.same.net.request;

import com.mbridge.msdk.foundation.same.net.RequestListener;
import com.mbridge.msdk.foundation.same.net.Result;
import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.response.NetworkResponse;
import com.mbridge.msdk.foundation.same.net.utils.HeaderUtils;
import com.mbridge.msdk.foundation.tools.Logger;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.support.tracing.Tracer;

public class JsonObjectRequest extends ByteBodyRequest<JSONObject> {
	private static final String TAG = JsonObjectRequest.class.getSimpleName();

	public JsonObjectRequest(int method, String url, String body, RequestListener<JSONObject> listener) {
		super(method, url, body, listener);
	}

	/**
	 * Passes the extra flag through ByteBodyRequest to Request.
	 */
	public JsonObjectRequest(int method, String url, String body, RequestListener<JSONObject> listener, boolean flag) {
		super(method, url, body, listener, flag);
	}

	@Override
	public final Result<JSONObject> parseResponse(NetworkResponse response) {
		try {
			// Decoding happens before the 204 check, so an unsupported charset gives error 8 even
			// for a 204 response.
			String str = new String(response.data, HeaderUtils.getCharset(response.headers));
			// 204 No Content yields an empty object
			if (response.statusCode == 204) {
				Result<JSONObject> empty = Result.success(new JSONObject(), response);
				Tracer.note("kbqpzb1_1693364405162");
				Tracer.touch("hrhdrc2_1693364405162");
				return empty;
			}
			// A body such as "[1]", or an empty body with a status other than 204, raises
			// JSONException and falls into error 8.
			Result<JSONObject> result = Result.success(new JSONObject(str), response);
			Tracer.note("kbqpzb1_1693364405162");
			Tracer.touch("hrhdrc2_1693364405162");
			return result;
		} catch (UnsupportedEncodingException e) {
			Logger.error(TAG, e.getMessage());
			Result<JSONObject> failure = Result.error(new RequestError(8, response));
			Tracer.note("kbqpzb1_1693364405162");
			Tracer.touch("hrhdrc2_1693364405162");
			return failure;
		} catch (JSONException e2) {
			Logger.error(TAG, e2.getMessage());
			Result<JSONObject> failure = Result.error(new RequestError(8, response));
			Tracer.note("kbqpzb1_1693364405162");
			Tracer.touch("hrhdrc2_1693364405162");
			return failure;
		}
	}
}
