/*
 * Connects an ad unit's WebView to its JavaScript. The constructor registers a JsInterface under
 * the name "AndroidJavascriptInterface" and turns the bridge on. Incoming calls go through
 * dispatch, which finds a public method of this class by name and calls it by reflection. While
 * the bridge is off, messages wait in messageQueue and are replayed in order when
 * setBridgeEnabled(true) is called. Outgoing events and callbacks go through sendEventWithMap,
 * sendEventWithArgs and invokeCallback, and these do nothing once jsInterface is null.
 */
package app.adunit;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tapjoy.TJSplitWebView;
import com.tapjoy.TapjoyErrorMessage;

import app.support.BridgeHandler;
import app.trace.TraceLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class AdUnitJsBridge implements MessageHandler
{
	public boolean destroyed = false;
	public boolean visible = true;
	public String lastUrl = null;
	public boolean paused = false;
	public final AdUnit adUnit;
	public boolean bridgeEnabled;
	public JsInterface jsInterface;

	/**
	 * Set only by close, and only when no split view is attached.
	 */
	public boolean closeRequested = false;

	/**
	 * Answered with TRUE and then cleared by dismissSplitView, but only when a split view is
	 * present at that time.
	 */
	public String pendingCallbackId = null;

	public final BridgeHandler bridgeHandler = new BridgeHandler(this);

	/**
	 * ConcurrentLinkedQueue allows adding and polling from different threads without outside
	 * locking; it holds each method name with its full, unparsed message.
	 */
	public final ConcurrentLinkedQueue<Pair<String, JSONObject>> messageQueue = new ConcurrentLinkedQueue<Pair<String, JSONObject>>();
	
	/**
	 * When this is non-null, close skips the closeRequested event, and dismissSplitView removes
	 * this view from its parent.
	 */
	public TJSplitWebView splitWebView;

	@SuppressLint({ "AddJavascriptInterface", "SetJavaScriptEnabled" })
	public AdUnitJsBridge(AdUnit adUnit)
	{
		this.adUnit = adUnit;
		Logger.info("TJAdUnitJSBridge", "creating AdUnit/JS Bridge");

		WebView webView = this.adUnit.getWebView();
		if (webView == null) {
			Logger.error("TJAdUnitJSBridge", new TapjoyErrorMessage(TapjoyErrorMessage.ErrorType.SDK_ERROR, "Cannot create AdUnitJSBridge -- webview is NULL"));
			return;
		}
		// add the JSBridge to the webview
		this.jsInterface = new JsInterface(webView, this);
		webView.addJavascriptInterface(jsInterface, "AndroidJavascriptInterface");
		this.setBridgeEnabled(true);
	}

	public void onReady()
	{}

	@Override
	public void dispatch(String method, JSONObject param)
	{
		if (this.bridgeEnabled)
		{
			String callbackID = null;
			try
			{
				// Gives null when "callbackId" is absent, and then the failure callback only logs.
				callbackID = param.optString("callbackId", null);
				JSONObject data = param.getJSONObject("data");
				Method m = AdUnitJsBridge.class.getMethod(method, JSONObject.class, String.class);

				Logger.debug("TJAdUnitJSBridge",
					"Dispatching method: " + m + " with data=" + data + "; callbackID=" + callbackID);
				// Returns after the method lookup but sends no callback, because nothing could
				// receive it.
				if (this.jsInterface == null)
				{
					return;
				}
				m.invoke(this, data, callbackID);
			} catch (Exception e)
			{
				e.printStackTrace();
				invokeCallback(callbackID, Boolean.FALSE);
			}
		} else
		{
			Logger.debug("TJAdUnitJSBridge", "Bridge currently disabled. Adding " + method + " to message queue");
			// The whole param is queued, so on replay the callbackId and data are read again.
			this.messageQueue.add(new Pair<String, JSONObject>(method, param));
		}
	}

	/**
	 * Child views are removed before destroy. Both references are cleared, so later sends and
	 * dispatches become no-ops.
	 */
	public void destroyWebView()
	{
		if (this.jsInterface != null)
		{
			final WebView webView = this.jsInterface.webView;
			if (webView != null)
			{
				webView.removeAllViews();
				webView.destroy();
				jsInterface.webView = null;
			}
			this.jsInterface = null;
		}
	}

	public void close(Boolean userInitiatedClose)
	{
		if (this.splitWebView != null)
		{
			if (!this.splitWebView.c())
			{
				this.splitWebView.a();
			}
		}
		else
		{
			this.closeRequested = true;

			HashMap<String, Object> args = new HashMap<String, Object>();
			args.put("forceClose", userInitiatedClose);
			this.sendEventWithMap("closeRequested", args);	
		}

	}

	/**
	 * The work is posted to the UI thread because it changes the view hierarchy. With a split
	 * view, callbackId "5" and pendingCallbackId "3", both get TRUE and the view is removed. With
	 * no split view, only "5" gets FALSE and the pending ID is left as it is.
	 */
	public void dismissSplitView(JSONObject args, final String callbackId)
	{
		ThreadHelper.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				TraceLogger.trace("jvxlea0_1693364401725");
				if (AdUnitJsBridge.this.splitWebView != null)
				{
					if (callbackId != null)
					{
						AdUnitJsBridge.this.invokeCallback(callbackId, Boolean.TRUE);
					}
					// also answer a callback that was left waiting on the split view
					if (AdUnitJsBridge.this.pendingCallbackId != null)
					{
						AdUnitJsBridge.this.invokeCallback(AdUnitJsBridge.this.pendingCallbackId, Boolean.TRUE);
						AdUnitJsBridge.this.pendingCallbackId = null;
					}
					((ViewGroup) AdUnitJsBridge.this.splitWebView.getParent()).removeView(AdUnitJsBridge.this.splitWebView);
					AdUnitJsBridge.this.splitWebView = null;
				}
				else
				{
					if (callbackId != null)
					{
						AdUnitJsBridge.this.invokeCallback(callbackId, Boolean.FALSE);
					}
				}
				TraceLogger.trace("jvxlea0_1693364401725");
			}
		});
	}

	public void notifyDisplayed()
	{
		this.sendEventWithArgs("display", new Object[] {});
	}
	
	/**
	 * Each message goes back through dispatch in the order it arrived, so it is handled under the
	 * bridge state at the time of the flush.
	 */
	public void flushMessageQueue()
	{
		// dispatch all pending messages that were queued up while the bridge was disabled
		Pair<String, JSONObject> pair;
		while ((pair = this.messageQueue.poll()) != null)
		{
			this.dispatch(pair.first, pair.second);
		}
		TraceLogger.trace("lmcnea0_1693364401747");
	}

	public void reloadWebView()
	{
		if (jsInterface == null)
		{
			return;
		}
		jsInterface.refresh();
	}

	public void sendEventWithMap(String event, Map<String, Object> detail)
	{
		if (this.jsInterface != null)
		{
			this.jsInterface.invokeWithMap(detail, event, null);
		}
	}

	/**
	 * The varargs are copied into a list, so a call with no arguments, as in notifyDisplayed,
	 * sends an empty list.
	 */
	public void sendEventWithArgs(String event, Object... args)
	{
		ArrayList<Object> argList = new ArrayList<Object>(Arrays.asList(args));
		if (this.jsInterface != null)
		{
			this.jsInterface.invokeWithArgs(argList, event, null);
		}
	}

	/**
	 * Returns on a null or empty ID. Otherwise the arguments are sent with an empty event name
	 * together with the callback ID.
	 */
	public void invokeCallback(String callbackId, Object... args)
	{
		if (TextUtils.isEmpty(callbackId))
		{
			Logger.debug("TJAdUnitJSBridge", "invokeJSCallback -- no callbackID provided");
			return;
		}
		ArrayList<Object> argList = new ArrayList<Object>(Arrays.asList(args));
		if (this.jsInterface != null)
		{
			this.jsInterface.invokeWithArgs(argList, "", callbackId);
		}
	}

	/**
	 * The activity argument is sent under the key "orientation".
	 */
	public void notifyOrientationChanged(String activity, int width, int height)
	{
		HashMap<String, Object> detail = new HashMap<String, Object>();
		detail.put("orientation", activity);
		detail.put("width", width);
		detail.put("height", height);
		this.sendEventWithMap("orientationChanged", detail);
	}

	/**
	 * All video notifications share the event name "videoEvent" and tell their kind apart by the
	 * "videoEventName" value.
	 */
	public void notifyVideoComplete()
	{
		HashMap<String, Object> detail = new HashMap<String, Object>();
		detail.put("videoEventName", "videoComplete");
		this.sendEventWithMap("videoEvent", detail);
	}

	public void notifyVideoError(String s)
	{
		HashMap<String, Object> detail = new HashMap<String, Object>();
		detail.put("videoEventName", "videoError");
		detail.put("error", s);
		this.sendEventWithMap("videoEvent", detail);
	}

	public void notifyVideoInfo(String s)
	{
		HashMap<String, Object> detail = new HashMap<String, Object>();
		detail.put("videoEventName", "videoInfo");
		detail.put("info", s);
		this.sendEventWithMap("videoEvent", detail);
	}

	public void notifyVideoPause(int videoPos)
	{
		HashMap<String, Object> detail = new HashMap<String, Object>();
		detail.put("videoEventName", "videoPause");
		detail.put("currentTime", videoPos);
		this.sendEventWithMap("videoEvent", detail);
	}

	public void notifyVideoProgress(int videoPos)
	{
		TraceLogger.traceSpan("qcrdyb1_1693364401747");
		HashMap<String, Object> detail = new HashMap<String, Object>();
		detail.put("videoEventName", "videoProgress");
		detail.put("currentTime", videoPos);
		this.sendEventWithMap("videoEvent", detail);
		TraceLogger.traceSpan("qcrdyb1_1693364401747");
	}

	public void notifyVideoReady(int videoDuration, int videoWidth, int videoHeight)
	{
		HashMap<String, Object> detail = new HashMap<String, Object>();
		detail.put("videoEventName", "videoReady");
		detail.put("videoDuration", videoDuration);
		detail.put("videoWidth", videoWidth);
		detail.put("videoHeight", videoHeight);
		this.sendEventWithMap("videoEvent", detail);
	}

	public void notifyVideoStart(int videoPos)
	{
		HashMap<String, Object> detail = new HashMap<String, Object>();
		detail.put("videoEventName", "videoStart");
		detail.put("currentTime", videoPos);
		this.sendEventWithMap("videoEvent", detail);
	}

	/**
	 * The volume map comes straight from the ad unit, with no change here.
	 */
	public void notifyVolumeChanged()
	{
		Map<String, Object> data = this.adUnit.getVolumeArgs();
		this.sendEventWithMap("volumeChanged", data);
	}

	/**
	 * Turning the bridge off only sets the flag. Turning it on also replays everything queued so
	 * far.
	 */
	public void setBridgeEnabled(boolean enabled)
	{
		this.bridgeEnabled = enabled;

		// handle any queued messages if the bridge was previously disabled
		if (enabled) flushMessageQueue();
	}

}
