/*
 * Carries messages both ways between an ad unit's web page and the app. Calls from the page arrive
 * through dispatchMessage on a WebView background thread. They are parsed there and handed to the
 * MessageHandler on the main thread. Replies built by invokeWithArgs or invokeWithMap are wrapped
 * into a javascript: URL, which the WebView loads on the main thread. Parse and build failures are
 * logged, not thrown.
 */
package app.adunit;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Map;

/**
 * The bridge between an ad unit's page and the app. The page calls dispatchMessage with
 * {"method", "params"}; the app calls window.AdUnitBridge.receive(message) on the page, with
 * {"event" or "callbackId", "args"}.
 */
public class JsInterface {
    public WebView webView;
    private final MessageHandler handler;

    public JsInterface(WebView webView, MessageHandler handler) {
        this.webView = webView;
        this.handler = handler;
    }

    @JavascriptInterface
    public void dispatchMessage(String message) {
        try {
            // Invalid JSON or a missing "method" throws here and ends up in the log below.
            // "params" is optional.
            final JSONObject json = new JSONObject(message);
            final String method = json.getString("method");
            final JSONObject params = json.optJSONObject("params");
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // An absent or non-object "params" becomes an empty object, so the handler
                    // never receives null.
                    handler.dispatch(method, params != null ? params : new JSONObject());
                }
            });
        } catch (Exception e) {
            Logger.error("JsInterface", "bad message: " + message);
        }
    }

    public void invokeWithArgs(ArrayList<Object> args, String event, String callbackId) {
        send(new JSONArray(args), event, callbackId);
    }

    public void invokeWithMap(Map<String, Object> args, String event, String callbackId) {
        send(new JSONObject(args), event, callbackId);
    }

    private void send(Object args, String event, String callbackId) {
        try {
            JSONObject message = new JSONObject();
            // A callbackId answers one earlier page call and takes the place of the event name.
            // When both are given, the event is dropped.
            if (callbackId != null) {
                message.put("callbackId", callbackId);
            } else {
                message.put("event", event);
            }
            message.put("args", args);
            // The message's JSON text is inlined into the script. The guard turns the call into a
            // no-op on a page whose bridge is not defined yet.
            final String script = "javascript:window.AdUnitBridge && window.AdUnitBridge.receive(" + message + ")";
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The field is public and can be changed, so the check is made when the task
                    // runs, not when it is queued.
                    if (webView != null) {
                        webView.loadUrl(script);
                    }
                }
            });
        } catch (Exception e) {
            Logger.error("JsInterface", "cannot send " + event);
        }
    }

    /** Loads the page again. */
    public void refresh() {
        if (webView != null) {
            webView.reload();
        }
    }
}
