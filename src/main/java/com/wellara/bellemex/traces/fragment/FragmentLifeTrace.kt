/*
 * Tracks the fragments hosted by one parent (an activity or a fragment) through create, resume,
 * pause and destroy, and reports each step. Each fragment's FragmentBundle sits in the invisible
 * map from creation, moves to the visible map on resume and back on pause, and leaves from the
 * invisible map on destroy, optionally into a destroyed deque. Every change publishes a list
 * sorted by create time through one of three subjects and dispatches an event through
 * EventDispatcher. Lifecycle handlers do their work on bgExecutor. A created fragment can get a
 * ComponentTracker and a nested FragmentLifeTrace whose lists flow back into that fragment's
 * FragmentInfo, so the same state can nest level by level.
 */
package com.wellara.bellemex.traces.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.cache.SoftKeyMap
import behavior.trace.events.buildFragmentCreateEvent
import behavior.trace.events.buildFragmentDestroyEvent
import behavior.trace.events.buildFragmentPauseEvent
import behavior.trace.events.buildFragmentResumeEvent
import behavior.trace.events.toFragmentClickEvent
import app.trace.BehaviorTracer
import app.trace.BehaviorTracerFactory
import app.trace.ui.EventDispatcher
import app.trace.ui.ClassNameProvider
import app.trace.ui.TagProvider
import app.trace.ui.component.ComponentKey
import app.trace.ui.component.ComponentTracker
import app.trace.timing.finishTrace
import app.trace.timing.pauseFragment
import app.trace.timing.resumeFragment
import com.wellara.bellemex.models.ClickInfo
import com.wellara.bellemex.models.FragmentInfo
import com.wellara.bellemex.traces.CustomSubComponentOwner
import com.wellara.bellemex.utils.fragmentContainsView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.Deque
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingDeque

/**
 * One instance serves one parent level. onFragmentCreated must run for a fragment before resume,
 * pause or destroy can act on it, because those handlers only touch fragments already held in a
 * map.
 */
internal class FragmentLifeTrace(
    private val startTime: Long, // Fragment所在的Activity的create
    private val parentCreateTime: Long, // 父级(Activity 或 Fragment)的create
    private val parentName: String, // 父级(Activity 或 Fragment)的name
    private val collectDestroyed: Boolean, // 是否收集销毁的Fragment
    private val trackDestroyedComponents: Boolean,
    private val traceChildFragments: Boolean,
    private val bgExecutor: Executor,
    private val parentRootView: WeakReference<View?>,
) : BehaviorTracer by BehaviorTracerFactory.create() {

    /** trace(observable), called on the observable. */
    @JvmName("traceObservable")
    private fun <T : Any> Observable<T>.trace() = trace(this)

    /**
     * Called on each child trace right after it is built in onFragmentCreated.
     */
    fun init() {
    }

    /**
     * fragmentInfo is replaced through copy on every update, while the child trace and the
     * component tracker stay the same objects for the fragment's whole life.
     */
    data class FragmentBundle(
        val fragmentInfo: FragmentInfo,

        val fragmentTrace: FragmentLifeTrace?,

        val customComponentLifeTrace: ComponentTracker?
    )

    /**
     * Holds fragments between a resume and the next pause.
     */
    private val visibleFragments: MutableMap<Fragment, FragmentBundle> =
        SoftKeyMap()

    /**
     * Holds fragments that are created but not yet resumed, or paused. Destroy only looks here, so
     * a fragment must be paused before its destroy is handled.
     */
    private val invisibleFragments: MutableMap<Fragment, FragmentBundle> =
        SoftKeyMap()

    /**
     * Only filled when collectDestroyed is true, one entry per handled destroy, in destroy order.
     */
    private val destroyedFragments: Deque<FragmentInfo> =
        LinkedBlockingDeque()

    /**
     * toSerialized keeps onNext calls coming from bgExecutor tasks and from child doOnNext
     * callbacks from overlapping. A PublishSubject does not replay, so a subscriber sees only
     * lists emitted after it subscribes.
     */
    private val visibleFragmentsSubject = PublishSubject.create<List<FragmentInfo>>().toSerialized()

    private val invisibleFragmentsSubject = PublishSubject.create<List<FragmentInfo>>().toSerialized()

    private val destroyedFragmentsSubject = PublishSubject.create<List<FragmentInfo>>().toSerialized()

    /**
     * Ignores a fragment that is not in invisibleFragments, for example one still resumed or never
     * created here.
     */
    internal fun onFragmentDestroy(f: Fragment) {
        bgExecutor.execute {
            invisibleFragments.remove(f)?.let { bundle ->
                bundle.customComponentLifeTrace?.detach()
                // Releases the child trace recursively, which also completes that child's
                // subjects.
                bundle.fragmentTrace?.releaseTraces()
                invisibleFragmentsSubject.onNext(getInvisibleFragments())
                // Any event that finishTrace hands to the lambda is forwarded to EventDispatcher.
                // The returned info is what goes into the destroyed list and the destroy event.
                val newInfo = bundle.fragmentInfo.finishTrace(trackDestroyedComponents) {
                    EventDispatcher.dispatch(it)
                }

                if (collectDestroyed) {
                    destroyedFragments.add(newInfo)
                    // toList publishes a copy, so subscribers never hold the live deque.
                    destroyedFragmentsSubject.onNext(destroyedFragments.toList())
                }

                // The destroy event carries this level's parent create time and name, not the
                // fragment's own.
                val event = newInfo.buildFragmentDestroyEvent(parentCreateTime, parentName)
                EventDispatcher.dispatch(event)
            }
        }
    }

    /**
     * Only a fragment found in visibleFragments is moved. A pause for any other fragment does
     * nothing.
     */
    internal fun onFragmentPaused(f: Fragment) {
        bgExecutor.execute {
            visibleFragments.remove(f)?.also { bundle ->
                visibleFragmentsSubject.onNext(getVisibleFragments())

                // The visible list is published before the fragment is added to the invisible map,
                // so for a moment the fragment is in neither published list.
                val newFragmentInfo = bundle.fragmentInfo.pauseFragment()
                invisibleFragments[f] = bundle.copy(fragmentInfo = newFragmentInfo)
                invisibleFragmentsSubject.onNext(getInvisibleFragments())

                val event = newFragmentInfo.buildFragmentPauseEvent(parentCreateTime, parentName)
                EventDispatcher.dispatch(event)
            }
        }
    }

    /**
     * A resume for a fragment not in invisibleFragments, such as one created before these
     * callbacks were registered, is dropped.
     */
    internal fun onFragmentResumed(f: Fragment) {
        bgExecutor.execute {
            invisibleFragments[f]?.also { bundle ->
                val newFragmentInfo = bundle.fragmentInfo.resumeFragment()
                invisibleFragments.remove(f)
                invisibleFragmentsSubject.onNext(getInvisibleFragments())

                visibleFragments[f] = bundle.copy(fragmentInfo = newFragmentInfo)
                visibleFragmentsSubject.onNext(getVisibleFragments())

                val event = newFragmentInfo.buildFragmentResumeEvent(parentCreateTime, parentName)
                EventDispatcher.dispatch(event)
            }
        }
    }

    /**
     * Runs on the calling thread. stop queues it on bgExecutor, and a parent's destroy handler
     * calls it on each child trace from there.
     */
    fun releaseTraces() {
        visibleFragments.forEach {
            val fragmentBundle = it.value
            // Here trackers are disposed, while onFragmentDestroy only detaches them.
            fragmentBundle.customComponentLifeTrace?.dispose()

            // recursive release traces
            it.value.fragmentTrace?.releaseTraces()
        }
        invisibleFragments.forEach {
            val fragmentBundle = it.value
            fragmentBundle.customComponentLifeTrace?.dispose()

            // recursive release traces
            it.value.fragmentTrace?.releaseTraces()
        }

        // After onComplete, the subjects deliver no further lists, so subscribers see the stream
        // end.
        visibleFragmentsSubject.onComplete()
        invisibleFragmentsSubject.onComplete()
        destroyedFragmentsSubject.onComplete()

        visibleFragments.clear()
        invisibleFragments.clear()

        tracker.clear()
    }

    //region helper methods

    private fun updateFragmentInfo(
        fragment: Fragment,
        update: (FragmentInfo) -> FragmentInfo
    ) {
        // The visible map is checked first. If the fragment is in neither map, the update is
        // dropped.
        if (updateVisibleFragmentInfo(fragment, update)) {
            return
        }
        updateInvisibleFragmentInfo(fragment, update)
    }

    private fun updateInvisibleFragmentInfo(
        fragment: Fragment,
        update: (FragmentInfo) -> FragmentInfo
    ): Boolean {
        val bundle = invisibleFragments[fragment] ?: return false
        // The lambda receives the stored info. For example, with clickInfos [a], appending b
        // stores [a, b] and then republishes the whole sorted invisible list.
        invisibleFragments[fragment] = bundle.copy(fragmentInfo = update(bundle.fragmentInfo))
        invisibleFragmentsSubject.onNext(getInvisibleFragments())
        return true
    }

    private fun updateVisibleFragmentInfo(
        fragment: Fragment,
        update: (FragmentInfo) -> FragmentInfo,
    ): Boolean {
        val bundle = visibleFragments[fragment] ?: return false
        visibleFragments[fragment] = bundle.copy(fragmentInfo = update(bundle.fragmentInfo))
        visibleFragmentsSubject.onNext(getVisibleFragments())
        return true
    }

    /**
     * Returns null for a null view or when no direct fragment at this level contains it. Fragments
     * nested deeper are searched by the child traces.
     */
    private fun findFragmentByView(view: View?): Pair<Fragment, FragmentBundle>? {
        val v = view ?: return null
        // Map plus lets an invisible entry win over a visible one under the same key. firstOrNull
        // then takes the first match in iteration order.
        val allFragments = visibleFragments + invisibleFragments
        return allFragments.toList().firstOrNull { (fragment, _) ->
            fragment.fragmentContainsView(v)
        }
    }

    /**
     * Sorted by createTime ascending. sortedWith is stable, so equal times keep map iteration
     * order.
     */
    private fun getInvisibleFragments(): List<FragmentInfo> {
        return invisibleFragments
            .map { it.value.fragmentInfo }
            .sortedWith(FragmentCreateTimeComparator())
    }

    private fun getVisibleFragments(): List<FragmentInfo> {
        return visibleFragments
            .map { it.value.fragmentInfo }
            .sortedWith(FragmentCreateTimeOrderComparator())
    }
    //endregion

    //region public methods

    fun observeVisibleFragments(): Observable<List<FragmentInfo>> {
        // Returns the subject itself typed as Observable, with no initial value, so a new
        // subscriber waits for the next change.
        return visibleFragmentsSubject
    }

    fun observeInvisibleFragments(): Observable<List<FragmentInfo>> {
        return invisibleFragmentsSubject
    }

    fun observeDestroyedFragments(): Observable<List<FragmentInfo>> {
        return destroyedFragmentsSubject
    }

    fun stop() {
        // Queues the release on bgExecutor like the lifecycle handlers, instead of running it on
        // the caller's thread.
        bgExecutor.execute { releaseTraces() }
    }

    /**
     * @return true if handled，false is not handled
     */
    fun traceClick(
        v: View,
        clickInfo: ClickInfo?,
    ): Boolean { // fragment 内部的点击
        // Without click data, nothing is recorded and the caller sees the click as unhandled.
        clickInfo ?: return false

        // A view outside every fragment at this level returns false, so the caller can fall back
        // to its own handling.
        val (fragment, bundle) = findFragmentByView(v) ?: return false

        // Custom components get the click first, then child fragments, and only then is it
        // recorded on this fragment.
        val handleByCustomComponent = bundle.customComponentLifeTrace?.handleClick(v, clickInfo)
        if (handleByCustomComponent == true) {
            return true
        }

        // The child trace returns false when the view is outside all of its fragments, and a
        // missing child trace counts as false.
        val handleByChildFragment = bundle.fragmentTrace?.traceClick(v, clickInfo) ?: false
        if (handleByChildFragment) {
            return true
        }

        // The click is appended later on bgExecutor. The event below is built from the bundle read
        // now, so with stored clicks [a] the event for click b is built from info holding [a],
        // while the stored list later becomes [a, b].
        bgExecutor.execute {
            updateFragmentInfo(fragment) { fragmentInfo ->
                fragmentInfo.copy(
                    clickInfos = (fragmentInfo.clickInfos + clickInfo)
                )
            }
        }

        val event = bundle.fragmentInfo.toFragmentClickEvent(clickInfo)
        EventDispatcher.dispatch(event)
        return true
    }
    //endregion

    internal fun onFragmentCreated(f: Fragment) {
        // Everything below, including building the tracker and the child trace and registering
        // callbacks, runs on bgExecutor rather than inside the lifecycle callback.
        bgExecutor.execute {
            val id = f.id
            // Uses the name a ClassNameProvider gives, and otherwise the fragment's runtime class
            // name.
            val name = (f as? ClassNameProvider)?.getClassName() ?: f.javaClass.name
            // An untagged fragment gets an empty tag.
            val tag = f.tag ?: ""
            // createTime is taken when the task runs, so it can be later than the actual creation
            // callback.
            val now = System.currentTimeMillis()
            // Stays null unless the fragment implements TagProvider.
            val description = (f as? TagProvider)?.getTag()

            val fragmentInfo = FragmentInfo(
                id = id,
                name = name,
                tag = tag,
                createTime = now,
                rootId = startTime,
                extraInfo = description,
            )

            // 自定义子组件监测
            val customComponentLifeTrace = if (f is CustomSubComponentOwner) {
                // The tracker is keyed by this first FragmentInfo and attached before its streams
                // are wired. distinctUntilChanged drops repeated equal lists. An emission that
                // arrives before the bundle is stored below finds no map entry and is dropped by
                // updateFragmentInfo.
                ComponentTracker(ComponentKey.FragmentKey(fragmentInfo), f, trackDestroyedComponents)
                    .also { tracker ->
                        tracker.attach()

                        tracker
                            .observeVisibleComponents()
                            .distinctUntilChanged()
                            .doOnNext { componentsInfo ->
                                updateFragmentInfo(f) { it.copy(visibleCustomComponents = componentsInfo) }
                            }
                            .trace()
                        tracker
                            .observeInvisibleComponents()
                            .distinctUntilChanged()
                            .doOnNext { componentsInfo ->
                                updateFragmentInfo(f) { it.copy(invisibleCustomComponents = componentsInfo) }
                            }
                            .trace()

                        // Destroyed components feed the fragment's info only when
                        // trackDestroyedComponents is set.
                        if (trackDestroyedComponents) {
                            tracker
                                .observeDestroyedComponents()
                                .distinctUntilChanged()
                                .doOnNext { componentsInfo ->
                                    updateFragmentInfo(f) { it.copy(destroyedCustomComponents = componentsInfo) }
                                }
                                .trace()
                        }
                    }
            } else null

            // 监测子 Fragment
            val fragmentTrace = if (traceChildFragments) {
                // The child trace inherits the root start time, flags, executor and root view, and
                // takes this fragment as its parent. For example, a fragment created at 1000 makes
                // its children's events carry parentCreateTime 1000 and this fragment's name.
                FragmentLifeTrace(
                    startTime,
                    fragmentInfo.createTime,
                    fragmentInfo.name,
                    collectDestroyed,
                    trackDestroyedComponents,
                    traceChildFragments,
                    bgExecutor,
                    parentRootView,
                ).also { fTrace ->
                    fTrace.init()

                    // Each child list is copied into this fragment's FragmentInfo, which
                    // republishes this level's lists, so a change several levels down passes up
                    // through every level.
                    fTrace.observeVisibleFragments()
                        .distinctUntilChanged()
                        .doOnNext { newVisibleFragments ->
                            updateFragmentInfo(f) {
                                it.copy(visibleFragments = newVisibleFragments)
                            }
                        }
                        .trace()
                    fTrace.observeInvisibleFragments()
                        .distinctUntilChanged()
                        .doOnNext { newInvisibleFragments ->
                            updateFragmentInfo(f) {
                                it.copy(invisibleFragments = newInvisibleFragments)
                            }
                        }
                        .trace()
                    if (collectDestroyed) {
                        fTrace.observeDestroyedFragments()
                            .distinctUntilChanged()
                            .doOnNext { newDestroyedFragments ->
                                updateFragmentInfo(f) {
                                    it.copy(destroyedFragments = newDestroyedFragments)
                                }
                            }
                            .trace()
                    }

                    // 子 Fragment 的生命周期回调交给 fTrace 处理
                    //region Hook FragmentManagerCallback
                    val fm =
                        if (f.isAdded) kotlin.runCatching { f.childFragmentManager }.getOrNull()
                    else null
                    // The child manager is used only when the fragment is added, and runCatching
                    // turns an exception from childFragmentManager into null, in which case no
                    // child events arrive. Registering with false limits the callbacks to direct
                    // children, because each child trace registers for its own level.
                    fm?.registerFragmentLifecycleCallbacks(
                        object : FragmentManager.FragmentLifecycleCallbacks() {
                            override fun onFragmentCreated(
                                fm: FragmentManager,
                                fr: Fragment,
                                savedInstanceState: Bundle?
                            ) {
                                super.onFragmentCreated(fm, fr, savedInstanceState)

                                // Each override calls super first and then forwards the child
                                // fragment to fTrace.
                                fTrace.onFragmentCreated(fr)
                            }

                            override fun onFragmentDestroyed(fm: FragmentManager, fr: Fragment) {
                                super.onFragmentDestroyed(fm, fr)

                                fTrace.onFragmentDestroy(fr)
                            }

                            override fun onFragmentPaused(fm: FragmentManager, fr: Fragment) {
                                super.onFragmentPaused(fm, fr)

                                fTrace.onFragmentPaused(fr)
                            }

                            override fun onFragmentResumed(fm: FragmentManager, fr: Fragment) {
                                super.onFragmentResumed(fm, fr)

                                fTrace.onFragmentResumed(fr)
                            }
                        },
                        false
                    )
                    //endregion
                }
            } else null

            // 放到不可见区域
            invisibleFragments[f] = FragmentBundle(fragmentInfo, fragmentTrace, customComponentLifeTrace)

            // A new fragment is stored as invisible until its first resume. The create event is
            // dispatched before the invisible list is published.
            val event = fragmentInfo.buildFragmentCreateEvent(parentCreateTime, parentName)
            EventDispatcher.dispatch(event)
            invisibleFragmentsSubject.onNext(getInvisibleFragments())
        }
    }

    /**
     * Orders by createTime ascending, so 1000 comes before 1200, and equal times compare as 0.
     */
    private class FragmentCreateTimeComparator : Comparator<FragmentInfo> {
        override fun compare(a: FragmentInfo, b: FragmentInfo): Int {
            return compareValues(a.createTime, b.createTime)
        }
    }

    /**
     * Compares by createTime ascending in the same way and is used to sort the visible list.
     */
    private class FragmentCreateTimeOrderComparator : Comparator<FragmentInfo> {
        override fun compare(a: FragmentInfo, b: FragmentInfo): Int {
            return compareValues(a.createTime, b.createTime)
        }
    }
}
