/*
 * Holds one block of chapter text with an integer kind (ChapterSplitter uses 1 for a title and 0
 * for body lines). Equality and hashCode both combine content and type, so type should not change
 * while the object is a hash key.
 */
package app.read.page

import app.trace.TraceLogger

class RichContent(val content: String, var type: Int = 0) {

    override fun equals(other: Any?): Boolean {
        val result = other is RichContent && content == other.content && type == other.type
        TraceLogger.trace("vaqlgd3_1693364400445")
        TraceLogger.mark("pnkbec2_1693364400445")
        return result
    }

    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "RichContent(content=$content, type=$type)"
    }

    companion object

}
