package app.support;

import android.content.Context;

import com.tapjoy.TJPlacement;

import java.util.Observer;

import app.adunit.Environment2;
import app.adunit.PlacementCallback;

/**
 * Requests one kind of placement: whether it may be asked for now, how it is made and named.
 * current is the placement asked for last, until its request has failed.
 */
public abstract class PlacementFactory<T> implements PlacementCallback {
    public TJPlacement current;

    public abstract TJPlacement createPlacement(Context context, PlacementCallback callback, T data);

    public String placementName(T data) {
        return null;
    }

    public String getPlacementName(T data) {
        return placementName(data);
    }

    public PlacementInfo createInfo(T data) {
        return new PlacementInfo(data, 0);
    }

    public boolean isEnabled() {
        return true;
    }

    /** Only one request at a time. */
    public boolean canRequest() {
        return isEnabled() && current == null;
    }

    /** Watches the SDK's status until the placement may be asked for. */
    public boolean observe(Observer observer) {
        SdkEvents.statusEvents.addObserver(observer);
        return true;
    }

    public void request(T data) {
        if (!canRequest() || Environment2.getContext() == null) {
            return;
        }
        current = createPlacement(Environment2.getContext(), this, data);
        current.requestContent();
    }

    @Override
    public void onRequestSuccess(TJPlacement placement) {
    }

    @Override
    public void onRequestFailure(TJPlacement placement, String error) {
        SdkLog.info("Placement " + getPlacementName(null) + " not filled: " + error);
        if (current == placement) {
            current = null;
        }
    }

    @Override
    public void onContentReady(TJPlacement placement) {
    }
}
