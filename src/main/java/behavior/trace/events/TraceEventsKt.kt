/*
 * Turns the tracker's info records for activities, fragments, dialogs, popup windows, custom
 * components and clicks into event objects. Converters treat their receiver as the parent page and
 * their argument as the child, and usually call a shared build function on the child that takes
 * the parent's createTime and name, so a child event carries its parent's identity. Most events
 * stamp System.currentTimeMillis() first, while click and custom-component events reuse a time
 * already stored in the info record. Constructor arguments are positional, so their order must
 * match each event class.
 */
package behavior.trace.events

import com.wellara.bellemex.models.ActivityCreateEvent
import com.wellara.bellemex.models.ActivityDestroyEvent
import com.wellara.bellemex.models.ActivityInfo
import com.wellara.bellemex.models.ActivityPauseEvent
import com.wellara.bellemex.models.ActivityResumeEvent
import com.wellara.bellemex.models.ClickEvent
import com.wellara.bellemex.models.ClickInfo
import com.wellara.bellemex.models.CustomComponentInfo
import com.wellara.bellemex.models.CustomDestroyEvent
import com.wellara.bellemex.models.CustomPauseEvent
import com.wellara.bellemex.models.DialogDismissEvent
import com.wellara.bellemex.models.DialogInfo
import com.wellara.bellemex.models.DialogShowEvent
import com.wellara.bellemex.models.FragmentCreateEvent
import com.wellara.bellemex.models.FragmentDestroyEvent
import com.wellara.bellemex.models.FragmentInfo
import com.wellara.bellemex.models.FragmentPauseEvent
import com.wellara.bellemex.models.FragmentResumeEvent
import com.wellara.bellemex.models.PopupWindowDismissEvent
import com.wellara.bellemex.models.PopupWindowInfo
import com.wellara.bellemex.models.PopupWindowShowEvent
import app.trace.TraceLogger

/**
 * Popup fields come from popInfo while createTime, rootId and name come from the receiving
 * activity, so the event ties the popup to its host page; this dismiss variant ends with
 * visibleDuration, the show variant with extraInfo.
 */
internal fun ActivityInfo.toPopupDismissEvent(popInfo: PopupWindowInfo): PopupWindowDismissEvent =
    PopupWindowDismissEvent(
        System.currentTimeMillis(),
        popInfo.showTime,
        popInfo.name,
        createTime,
        rootId,
        name,
        popInfo.visibleDuration
    )

internal fun ActivityInfo.toPopupShowEvent(popInfo: PopupWindowInfo): PopupWindowShowEvent =
    PopupWindowShowEvent(
        System.currentTimeMillis(),
        popInfo.showTime,
        popInfo.name,
        createTime,
        rootId,
        name,
        popInfo.extraInfo
    )


/**
 * Create and resume events carry the previous activity through lastActivityCreateTime and
 * lastActivityName; extraInfo is passed by name.
 */
internal fun ActivityInfo.toActivityCreateEvent(): ActivityCreateEvent = ActivityCreateEvent(
    System.currentTimeMillis(),
    createTime,
    name,
    lastActivityCreateTime,
    rootId,
    lastActivityName,
    extraInfo = extraInfo
)

/**
 * Ends with visibleDuration where the create event has extraInfo; the pause builder places
 * visibleDuration fourth instead, so each order must match its own constructor.
 */
internal fun ActivityInfo.toActivityDestroyEvent(): ActivityDestroyEvent = ActivityDestroyEvent(
    System.currentTimeMillis(),
    createTime,
    name,
    lastActivityCreateTime,
    rootId,
    lastActivityName,
    visibleDuration
)

// 生命周期转移到至暂停时创建事件
internal fun ActivityInfo.toActivityPauseEvent(): ActivityPauseEvent = ActivityPauseEvent(
    System.currentTimeMillis(),
    createTime,
    name,
    visibleDuration,
    lastActivityCreateTime,
    rootId,
    lastActivityName
)

// 页面恢复事件 activity resume
internal fun ActivityInfo.toActivityResumeEvent(): ActivityResumeEvent = ActivityResumeEvent(
    System.currentTimeMillis(),
    createTime,
    name,
    lastActivityCreateTime,
    rootId,
    lastActivityName
)


/**
 * Every click converter takes rootId from its receiver, not from the click.
 */
internal fun ActivityInfo.toActivityClickEvent(clickInfo: ClickInfo): ClickEvent =
    clickInfo.buildClickEvent(rootId, createTime, name)

/**
 * clickTime fills both of the first two slots and the ClickInfo itself goes last; no current time
 * is read, so building the same click twice gives the same times.
 */
internal fun ClickInfo.buildClickEvent(
    rootId: Long,
    createTime: Long,
    parentName: String
): ClickEvent =
    ClickEvent(
        clickTime,
        clickTime,
        this.name,
        createTime,
        rootId,
        parentName,
        this
    )

internal fun CustomComponentInfo.toCustomClickEvent(clickInfo: ClickInfo): ClickEvent =
    clickInfo.buildClickEvent(rootId, createTime, name)

/**
 * Dialogs and popups pass showTime into the slot where activities, fragments and custom components
 * pass createTime.
 */
internal fun DialogInfo.toDialogClickEvent(clickInfo: ClickInfo): ClickEvent =
    clickInfo.buildClickEvent(rootId, showTime, name)

internal fun FragmentInfo.toFragmentClickEvent(clickInfo: ClickInfo): ClickEvent =
    clickInfo.buildClickEvent(rootId, createTime, name)

internal fun PopupWindowInfo.toPopupClickEvent(clickInfo: ClickInfo): ClickEvent =
    clickInfo.buildClickEvent(rootId, showTime, name)

/**
 * 自定义组件销毁事件
 */
internal fun ActivityInfo.toActivityCustomDestroyEvent(customInfo: CustomComponentInfo): CustomDestroyEvent {
    // The marker is logged before the event is built, on each activity-level custom destroy.
    TraceLogger.logMarker("iedshd3_1693364400152")
    return customInfo.buildCustomDestroyEvent(createTime, name)
}

/**
 * The createTime parameter shadows the component's property, so this.createTime is the component's
 * and bare createTime is the parent's; a component made at 5000 inside a page made at 1000 gives
 * 5000, 5000, its name, 1000. rootId and visibleDuration come from the component.
 */
internal fun CustomComponentInfo.buildCustomDestroyEvent(
    createTime: Long,
    parentName: String
): CustomDestroyEvent = CustomDestroyEvent(
    this.createTime,
    this.createTime,
    this.name,
    createTime,
    rootId,
    parentName,
    visibleDuration
)

/**
 * A component hosted in a fragment takes the fragment's createTime and name as its parent fields,
 * so the same component yields different parent fields than under an activity.
 */
internal fun FragmentInfo.toFragmentCustomDestroyEvent(customInfo: CustomComponentInfo): CustomDestroyEvent {
    return customInfo.buildCustomDestroyEvent(createTime, name)
}

/**
 * 自定义组件暂停事件
 */
internal fun ActivityInfo.toActivityCustomPauseEvent(customInfo: CustomComponentInfo): CustomPauseEvent =
    customInfo.buildCustomPauseEvent(createTime, name)

/**
 * Same argument order and shadowing as the destroy builder; only the event type differs.
 */
internal fun CustomComponentInfo.buildCustomPauseEvent(
    createTime: Long,
    parentName: String
): CustomPauseEvent = CustomPauseEvent(
    this.createTime,
    this.createTime,
    this.name,
    createTime,
    rootId,
    parentName, visibleDuration
)

internal fun FragmentInfo.toFragmentCustomPauseEvent(customInfo: CustomComponentInfo): CustomPauseEvent =
    customInfo.buildCustomPauseEvent(createTime, name)


/**
 * 对话框事件
 */
internal fun ActivityInfo.toDialogDismissEvent(dialogInfo: DialogInfo): DialogDismissEvent =
    DialogDismissEvent(
        System.currentTimeMillis(),
        dialogInfo.showTime,
        dialogInfo.name,
        createTime,
        rootId,
        name,
        dialogInfo.visibleDuration
    )

/**
 * Mirrors the dismiss event, trading visibleDuration for the dialog's extraInfo.
 */
internal fun ActivityInfo.toDialogShowEvent(dialogInfo: DialogInfo): DialogShowEvent =
    DialogShowEvent(
        System.currentTimeMillis(),
        dialogInfo.showTime,
        dialogInfo.name,
        createTime,
        rootId,
        name,
        dialogInfo.extraInfo
    )

/**
 * Fragment创建事件
 */
internal fun FragmentInfo.buildFragmentCreateEvent(
    createTime: Long,
    parentName: String
): FragmentCreateEvent =
    FragmentCreateEvent(
        System.currentTimeMillis(),
        this.createTime,
        this.name,
        createTime,
        rootId,
        parentName,
        extraInfo = extraInfo
    )

/**
 * rootId comes from the fragment, not from the activity.
 */
internal fun ActivityInfo.toActivityFragmentDestroyEvent(fragmentInfo: FragmentInfo): FragmentDestroyEvent {
    return fragmentInfo.buildFragmentDestroyEvent(createTime, name)
}

/**
 * Fragment销毁事件
 */
internal fun FragmentInfo.buildFragmentDestroyEvent(
    createTime: Long,
    parentName: String
): FragmentDestroyEvent =
    FragmentDestroyEvent(
        System.currentTimeMillis(),
        this.createTime,
        this.name,
        createTime,
        rootId,
        parentName,
        visibleDuration
    )

/**
 * Receiver and argument are both fragments: the receiver is the parent, the argument the subject.
 * Calling it on a fragment with itself would name that fragment as its own parent.
 */
internal fun FragmentInfo.toFragmentDestroyEvent(fragmentInfo: FragmentInfo): FragmentDestroyEvent =
    fragmentInfo.buildFragmentDestroyEvent(createTime, name)


/**
 * Fragment暂停事件
 */
internal fun ActivityInfo.toFragmentPauseEvent(fragmentInfo: FragmentInfo): FragmentPauseEvent {
    // also runs the logging calls after the event is built and returns the event unchanged.
    return fragmentInfo.buildFragmentPauseEvent(createTime, name)
        .also {
            TraceLogger.logCheckpoint("ulynvc2_1693364400152")
            TraceLogger.logTag("drmmwb1_1693364400152")
        }

}

/**
 * Unlike the destroy builder, visibleDuration comes before the parent createTime here, the same
 * place it takes in the activity pause event.
 */
internal fun FragmentInfo.buildFragmentPauseEvent(
    createTime: Long,
    parentName: String
): FragmentPauseEvent =
    FragmentPauseEvent(
        System.currentTimeMillis(),
        this.createTime,
        this.name,
        visibleDuration,
        createTime,
        rootId,
        parentName
    )

/**
 * Fragment-in-fragment form of the pause converter, without the logging calls.
 */
internal fun FragmentInfo.toFragmentPauseEventFromFragment(fragmentInfo: FragmentInfo): FragmentPauseEvent =
    fragmentInfo.buildFragmentPauseEvent(createTime, name)

/**
 * Fragment恢复事件
 */
internal fun FragmentInfo.buildFragmentResumeEvent(
    createTime: Long,
    parentName: String
): FragmentResumeEvent =
    FragmentResumeEvent(
        System.currentTimeMillis(),
        this.createTime,
        this.name,
        createTime,
        rootId,
        parentName
    )
