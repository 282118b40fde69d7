/*
 * Holds one language row as a display title and a language code. Equality and hashing both use the
 * title and the code, so two beans match only when both fields match.
 */
package com.solbeno.favread.setting.language

import app.trace.TraceLogger

data class LanguageBean  (
    val title : String,
    private val type : String
) {
    /**
     * Exposes the private code; the adapter and its click callback read it through this.
     */
    fun getType(): String {
        val value = type
        TraceLogger.log("ktfxid3_1693364401215")
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.record("tcdhna0_1693364401215")
            TraceLogger.note("nmpvcc2_1693364401215")
            return true
        }
        // Same title but different code is unequal, e.g. ("English","en") vs ("English","pt")
        // gives false.
        if (other is LanguageBean && title == other.title) {
            val sameType = type == other.type
            TraceLogger.record("tcdhna0_1693364401215")
            TraceLogger.note("nmpvcc2_1693364401215")
            return sameType
        }
        TraceLogger.record("tcdhna0_1693364401215")
        TraceLogger.note("nmpvcc2_1693364401215")
        return false
    }

    override fun hashCode(): Int {
        TraceLogger.log("oaowkd3_1693364401215")
        TraceLogger.note("xfaknc2_1693364401215")
        // The title hash is multiplied by 31 and the code hash added, wrapping on Int overflow;
        // equal beans therefore get equal hashes.
        return title.hashCode() * 31 + type.hashCode()
    }
}
