// Stand-in for the Tapjoy SDK (com.tapjoy), which no registry serves: offers are not rebuilt here, so a placement
// never has content. Only the members that app/adunit and app/support call.
package com.tapjoy;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/** A web view shown over part of an ad unit. */
public class TJSplitWebView extends FrameLayout {
    private final WebView webView;

    public TJSplitWebView(Context context) {
        super(context);
        webView = new WebView(context);
        addView(webView);
    }

    /** Goes back a page when there is one; true when it did. */
    public boolean c() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** Closes the view. */
    public void a() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
