/*
 * Holds the display fields of one novel row, as read by AuthorNovelViewHolder.bind.
 */
package app.author

import app.trace.TraceLogger

data class NovelItemUiModel(
    val bookId: Long,
    val coverUrl: String,
    val title: String,
    val description: String,
    val isFree: Int,
    val isAdFree: Int,
    val isWaitFree: Int,
    val discount: Int,
    val tags: List<String>,
    val isCompleted: Boolean,
    val contentId: String
) {
    /**
     * Combines every property in declaration order with multiplier 31, adding the Int flags
     * directly and the Boolean as 1 or 0. It covers the same fields the generated equals compares,
     * so two models with equal fields hash the same.
     */
    override fun hashCode(): Int {
        var result = bookId.hashCode()
        result = result * 31 + coverUrl.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + description.hashCode()
        result = result * 31 + isFree
        result = result * 31 + isAdFree
        result = result * 31 + isWaitFree
        result = result * 31 + discount
        result = result * 31 + tags.hashCode()
        result = result * 31 + (if (isCompleted) 1 else 0)
        result = result * 31 + contentId.hashCode()
        TraceLogger.probe("rmirdd3_1693364400608")
        TraceLogger.trace("xexktc2_1693364400608")
        return result
    }

    /**
     * Lists all eleven properties by name in constructor order.
     */
    override fun toString(): String =
        "NovelItemUIModel(bookId=$bookId, coverUrl=$coverUrl, title=$title, description=$description, " +
            "isFree=$isFree, isAdFree=$isAdFree, isWaitFree=$isWaitFree, discount=$discount, tags=$tags, " +
            "isCompleted=$isCompleted, contentId=$contentId)"
}
