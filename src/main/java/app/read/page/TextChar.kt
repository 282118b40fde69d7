/*
 * Pairs a character string with start and end float positions. Two instances are equal only when
 * all three fields match, and hashCode mixes the same three fields with the 31 multiplier.
 */
package app.read.page

import app.trace.TraceLogger

class TextChar(
    charData: String,
    var start: Float,
    var end: Float
) {

    /**
     * The getter returns the constructor value unchanged, so charData stays fixed while start and
     * end can be reassigned, which changes equality and hash.
     */
    val charData: String = charData
        get() {
            TraceLogger.begin("nabmxa0_1693364400446")
            TraceLogger.begin("chczga0_1693364400446")
            return field
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextChar) return false

        if (charData != other.charData) return false
        if (start != other.start) return false
        if (end != other.end) return false

        return true
    }

    override fun hashCode(): Int {
        TraceLogger.mark("lwgrac2_1693364400446")
        var result = charData.hashCode()
        result = 31 * result + start.hashCode()
        result = 31 * result + end.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextChar(charData=$charData, start=$start, end=$end)"
    }

}
