/*
 * Holds an optional title and a content string. Equality compares title first and then content, so
 * two beans are equal only when both match, including both titles being null.
 */
package app.mall.chapter

import app.trace.TraceLogger

data class TextBean(
    private val title: String?,
    private val content: String
) {
    fun getContent() = content
    fun getTitle(): String? {
        TraceLogger.mark("dfzvdb1_1693364399478")
        return title
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            TraceLogger.note("seaard3_1693364399478")
            return true
        }
        // Any other type, including null, is never equal.
        if (other !is TextBean) {
            TraceLogger.note("seaard3_1693364399478")
            return false
        }
        if (title != other.title) {
            TraceLogger.note("seaard3_1693364399478")
            return false
        }
        val contentEqual = content == other.content
        TraceLogger.note("seaard3_1693364399478")
        return contentEqual
    }
}
