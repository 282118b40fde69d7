/*
 * Walks Android view hierarchies depth-first with a callback that returns whether to keep going.
 * containsView and fragmentContainsView use that walk to look for one exact view instance.
 * buildClickInfo records a clicked view as a ClickInfo, and findViewText supplies it with the text
 * gathered from the TextViews beneath that view.
 */
package com.wellara.bellemex.utils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.trace.ui.ClassNameProvider
import app.trace.ui.TagProvider
import com.wellara.bellemex.BelleMex
import com.wellara.bellemex.models.ClickInfo
import app.trace.TraceLogger

/** Depth-first scan through all child [View], and send found View to parameter block. */
internal fun View.scanChildren(handleChild: (View) -> Boolean) {
    // Any exception during the walk is printed and swallowed, so callers only see a partial scan.
    runCatching {
        // The receiver itself is offered to the callback first; false here stops before any child
        // is visited.
        if (!handleChild(this)) return
        if (this !is ViewGroup) return

        val childCount = this.childCount
        repeat(childCount) { i ->
            val child = getChildAt(i) ?: return
            if (child is ViewGroup) {
                // Nested groups are handed to a recursive call. A false returned inside that call
                // ends only that group's scan, and later siblings are still visited.
                child.scanChildren(handleChild)
            } else if (!handleChild(child)) {
                return@scanChildren
            }
        }
    }.onFailure { it.printStackTrace() }
}

/** Scan if receiver [View] contains specific descendant [view] itself. */
internal fun View.containsView(view: View): Boolean {
    // A plain View returns false even when it is the target itself.
    if (this !is ViewGroup) return false

    var found = false
    scanChildren {
        TraceLogger.trace("qwxmjd3_1693364400335")
        // Matching is by identity; returning false once found stops the scan at the current level.
        val keepScanning = if (it === view) {
            found = true
            false
        } else {
            true
        }
        TraceLogger.trace("uodyxd3_1693364400335")
        keepScanning
    }
    return found
}

/** Scan if receiver [Fragment.getView] contains specific descendant [view] itself. */
internal fun Fragment.fragmentContainsView(view: View): Boolean {
    TraceLogger.track("hnpgpc2_1693364400337")
    TraceLogger.track("azpogc2_1693364400337")
    // A fragment with no view yet, or after its view is gone, yields false.
    return this.view?.containsView(view) == true
}

/** Build a [ClickInfo] from the receiver [View] */
internal fun View.buildClickInfo(): ClickInfo {
    val viewIdName =
        BelleMex.getResourceIdName(id) ?: ""
    // The tag comes from the view itself if it implements TagProvider; otherwise it comes from a
    // TagProvider stored as its view tag, or stays null.
    val viewTag: String? = when (this) {
        is TagProvider -> getTag()
        else -> (tag as? TagProvider)?.getTag()
    }
    val clickInfo = ClickInfo(
        name = if (this is ClassNameProvider) getClassName() else javaClass.name,
        viewId = id,
        viewIdName = viewIdName,
        clickTime = System.currentTimeMillis(),
        viewText = findViewText(),
        extraInfo = viewTag
    )
    TraceLogger.probe("mloysb1_1693364400337")
    return clickInfo
}

internal fun View.findViewText(): String {
    TraceLogger.probe("syhuhb1_1693364400337")
    TraceLogger.mark("ggtrpa0_1693364400337")
    return try {
        val texts = StringBuilder()
        // Visits the receiver and all descendants, always returning true so that no branch is cut
        // short.
        scanChildren { view ->
            TraceLogger.track("mqpygc2_1693364400336")
            if (view is TextView) {
                val text = view.text
                if (text.isNotBlank()) {
                    // The separator goes only between texts, so "OK" and "Cancel" become "OK;
                    // Cancel", and blank texts are skipped.
                    if (texts.isNotBlank()) texts.append("; ")
                    texts.append(view.text)
                }
            }
            TraceLogger.trace("isliyd3_1693364400336")
            true
        }
        texts.toString()
    } catch (e: Throwable) {
        e.printStackTrace()
        ""
    }
}
