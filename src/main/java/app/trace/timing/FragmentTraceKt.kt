/*
 * Closes out trace state for a fragment tree and measures how long fragments stay visible.
 * finishTrace calls collectChildTraces, which walks the receiver's custom components and child
 * fragments and reports their pause and destroy events through the supplied callback. It recurses
 * into each child through finishTrace, so a child's whole subtree reports its events before the
 * parent reports the child's destroy. resumeFragment and pauseFragment stamp uptime values, and
 * pauseFragment folds the interval since the last resume into visibleDuration through
 * computeVisibleDuration.
 */
package app.trace.timing

import android.os.SystemClock
import behavior.trace.events.toFragmentCustomDestroyEvent
import behavior.trace.events.toFragmentCustomPauseEvent
import behavior.trace.events.toFragmentDestroyEvent
import behavior.trace.events.toFragmentPauseEventFromFragment
import app.trace.ui.component.resetCreateTime
import app.trace.ui.component.withResumeTime
import app.trace.TraceLogger
import com.wellara.bellemex.models.CustomComponentInfo
import com.wellara.bellemex.models.Event
import com.wellara.bellemex.models.FragmentInfo
import kotlin.math.max

/**
 * Every descendant is finished before this fragment's destroyTime is stamped, so destroyTime marks
 * the close of the whole subtree. destroyTime is wall-clock time, unlike the uptime-based visible
 * durations.
 */
fun FragmentInfo.finishTrace(
    traceDestroyed: Boolean = true,
    traceChildren: Boolean = true,
    eventHandle: ((Event) -> Unit)
): FragmentInfo {
    val destroyedFragment = collectChildTraces(traceDestroyed, traceChildren, eventHandle)
    // 完成当前 fragment 的采集
    return destroyedFragment.copy(
        destroyTime = System.currentTimeMillis()
    )
}

/**
 * Returns a copy with both custom component lists emptied and the destroyed lists extended; the
 * receiver is not mutated here, so callers must keep the returned value.
 */
fun FragmentInfo.collectChildTraces(
    traceDestroyed: Boolean,
    traceChildren: Boolean,
    eventHandle: ((Event) -> Unit)
): FragmentInfo {
    TraceLogger.traceCheckpoint("gwsppb1_1693364400272")
    val invisibleDestroyedCustomComponents = mutableListOf<CustomComponentInfo>()
    // Invisible components get only a destroy event, while visible ones below get a pause event
    // first and then a destroy event.
    this.invisibleCustomComponents.forEach {
        val component = it.resetCreateTime()
        eventHandle.invoke(this.toFragmentCustomDestroyEvent(component))
        invisibleDestroyedCustomComponents.add(component)
    }

    val visibleDestroyedCustomComponents = mutableListOf<CustomComponentInfo>()
    this.visibleCustomComponents.forEach {
        val component = it.withResumeTime()
        eventHandle.invoke(this.toFragmentCustomPauseEvent(component))
        // 回收自定义组件
        val destroyedComponent = component.resetCreateTime()
        eventHandle.invoke(this.toFragmentCustomDestroyEvent(destroyedComponent))
        visibleDestroyedCustomComponents.add(destroyedComponent)
    }

    val invisibleDestroyedFragments = mutableListOf<FragmentInfo>()
    invisibleFragments.forEach {
        // The child's subtree is finished first and emits its own events, so this parent's destroy
        // event for the child comes after all of them.
        val fragment = it.finishTrace(traceDestroyed, traceChildren, eventHandle)
        // 回收 fragment
        eventHandle.invoke(this.toFragmentDestroyEvent(fragment))
        invisibleDestroyedFragments.add(fragment)
    }

    val visibleDestroyedFragments = mutableListOf<FragmentInfo>()
    visibleFragments.forEach {
        // Visible children are paused before being finished, so their visibleDuration runs up to
        // now and the pause event carries that figure.
        var fragment = it.pauseFragment()
        eventHandle.invoke(this.toFragmentPauseEventFromFragment(fragment))
        // 回收 fragment
        fragment = fragment.finishTrace(traceDestroyed, traceChildren, eventHandle)
        eventHandle.invoke(this.toFragmentDestroyEvent(fragment))
        visibleDestroyedFragments.add(fragment)
    }

    // The right-hand destroyedCustomComponents is the receiver's property, because the local is
    // not yet in scope; earlier records come first, then invisible and then visible ones from this
    // pass.
    val destroyedCustomComponents = destroyedCustomComponents.map { it }.toMutableList().apply {
        addAll(invisibleDestroyedCustomComponents)
        addAll(visibleDestroyedCustomComponents)
    }

    val destroyedFragments = destroyedFragments.map { it }.toMutableList().apply {
        addAll(invisibleDestroyedFragments)
        addAll(visibleDestroyedFragments)
    }

    // With traceDestroyed false both destroyed lists become empty, dropping earlier records too,
    // although the events above were still sent.
    val collected = copy(
        destroyedFragments = if (traceDestroyed) {
            destroyedFragments
        } else {
            emptyList()
        },
        invisibleCustomComponents = emptyList(),
        visibleCustomComponents = emptyList(),
        destroyedCustomComponents = if (traceDestroyed) {
            destroyedCustomComponents
        } else {
            emptyList()
        },
    )
    TraceLogger.traceCheckpoint("gwsppb1_1693364400272")
    return collected
}

/**
 * Adds the time since resume to the accumulated duration only when a resume was recorded. Example:
 * now 5000, resume 3000 and visibleDuration 1200 give 3200; a resume of 0 or a now earlier than
 * resume leaves 1200; a negative total is clamped to 0.
 */
fun computeVisibleDuration(nowUpTime: Long, resumeUpTime: Long, visibleDuration: Long): Long {
    var duration = visibleDuration
    if (resumeUpTime > 0) {
        val diff = nowUpTime - resumeUpTime
        if (diff > 0) {
            duration += diff
        }
    }
    return max(duration, 0L)
}

/**
 * 恢复 fragment
 */
fun FragmentInfo.resumeFragment(): FragmentInfo {
    TraceLogger.traceSpan("wutmgd3_1693364400272")
    val resumed = copy(
        // 修改恢复时间
        resumeUpTime = SystemClock.uptimeMillis()
    )
    TraceLogger.traceSpan("wutmgd3_1693364400272")
    return resumed
}

fun FragmentInfo.pauseFragment(): FragmentInfo {
    // One uptime reading is both the pauseUpTime and the end of the measured interval, so the two
    // values agree; resumeUpTime is left as it was.
    val upTime = SystemClock.uptimeMillis()
    val visibleDuration = computeVisibleDuration(upTime, resumeUpTime, visibleDuration)
    return copy(
        pauseUpTime = upTime,
        visibleDuration = visibleDuration
    )
}
