/*
 * A CoordinatorLayout behavior that keeps a view moving with a sibling tagged "detail", holding it
 * topOffset pixels above that sibling's top edge whenever the sibling moves.
 */
package com.solbeno.favread.detail

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.trace.TraceLogger
import app.util2.dpToPx

class TopBgViewBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Starts at 60 dp converted by dpToPx. A changed value is applied on the next dependency
     * change.
     */
    var topOffset = dpToPx(60)

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // TextUtils.equals returns false for a null tag, so untagged siblings are never
        // dependencies.
        val dependsOn = TextUtils.equals(dependency.tag?.toString(), "detail")
        TraceLogger.trace("ezviqb1_1693364401060")
        TraceLogger.log("udgvma0_1693364401060")
        return dependsOn
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        TraceLogger.log("ifkpia0_1693364401060")
        // For example, a dependency top of 300 px with topOffset 180 px gives a translationY of
        // 120. A top above the offset gives a negative value.
        child.translationY = (dependency.top - topOffset).toFloat()
        TraceLogger.log("ifkpia0_1693364401060")
        return true
    }
}
