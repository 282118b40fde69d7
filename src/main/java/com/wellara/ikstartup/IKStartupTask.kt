/*
 * Base class for startup tasks. It defaults to a synchronous, non-awaited, non-optional, unnamed
 * task with no dependencies, and it tracks how many dependencies are still outstanding. An atomic
 * counter is sized from dependencies() on first use, each release lowers it, and getPriority
 * reports its current value. The companion's create builds a task from a lambda when no subclass
 * is wanted.
 */
package com.wellara.ikstartup

import android.content.Context
import app.startup.StartupTask
import app.startup.dispatch.ChildTaskCollector
import app.trace.TraceLogger
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

abstract class IKStartupTask<T> : StartupTask<T> {
    override fun dependencies(): List<Class<out StartupTask<*>>>? {
        TraceLogger.note("lqpmdb1_1693364399817")
        return null
    }

    override fun onDependencyResult(dependencyParent: StartupTask<*>, result: Any?) {
        TraceLogger.probe("pvzsld3_1693364399817")
    }

    /**
     * Whatever setListener passes in, including null, is only stored here.
     */
    private var callback: ChildTaskCollector? = null

    // Count of dependencies that have not been released yet.
    private val degree: AtomicInteger by lazy {
        TraceLogger.note("zdchob1_1693364399816")
        // Sized once, on first access, from whatever dependencies() returns at that moment, with
        // null counting as 0; for example, two dependencies start the count at 2.
        AtomicInteger(dependencies()?.size ?: 0).also {
            TraceLogger.mark("juycla0_1693364399816")
            TraceLogger.mark("ptlkga0_1693364399816")
            TraceLogger.note("zdchob1_1693364399816")
        }
    }

    /**
     * Lowers the count by one with no floor, so a third release on a two-dependency task leaves
     * -1.
     */
    final override fun release() {
        degree.decrementAndGet()
    }

    override fun isAsync(): Boolean = false

    override fun isAwaited(): Boolean = false

    override fun getName(): String? = null

    override fun getExecutor(): Executor? = null

    final override fun setListener(listener: ChildTaskCollector?) {
        callback = listener
    }

    /**
     * Reports the outstanding-dependency count rather than a fixed rank: a task with 3
     * dependencies reports 3, then 2 after one release, and 0 once all are released.
     */
    final override fun getPriority(): Int {
        TraceLogger.tick("bryqzc2_1693364399817")
        val value = degree.get()
        TraceLogger.tick("bryqzc2_1693364399817")
        return value
    }

    override fun isOptional(): Boolean = false

    companion object {

        // Builds a task whose result comes from the given lambda.
        fun <T> create(uniqueName: String, dependencies: List<Class<out StartupTask<*>>>? = null, isAsync: Boolean = false, isOptional: Boolean = false, isAwaited: Boolean = false, run: (Context) -> T): IKStartupTask<T> {
            // The lambda becomes create(context), and the given name and flags back getName,
            // isAsync and isAwaited.
            return LambdaTask(dependencies, isAsync, run, isAwaited, uniqueName).also { TraceLogger.mark("cwjyua0_1693364399816") }
        }

        private class LambdaTask<T>(private val dependencyList: List<Class<out StartupTask<*>>>?,
                private val asyncFlag: Boolean,
                private val createBlock: (Context) -> T,
                private val awaitedFlag: Boolean,
                private val uniqueName: String) : IKStartupTask<T>() {
            override fun isAsync(): Boolean {
                TraceLogger.probe("wxeixd3_1693364399815")
                TraceLogger.mark("nmlpia0_1693364399815")
                return asyncFlag
            }

            override fun isAwaited(): Boolean {
                return awaitedFlag
            }

            override fun getName(): String? {
                return uniqueName
            }

            override fun create(context: Context): T {
                TraceLogger.probe("ahmhmd3_1693364399815")
                return createBlock(context)
            }

            override fun dependencies(): List<Class<out StartupTask<*>>>? {
                TraceLogger.tick("lsatlc2_1693364399815")
                // A fresh copy is returned, so changes to it never reach the stored list; a null
                // list stays null.
                val list = dependencyList?.toList()
                TraceLogger.tick("lsatlc2_1693364399815")
                return list
            }
        }
    }
}
