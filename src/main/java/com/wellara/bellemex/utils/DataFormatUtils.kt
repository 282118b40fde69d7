/*
 * Turns a list of ActivityInfo records into a printable text tree. activityNodes and the other
 * node builders map each activity, and the fragments, custom components, dialogs, popup windows
 * and clicks nested under it, into TraceTree nodes. Each node label carries a duration from
 * formatDuration or a click time from formatTime. appendTrees then walks those nodes depth-first
 * and writes one box-drawn line per node. The date formatter is created lazily and shared by every
 * caller.
 */
package com.wellara.bellemex.utils

import app.cache.TraceTree
import com.wellara.bellemex.models.ActivityInfo
import com.wellara.bellemex.models.ClickInfo
import com.wellara.bellemex.models.CustomComponentInfo
import com.wellara.bellemex.models.DialogInfo
import com.wellara.bellemex.models.FragmentInfo
import com.wellara.bellemex.models.PopupWindowInfo
import app.trace.TraceLogger
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Entry point: builds the whole node forest first, then renders it starting with an empty prefix.
 */
internal fun List<ActivityInfo>.buildTreeString(): String {
    val builder = StringBuilder()
    builder.appendTrees(activityNodes())
    return builder.toString()
}

/**
 * Milliseconds are truncated to whole seconds, and negatives become zero. Minutes do not wrap at
 * an hour: 125500 gives "02:05", and 3700000 gives 3700 s, which is "61:40".
 */
internal fun formatDuration(value: Long): String {
    val seconds = value.coerceAtLeast(0) / 1000
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
/**
 * Built once, on first access, and then shared by every caller of dateFormat and formatTime.
 */
private val dateFormatDelegate = lazy {
    TraceLogger.mark("acmowa0_1693364400320")
    TraceLogger.track("sflyqc2_1693364400320")
    val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
    TraceLogger.track("sflyqc2_1693364400320")
    TraceLogger.mark("acmowa0_1693364400320")
    format
}

internal val dateFormat: SimpleDateFormat
    get() {
        // Reading value runs the lazy block on the first access only; later reads reuse the same
        // formatter.
        val value = dateFormatDelegate.value
        TraceLogger.probe("rtsnsb1_1693364400331")
        TraceLogger.trace("zooscd3_1693364400331")
        return value
    }

/**
 * The value is an epoch time in milliseconds, rendered with the shared dateFormat pattern.
 */
internal fun formatTime(value: Long): String = dateFormat.format(value)

internal fun StringBuilder.appendTrees(
    trees: List<TraceTree>,
    prefix: String = "",
) {
    // Each node's line is written before its children, so the output is in depth-first order.
    trees.forEach { tree ->
        val isLast = trees.isLastOccurrence(tree)
        appendTreeLine(prefix, tree.name, isLast)
        // Children of the last node are indented with spaces only; others keep the vertical line.
        val childPrefix = if (isLast) {
            " ".repeat(prefix.length + 8)
        } else {
            StringBuilder(prefix).append("│")
                .append(" ".repeat(7))
                .toString()
        }
        appendTrees(tree.children, childPrefix)
    }
}

internal fun StringBuilder.appendTreeLine(
    prefix: String,
    name: String,
    isLast: Boolean,
) {
    // Each line is the prefix, a 4-character connector, the name and a newline, for example "├──
    // Click(btn, ...)".
    append(prefix)
        .append(if (isLast) "└── " else "├── ")
        .append(name)
        .append('\n')
}

/**
 * Decides by equality through lastIndexOf, so an item equal to the final element also counts as
 * last. On an empty list both sides are -1, so the result is true.
 */
internal fun <T> List<T>.isLastOccurrence(item: T): Boolean {
    TraceLogger.trace("xkflcd3_1693364400331")
    val isLast = lastIndex == lastIndexOf(item)
    TraceLogger.trace("xkflcd3_1693364400331")
    return isLast
}

/**
 * Recurses through nested fragments. Children are ordered as visible fragments, invisible
 * fragments, visible components, invisible components, then clicks. A label looks like
 * "VisibleFragment(Home, 01:05)" or "InVisibleFragment(...)".
 */
internal fun List<FragmentInfo>.fragmentNodes(visible: Boolean): List<TraceTree> = map { info ->
    val visibleFragments = info.visibleFragments.fragmentNodes(true)
    val invisibleFragments = info.invisibleFragments.fragmentNodes(false)
    val visibleComponents = info.visibleCustomComponents.customComponentNodes(true)
    val invisibleComponents = info.invisibleCustomComponents.customComponentNodes(false)
    val clicks = info.clickInfos.clickNodes()
    TraceTree(
        "${if (visible) "Visible" else "InVisible"}Fragment(${info.name}, ${formatDuration(info.visibleDuration)})",
        visibleFragments + invisibleFragments + visibleComponents + invisibleComponents + clicks
    )
}

/**
 * Clicks are leaves: no children, labelled with the view id name and the formatted click time.
 */
internal fun List<ClickInfo>.clickNodes(): List<TraceTree> = map { info ->
    TraceTree("Click(${info.viewIdName}, ${formatTime(info.clickTime)})", emptyList())
}

/**
 * A component's only children are its clicks; visible selects the "Visible" or "Invisible" prefix.
 */
internal fun List<CustomComponentInfo>.customComponentNodes(visible: Boolean): List<TraceTree> =
    map { info ->
        TraceTree(
            "${if (visible) "Visible" else "Invisible"}Component(${info.name}, ${formatDuration(info.visibleDuration)})",
            info.clickInfos.clickNodes()
        )
    }

/**
 * showing selects "Showing" or "Dismissed"; a dialog's only children are its clicks.
 */
internal fun List<DialogInfo>.dialogNodes(showing: Boolean): List<TraceTree> = map { info ->
    TraceTree(
        "${if (showing) "Showing" else "Dismissed"}Dialog(${info.name}, ${formatDuration(info.visibleDuration)})",
        info.clickInfos.clickNodes()
    )
}

/**
 * Same shape as dialogNodes, but labelled as a PopupWindow.
 */
internal fun List<PopupWindowInfo>.popupWindowNodes(showing: Boolean): List<TraceTree> = map { info ->
    TraceTree(
        "${if (showing) "Showing" else "Dismissed"}PopupWindow(${info.name}, ${formatDuration(info.visibleDuration)})",
        info.clickInfos.clickNodes()
    )
}

/**
 * An activity's children are concatenated in a fixed order: fragments, components, dialogs, popup
 * windows, then its own clicks.
 */
internal fun List<ActivityInfo>.activityNodes(): List<TraceTree> {
    TraceLogger.track("fxplkc2_1693364400331")
    TraceLogger.probe("weabwb1_1693364400331")
    return map { activityInfo ->
        val visibleFragments = activityInfo.visibleFragments.fragmentNodes(true)
        val invisibleFragments = activityInfo.invisibleFragments.fragmentNodes(false)
        val visibleComponents = activityInfo.visibleCustomComponents.customComponentNodes(true)
        val invisibleComponents = activityInfo.invisibleCustomComponents.customComponentNodes(false)
        val showingDialogs = activityInfo.showingDialogs.dialogNodes(true)
        val dismissedDialogs = activityInfo.dismissedDialogs.dialogNodes(false)
        val showingPopups = activityInfo.showingPopupWindows.popupWindowNodes(true)
        val dismissedPopups = activityInfo.dismissedPopupWindows.popupWindowNodes(false)
        val clicks = activityInfo.clickInfos.clickNodes()
        TraceTree(
            "Activity(${activityInfo.name}, ${formatDuration(activityInfo.visibleDuration)})",
            visibleFragments + invisibleFragments + visibleComponents + invisibleComponents +
                    showingDialogs + dismissedDialogs + showingPopups + dismissedPopups + clicks
        )
    }
}
