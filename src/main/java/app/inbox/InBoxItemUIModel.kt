/*
 * Holds the row model shared by every inbox view holder. Only type is required; the other values
 * default to empty strings, bookId -1 or authorId 0, so each holder reads just the fields its
 * layout uses.
 */
package app.inbox

import app.trace.TraceLogger

data class InBoxItemUIModel(
    val type: Int,
    val bookId: Long = -1L,
    val date: String = "",
    val content: String = "",
    val imgUrl: String = "",
    val title: String = "",
    val subTitle: String = "",
    val jumpLink: String = "",
    val authorId: Long = 0,
    val authorName: String = "",
    private val authorPortraitUrlValue: String = "",
    val msgId: String = "",
    val msgSource: String? = ""
) {
    companion object
    
    /**
     * Exposes the private constructor value read-only. equals, hashCode and copy still work on
     * authorPortraitUrlValue, because it remains a constructor property.
     */
    val authorPortraitUrl: String
        get() {
            TraceLogger.mark("zubxka0_1693364400219")
            return authorPortraitUrlValue
        }

    // Lists the portrait url under its public name and reads it without the getter's trace call.
    override fun toString(): String =
        "InBoxItemUIModel(type=$type, bookId=$bookId, date=$date, content=$content, imgUrl=$imgUrl, title=$title, subTitle=$subTitle, jumpLink=$jumpLink, authorId=$authorId, authorName=$authorName, authorPortraitUrl=$authorPortraitUrlValue, msgId=$msgId, msgSource=$msgSource)"
}
