/*
 * Describes a view as its on-screen position and size, and visits the direct children of a
 * ViewGroup either in child index order or grouped by ascending Z. It does not recurse by itself;
 * the visitor gets this walker and decides whether to call traverse again on each child.
 */
package view.walk;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import app.ads.tracking.viewability.core.util.GeometryUtil;
import app.diag.probe.Probe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class TreeViewWalker implements ViewWalker {
    /**
     * Reused buffer for getLocationOnScreen; each describeView call overwrites it, so it is read
     * straight after being filled.
     */
    public final int[] location = new int[2];

    @Override
    public JSONObject describeView(View view) {
        Probe.reach("khgfid3_1693364399582");
        if (view == null) {
            // A null view gives a zero geometry instead of failing.
            JSONObject geometry = GeometryUtil.createGeometry(0, 0, 0, 0);
            Probe.reach("khgfid3_1693364399582");
            return geometry;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        int[] coords = this.location;
        JSONObject geometry = GeometryUtil.createGeometry(coords[0], coords[1], width, height);
        Probe.reach("khgfid3_1693364399582");
        return geometry;
    }

    @Override
    public void traverse(View view, JSONObject parentData, ViewWalker.ViewVisitor viewVisitor, boolean supportsExternalZOrdering) {
        Probe.reach("rghvbd3_1693364399582");
        Probe.hit("uleata0_1693364399582");
        // A plain View has no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // View.getZ exists only from Lollipop, so older releases fall back to index order even
        // when the caller asks for Z ordering.
        if (supportsExternalZOrdering && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            traverseChildrenByZ(viewGroup, parentData, viewVisitor);
        } else {
            traverseChildren(viewGroup, parentData, viewVisitor);
        }
    }

    public final void traverseChildren(ViewGroup viewGroup, JSONObject parentData, ViewWalker.ViewVisitor viewVisitor) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            viewVisitor.visit(viewGroup.getChildAt(i), this, parentData);
        }
    }

    // Visits children grouped by Z value, lowest Z first
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public final void traverseChildrenByZ(ViewGroup viewGroup, JSONObject parentData, ViewWalker.ViewVisitor viewVisitor) {
        HashMap childrenByZ = new HashMap();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            // Children are grouped by boxed Z value, so views with equal Z share one list and stay
            // in their index order.
            ArrayList children = (ArrayList) childrenByZ.get(Float.valueOf(child.getZ()));
            if (children == null) {
                children = new ArrayList();
                childrenByZ.put(Float.valueOf(child.getZ()), children);
            }
            children.add(child);
        }
        ArrayList zValues = new ArrayList(childrenByZ.keySet());
        // Example: children A at Z 0, B at Z 4 and C at Z 0 are visited in the order A, C, B.
        Collections.sort(zValues);
        Iterator it = zValues.iterator();
        while (it.hasNext()) {
            Iterator childIterator = ((ArrayList) childrenByZ.get((Float) it.next())).iterator();
            while (childIterator.hasNext()) {
                viewVisitor.visit((View) childIterator.next(), this, parentData);
            }
        }
        Probe.visit("oecdzc2_1693364399582");
        Probe.pass("vocgzb1_1693364399582");
    }
}
