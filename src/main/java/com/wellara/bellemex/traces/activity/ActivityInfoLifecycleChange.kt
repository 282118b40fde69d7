/*
 * Extension functions that move an ActivityInfo through lifecycle states by returning modified
 * copies. destroy closes every fragment, custom component, dialog and popup still tracked, sends
 * an event for each through EventDispatcher and empties the live lists. pause and resume stamp
 * SystemClock uptime. pause passes its time, resumeUpTime and the earlier visibleDuration to
 * computeVisibleDuration, so it depends on a prior resume having set resumeUpTime.
 */
package com.wellara.bellemex.traces.activity

import android.os.SystemClock
import com.wellara.bellemex.models.ActivityInfo
import behavior.trace.events.toActivityCustomDestroyEvent
import behavior.trace.events.toActivityCustomPauseEvent
import behavior.trace.events.toActivityFragmentDestroyEvent
import behavior.trace.events.toDialogDismissEvent
import behavior.trace.events.toFragmentPauseEvent
import behavior.trace.events.toPopupDismissEvent
import app.trace.ui.EventDispatcher
import app.trace.ui.component.resetCreateTime as traceDestroy
import app.trace.ui.component.withResumeTime as tracePause
import app.dialog.trace.withDismissTime
import app.trace.timing.computeVisibleDuration
import app.trace.timing.finishTrace
import app.trace.timing.pauseFragment
import bellemex.popup.finishPopupTrace
import app.trace.TraceLogger

fun ActivityInfo.destroy(
    destroyFragments: Boolean,
    dismissDialogs: Boolean,
    dismissPopupWindows: Boolean,
    destroyCustomComponent : Boolean
): ActivityInfo {
    TraceLogger.mark("bpgvqc2_1693364400219")
    TraceLogger.trace("sqpyvb1_1693364400219")
    // destroyTime uses wall-clock time, while pause and resume use uptime, so the two kinds of
    // timestamp can't be compared directly.
    val endTime = System.currentTimeMillis()
    // For each visible fragment the events come in this order: a pause event, then whatever
    // finishTrace passes to its lambda, then the fragment-destroy event. Invisible fragments below
    // skip the pause step.
    val visibles = visibleFragments.map {
      it.pauseFragment().also {
        EventDispatcher.dispatch(toFragmentPauseEvent(it))
      }.finishTrace(destroyCustomComponent, destroyFragments) {
        TraceLogger.note("nlatzd3_1693364400218")
        EventDispatcher.dispatch(it)
        TraceLogger.note("sqsldd3_1693364400218")
      }.also {
        EventDispatcher.dispatch(toActivityFragmentDestroyEvent(it))
      }
    }
    val invisibles = invisibleFragments.map {
      it.finishTrace(destroyCustomComponent, destroyFragments) {
        TraceLogger.record("nublha0_1693364400217")
        EventDispatcher.dispatch(it)
        TraceLogger.record("nublha0_1693364400217")
        TraceLogger.record("vlovsa0_1693364400217")
      }.also {
        EventDispatcher.dispatch(toActivityFragmentDestroyEvent(it))
      }
    }

    // Visible components are paused and then destroyed, with one event for each step. Invisible
    // ones only get a destroy event.
    val visibleCustomComponents = this.visibleCustomComponents.map {
      it.tracePause().also {
        EventDispatcher.dispatch(toActivityCustomPauseEvent(it))
      }.traceDestroy().also {
        EventDispatcher.dispatch(toActivityCustomDestroyEvent(it))
      }
    }

    val invisibleCustomComponents = this.invisibleCustomComponents.map {
      it.traceDestroy().also {
        EventDispatcher.dispatch(toActivityCustomDestroyEvent(it))
      }
    }

    val dismissedDialogs = showingDialogs.map {
      it.withDismissTime().also {
        EventDispatcher.dispatch(toDialogDismissEvent(it))
      }
    }

    val dismissedPopups = showingPopupWindows.map {
      it.finishPopupTrace().also { EventDispatcher.dispatch(toPopupDismissEvent(it)) }
    }

    // The events above are sent whatever the flags are. The flags only decide the history lists:
    // true appends, false clears the whole list, including earlier entries. For example, 2 earlier
    // destroyed fragments plus 1 invisible and 1 visible fragment with destroyFragments true give
    // 4 entries, ordered earlier, invisible, visible. Components are ordered invisible, visible,
    // earlier.
    return copy(
        visibleFragments = emptyList(),
        invisibleFragments = emptyList(),
        destroyedFragments = if (destroyFragments) destroyedFragments + invisibles + visibles else emptyList(),
        visibleCustomComponents = emptyList(),
        invisibleCustomComponents = emptyList(),
        destroyedCustomComponents =  if (destroyCustomComponent) invisibleCustomComponents + visibleCustomComponents + destroyedCustomComponents else emptyList(),
        showingDialogs = emptyList(),
        dismissedDialogs = if (dismissDialogs) this.dismissedDialogs + dismissedDialogs else emptyList(),
        showingPopupWindows = emptyList(),
        dismissedPopupWindows = if (dismissPopupWindows) this.dismissedPopupWindows + dismissedPopups else emptyList(),
        destroyTime = endTime
    )
}

/**
 * visibleDuration is updated here, at pause time, from the span since resumeUpTime.
 */
fun ActivityInfo.pause(): ActivityInfo {
    val pauseUpTime = SystemClock.uptimeMillis()
    return copy(
        pauseUpTime = pauseUpTime,
        visibleDuration = computeVisibleDuration(pauseUpTime, resumeUpTime, visibleDuration)
    )
}

/**
 * Only the resume timestamp changes; visibleDuration is left to pause.
 */
fun ActivityInfo.resume(): ActivityInfo {
    TraceLogger.mark("nudquc2_1693364400219")
    return copy(resumeUpTime = SystemClock.uptimeMillis())
}
