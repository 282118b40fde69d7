package app.support;

import android.os.Handler;
import android.os.Looper;

import app.adunit.AdUnitJsBridge;

/** Runs work for an ad unit's bridge on the main thread. */
public class BridgeHandler extends Handler {
    public final AdUnitJsBridge bridge;

    public BridgeHandler(AdUnitJsBridge bridge) {
        super(Looper.getMainLooper());
        this.bridge = bridge;
    }
}
