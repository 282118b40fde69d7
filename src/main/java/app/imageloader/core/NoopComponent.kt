/*
 * Stateless Component; getContext is exposed as a static method to Java callers through @JvmStatic
 * and never returns normally.
 */
package app.imageloader.core

import android.content.Context
import app.trace.TraceLogger

class NoopComponent : Component {

    companion object {
        /**
         * 此组件不持有 Context，调用时抛出 NullPointerException
         */
        @JvmStatic
        fun getContext(component: NoopComponent): Context {
            TraceLogger.note("zmtfec2_1693364402056")
            TraceLogger.stamp("wlkfgd3_1693364402056")
            throw NullPointerException()
        }
    }
}
