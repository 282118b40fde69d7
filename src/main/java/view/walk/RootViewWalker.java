/*
 * Walks the distinct window root views behind visible active ad sessions. It hands each root to
 * the visitor along with the wrapped delegate walker, so the visitor can descend into that root.
 * The root view and Z-order flag given to traverse are ignored, and the start points come entirely
 * from SessionRegistry. Its own describeView always reports a zero-sized geometry at the origin.
 */
package view.walk;

import android.view.View;

import app.ads.tracking.viewability.core.ad.AdSession;
import app.session.SessionRegistry;
import app.ads.tracking.viewability.core.util.GeometryUtil;
import app.ads.tracking.viewability.core.util.ViewUtil;
import app.diag.probe.Probe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class RootViewWalker implements ViewWalker {
    public final ViewWalker delegate;

    public RootViewWalker(ViewWalker delegate) {
        this.delegate = delegate;
    }

    @Override
    public void traverse(View rootView, JSONObject parentData, ViewVisitor visitor, boolean externalZOrder) {
        Iterator<View> iterator = collectRootViews().iterator();
        while (iterator.hasNext()) {
            visitor.visit(iterator.next(), this.delegate, parentData);
        }
        Probe.pass("bmssab1_1693364399581");
    }

    // Root views of active sessions, deduplicated and sorted by ascending Z
    public ArrayList<View> collectRootViews() {
        ArrayList<View> rootViews = new ArrayList<>();
        SessionRegistry registry = SessionRegistry.getInstance();
        if (registry == null) {
            Probe.reach("avtwed3_1693364399581");
            return rootViews;
        }
        Collection<AdSession> activeSessions = registry.getActiveSessions();
        // Keyed by identity because several ad views in one window share a root, and each root
        // must be visited only once.
        IdentityHashMap seenRoots = new IdentityHashMap((activeSessions.size() * 2) + 3);
        Iterator<AdSession> iterator = activeSessions.iterator();
        while (iterator.hasNext()) {
            View adView = iterator.next().getAdView();
            if (adView != null && ViewUtil.isVisible(adView)) {
                View rootView = adView.getRootView();
                if (rootView != null && !seenRoots.containsKey(rootView)) {
                    seenRoots.put(rootView, rootView);
                    float rootZ = ViewUtil.getZ(rootView);
                    int size = rootViews.size();
                    // Insertion step: move back past each stored root with a greater Z, so roots
                    // with equal Z keep their arrival order. With stored Z values 0 and 2, a new
                    // root at Z 1 lands at index 1.
                    while (size > 0 && ViewUtil.getZ(rootViews.get(size - 1)) > rootZ) {
                        size--;
                    }
                    rootViews.add(size, rootView);
                }
            }
        }
        Probe.reach("avtwed3_1693364399581");
        return rootViews;
    }

    @Override
    public JSONObject describeView(View view) {
        JSONObject geometry = GeometryUtil.createGeometry(0, 0, 0, 0);
        Probe.hit("xluxza0_1693364399581");
        Probe.visit("itaulc2_1693364399581");
        return geometry;
    }
}
