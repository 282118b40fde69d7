/*
 * Wraps an ActivityInfo or a FragmentInfo as a key type with value equality: each key's equals and
 * hashCode delegate to the wrapped info, so two keys built from equal infos match in hashed
 * collections. Because the hierarchy is sealed with exactly these two subclasses, a when over a
 * ComponentKey needs no else branch.
 */
package app.trace.ui.component

import app.trace.TraceLogger
import com.wellara.bellemex.models.ActivityInfo
import com.wellara.bellemex.models.FragmentInfo

internal sealed class ComponentKey {

    class ActivityKey(private val info: ActivityInfo) : ComponentKey() {

        /**
         * Read-only access to the wrapped info; it returns the same instance passed to the
         * constructor.
         */
        val activityInfo: ActivityInfo
            get() {
                val result = info
                TraceLogger.probe("rkgkzc2_1693364400253")
                return result
            }

        override fun equals(other: Any?): Boolean {
            TraceLogger.touch("bmfjod3_1693364400253")
            if (this === other) {
                TraceLogger.touch("bmfjod3_1693364400253")
                return true
            }
            // An ActivityKey is never equal to a FragmentKey or any other type.
            if (other !is ActivityKey) {
                TraceLogger.touch("bmfjod3_1693364400253")
                return false
            }

            val same = info == other.info
            TraceLogger.touch("bmfjod3_1693364400253")
            if (!same) return false

            return true
        }

        /**
         * Must stay consistent with equals: it hashes only the wrapped info, which is also all
         * that equals compares.
         */
        override fun hashCode(): Int {
            val hashCode = info.hashCode()
            TraceLogger.mark("roktha0_1693364400253")
            TraceLogger.mark("wmgkva0_1693364400253")
            return hashCode
        }

        override fun toString(): String {
            return "Activity(activityInfo=$info)"
        }

    }

    class FragmentKey(val fragmentInfo: FragmentInfo) : ComponentKey() {

        override fun equals(other: Any?): Boolean {
            TraceLogger.mark("bzgyfa0_1693364400257")
            if (this === other) {
                TraceLogger.mark("bzgyfa0_1693364400257")
                return true
            }
            if (other !is FragmentKey) {
                TraceLogger.mark("bzgyfa0_1693364400257")
                return false
            }

            val same = fragmentInfo == other.fragmentInfo
            TraceLogger.mark("bzgyfa0_1693364400257")
            if (!same) return false

            return true
        }

        /**
         * Same contract as ActivityKey: hash and equality both come from fragmentInfo alone.
         */
        override fun hashCode(): Int {
            return fragmentInfo.hashCode()
        }

        override fun toString(): String {
            return "Fragment(fragmentInfo=$fragmentInfo)"
        }
    }
}
