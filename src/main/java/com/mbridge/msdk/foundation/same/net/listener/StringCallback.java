/*
 * Turns a string-typed request listener into two simpler callbacks. A failed request is reduced to
 * a message by ErrorUtils and passed to onFailure. A successful result hands its string payload to
 * onContent.
 */
package com.mbridge.msdk.foundation.same.net.listener;

import com.mbridge.msdk.foundation.same.net.RequestListenerAdapter;
import com.mbridge.msdk.foundation.same.net.Result;
import com.mbridge.msdk.foundation.same.net.error.RequestError;
import com.mbridge.msdk.foundation.same.net.utils.ErrorUtils;

import app.support.tracing.Tracer;

public abstract class StringCallback extends RequestListenerAdapter<String> {
	private static final String TAG = "a";

	public abstract void onContent(String str);

	public abstract void onFailure(String str);

	@Override
	public void onError(RequestError error) {
		Tracer.mark("auqzea0_1693364404283");
		onFailure(ErrorUtils.getMessage(error));
	}

	@Override
	public void onSuccess(Result<String> response) {
		Tracer.tick("fionod3_1693364404283");
		Tracer.touch("bpeqkc2_1693364404283");
		// A null result is dropped, so neither onContent nor onFailure runs for that response.
		if (response != null) {
			onContent(response.result);
		}
	}
}
