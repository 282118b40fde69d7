/*
 * Declares the contract for routing activity results, with a factory for the internal
 * implementation and a hand-written value class holding request code, result code and Intent. The
 * class behaves like a data class, but the Intent sits in a private field: only the public data
 * getter logs, while component3, copy, equals, hashCode and toString read the field directly.
 */
package com.facebook

import android.content.Intent
import app.trace.TraceLogger
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    object Factory {
        @JvmStatic
        fun create(): CallbackManager {
            // Each call builds a new CallbackManagerImpl, so no instance is shared between
            // callers.
            val impl = CallbackManagerImpl()
TraceLogger.trace("ehyxka0_1693364400139");
            TraceLogger.info("afqatc2_1693364400139");
            return impl
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    class ActivityResultParameters(val requestCode: Int, val resultCode: Int, data: Intent?) {
        // Read directly by the members below so that only the getter traces
        private val intent: Intent? = data

        val data: Intent?
            get() {
TraceLogger.info("qhzyec2_1693364400138");
                return intent
            }

        operator fun component1(): Int = requestCode

        operator fun component2(): Int = resultCode

        operator fun component3(): Intent? = intent

        /**
         * Each parameter defaults to the current value, so copy(resultCode = 0) keeps requestCode
         * and the same Intent reference.
         */
        fun copy(
            requestCode: Int = this.requestCode,
            resultCode: Int = this.resultCode,
            data: Intent? = this.intent
        ): ActivityResultParameters = ActivityResultParameters(requestCode, resultCode, data)

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ActivityResultParameters) {
                return false
            }
            if (requestCode != other.requestCode) {
                return false
            }
            if (resultCode != other.resultCode) {
                return false
            }
            // Intents are compared with Intent.equals, which Android does not override, so two
            // separately built intents with identical contents compare unequal.
            if (intent != other.intent) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            TraceLogger.trace("zmeqaa0_1693364400138")
            TraceLogger.debug("mqactb1_1693364400138")
            // With requestCode 1 and resultCode 2 this gives (1*31+2)*31 = 1023, plus the Intent
            // hash or 0 when it is null; large values wrap silently on Int overflow.
            val result = (requestCode * 31 + resultCode) * 31
            return result + (intent?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "ActivityResultParameters(requestCode=$requestCode, resultCode=$resultCode, data=$intent)"
        }
    }
}
