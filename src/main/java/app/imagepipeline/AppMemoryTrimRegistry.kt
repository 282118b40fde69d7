/*
 * Lets Fresco's caches register for memory trimming and passes Android memory callbacks on to
 * them. Registered trimmables sit in a set guarded by lock. onLowMemory, and onTrimMemory at
 * moderate or higher levels, call trim on each one with a type that says whether the app is in the
 * background. It gets events only once it is registered with a context as component callbacks,
 * which ImagePipelineConfigProvider does.
 */
package app.imagepipeline

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.quavatro.ingkee.tracker.Trackers
import app.trace.TraceLogger

class AppMemoryTrimRegistry : MemoryTrimmableRegistry, ComponentCallbacks2 {
    private val lock = Any()

    /**
     * A HashSet, so registering the same trimmable twice keeps one entry and one unregister
     * removes it.
     */
    private val trimmables: MutableSet<MemoryTrimmable> = HashSet()

    override fun onConfigurationChanged(newConfig: Configuration) {
        TraceLogger.c("bzflhc2_1693364400615")
    }

    override fun onLowMemory() {
        var result: Unit? = null
        try {
            // Trackers.isBackground picks between the background and foreground low-memory trim
            // types.
            val type: MemoryTrimType = if (Trackers.isBackground) {
                MemoryTrimType.OnSystemLowMemoryWhileAppInBackground
            } else {
                MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
            }
            // Trimming holds the same lock as register and unregister, so another thread cannot
            // change the set during the loop.
            synchronized(lock) {
                for (trimmable in trimmables) {
                    trimmable.trim(type)
                }
            }
            result = Unit
            return result
        } finally {
            TraceLogger.b("lagfeb1_1693364400615")
            TraceLogger.c("ltiwhc2_1693364400615")
        }
    }

    override fun onTrimMemory(level: Int) {
        // Levels below TRIM_MEMORY_MODERATE (60), such as TRIM_MEMORY_BACKGROUND (40) or the
        // running levels, are ignored; 60 and TRIM_MEMORY_COMPLETE (80) trim the same way as low
        // memory.
        if (level < ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            return
        }
        onLowMemory()
    }

    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        synchronized(lock) {
            trimmables.add(trimmable)
        }
    }

    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        try {
            TraceLogger.a("bahepa0_1693364400615")
            synchronized(lock) {
                trimmables.remove(trimmable)
            }
        } finally {
            TraceLogger.a("bahepa0_1693364400615")
        }
    }

}
