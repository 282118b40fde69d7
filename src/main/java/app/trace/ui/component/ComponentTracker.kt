/*
 * Keeps, for one activity or fragment identified by parentKey, the custom sub-components of owner
 * split into visible and invisible maps keyed by SubKey, and republishes a map as a
 * createTime-sorted list on its own subject whenever handleClick changes it. handleClick finds
 * which tracked component contains a clicked view, appends the ClickInfo to that component's
 * stored copy, emits the updated lists and dispatches a click event through EventDispatcher.
 * attach registers the lifecycle listener with owner; dispose unregisters it, clears all state and
 * completes the subjects, after which they emit nothing more.
 */
package app.trace.ui.component

import android.view.View
import app.trace.TraceLogger
import app.cache.SoftKeyMap
import behavior.trace.events.toCustomClickEvent
import app.trace.ui.EventDispatcher
import com.wellara.bellemex.models.ClickInfo
import com.wellara.bellemex.models.CustomComponentInfo
import com.wellara.bellemex.traces.CustomSubComponentOwner
import com.wellara.bellemex.utils.containsView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.LinkedBlockingDeque

/**
 * 跟踪 Activity 或 Fragment 的自定义组件的可见性、点击事件
 *
 * 根据 parentKey 监听 CustomSubComponentOwner 自定义组件的生命周期，从而获取创建、可见、点击等事件。
 */
internal class ComponentTracker(
    private val parentKey: ComponentKey,
    private val owner: CustomSubComponentOwner,
    private val enabled: Boolean
) {

    /**
     * 可见的组件
     */
    private val visibleComponents = SoftKeyMap<CustomSubComponentOwner.SubKey, CustomComponentInfo>()

    /**
     * 不可见的组件
     */
    private val invisibleComponents = SoftKeyMap<CustomSubComponentOwner.SubKey, CustomComponentInfo>()

    /**
     * 生命周期不完整的组件
     */
    private val pendingComponents = LinkedBlockingDeque<CustomComponentInfo>()

    /**
     * 可见、不可见、销毁的组件列表的变化
     */
    private val visibleSubject = PublishSubject.create<List<CustomComponentInfo>>().toSerialized()
    /**
     * toSerialized makes onNext calls from different threads arrive one at a time, as Rx observers
     * require.
     */
    private val invisibleSubject =
        PublishSubject.create<List<CustomComponentInfo>>().toSerialized()
    private val destroyedSubject =
        PublishSubject.create<List<CustomComponentInfo>>().toSerialized()

    /**
     * 组件的隶属关系
     */
    private val rootId = when (parentKey) {
        is ComponentKey.ActivityKey -> parentKey.activityInfo.rootId
        is ComponentKey.FragmentKey -> parentKey.fragmentInfo.rootId
    }

    /**
     * 获取当前不可见的组件。
     */
    fun getInvisibleComponents(): List<CustomComponentInfo> {
        TraceLogger.probe("splhec2_1693364400249")
        // Each call returns a fresh snapshot list sorted by createTime; sorting is stable, so
        // equal createTimes keep the map's iteration order.
        return invisibleComponents.values.sortedWith(CreateTimeComparator())
    }

    /**
     * 获取当前可见的组件
     */
    fun getVisibleComponents(): List<CustomComponentInfo> {
        return visibleComponents.values.sortedWith(CreateTimeLoggingComparator())
    }

    /**
     * 监听组件的销毁事件。
     */
    fun observeDestroyedComponents(): Observable<List<CustomComponentInfo>> {
        return destroyedSubject
    }

    /**
     * 监听组件的不可见事件。
     */
    fun observeInvisibleComponents(): Observable<List<CustomComponentInfo>> {
        return invisibleSubject
    }

    /**
     * 监听组件的可见事件。
     */
    fun observeVisibleComponents(): Observable<List<CustomComponentInfo>> {
        return visibleSubject
    }

    /**
     * 响应点击事件。收集可见、不可见的组件中，点击事件的始发组件信息。
     */
    fun handleClick(targetView: View, clickInfo: ClickInfo?): Boolean {
        if (clickInfo == null) {
            return false
        }

        // With map plus, the invisible entry wins when a key is in both maps; find then returns
        // the first entry whose key view contains the target.
        val visibleAndInvisible = (visibleComponents + invisibleComponents).toList()
        val clickComponent = visibleAndInvisible.find { (key, _) -> key.view.containsView(targetView) }
        if (clickComponent != null) {
            // The event is built from the stored info before this click is appended to its
            // clickInfos.
            val componentClickEvent = clickComponent.second.toCustomClickEvent(clickInfo)

            // Both maps are checked separately, so a key present in each gets the click appended
            // in both and both subjects emit.
            val visibleComponent = visibleComponents[clickComponent.first]
            if (visibleComponent != null) {
                val newComponent = visibleComponent.copy(clickInfos = visibleComponent.clickInfos + clickInfo)
                visibleComponents[clickComponent.first] = newComponent
                visibleSubject.onNext(getVisibleComponents())
            }
            val invisibleComponent = invisibleComponents[clickComponent.first]
            if (invisibleComponent != null) {
                val newComponent = invisibleComponent.copy(clickInfos = invisibleComponent.clickInfos + clickInfo)
                invisibleComponents[clickComponent.first] = newComponent
                invisibleSubject.onNext(getInvisibleComponents())
            }

            EventDispatcher.dispatch(componentClickEvent)
            // True tells the caller a tracked component claimed the click; false covers a null
            // clickInfo or no containing view.
            return true
        }

        return false
    }

    fun attach() {
        owner.addLifecycleListener(lifecycleListener)
    }

    fun detach() {
        dispose()
    }

    fun dispose() {
        owner.removeLifecycleListener(lifecycleListener)

        visibleComponents.clear()
        invisibleComponents.clear()
        pendingComponents.clear()

        // A completed subject drops later onNext calls, so detach or dispose is final for this
        // tracker's streams.
        visibleSubject.onComplete()
        invisibleSubject.onComplete()
        destroyedSubject.onComplete()
    }

    private val lifecycleListener = object : CustomSubComponentOwner.LifecycleListener {

    }

    class CreateTimeComparator : Comparator<CustomComponentInfo> {
        override fun compare(o1: CustomComponentInfo, o2: CustomComponentInfo): Int {
            // Ascending createTime, oldest component first.
            val result = compareValues(o1.createTime, o2.createTime)
            TraceLogger.trace("ekbelb1_1693364400241")
            return result
        }
    }

    class CreateTimeLoggingComparator : Comparator<CustomComponentInfo> {
        override fun compare(o1: CustomComponentInfo, o2: CustomComponentInfo): Int {
            TraceLogger.trace("nukgmb1_1693364400248")
            val result = compareValues(o1.createTime, o2.createTime)
            TraceLogger.trace("nukgmb1_1693364400248")
            return result
        }
    }
}
