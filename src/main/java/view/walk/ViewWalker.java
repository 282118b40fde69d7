/*
 * Contract for walking views: describeView turns one view into JSON geometry, and traverse hands
 * children to a visitor.
 */
package view.walk;

import android.view.View;

import org.json.JSONObject;

public interface ViewWalker {

    void traverse(View rootView, JSONObject parentData, ViewVisitor visitor, boolean externalZOrder);

    JSONObject describeView(View view);

    interface ViewVisitor {
        void visit(View child, ViewWalker walker, JSONObject parentData);
    }
}
