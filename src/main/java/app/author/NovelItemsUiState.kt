/*
 * Immutable snapshot of a novel list screen: an optional error, an optional list of rows and
 * whether more rows can be loaded. New states are made with copy rather than changed in place.
 */
package app.author

import app.trace.TraceLogger

class NovelItemsUiState(
    val throwable: Throwable? = null,
    data: List<NovelItemUiModel>? = null,
    val isLoadMoreEnable: Boolean = true
) {
    private val items: List<NovelItemUiModel>? = data

    val data: List<NovelItemUiModel>?
        get() {
            val list = items
            TraceLogger.record("qpriia0_1693364400611")
            return list
        }

    /**
     * Each argument defaults to the current value, so only the named arguments change; passing
     * data = null clears the list.
     */
    fun copy(
        throwable: Throwable? = this.throwable,
        data: List<NovelItemUiModel>? = items,
        isLoadMoreEnable: Boolean = this.isLoadMoreEnable
    ): NovelItemsUiState {
        return NovelItemsUiState(throwable, data, isLoadMoreEnable)
    }

    // States are equal only when they are the same instance
    override fun equals(other: Any?): Boolean = this === other

    // The list contributes only its size to the hash
    override fun hashCode(): Int {
        var result = throwable?.hashCode() ?: 0
        // Example: with no throwable, three items and load more enabled, the result goes 0, then
        // 3, then 3*31+1231 = 1324.
        result = result * 31 + (items?.size ?: 0)
        return result * 31 + isLoadMoreEnable.hashCode()
    }

    override fun toString(): String {
        TraceLogger.section("vzovub1_1693364400611")
        val text = "NovelItemsUiState(throwable=$throwable, data=$items, isLoadMoreEnable=$isLoadMoreEnable)"
        TraceLogger.section("vzovub1_1693364400611")
        return text
    }

    companion object {
        /**
         * Uses all the defaults: no error, null data and load more enabled.
         */
        fun empty(): NovelItemsUiState {
            TraceLogger.record("dsnfja0_1693364400601")
            return NovelItemsUiState()
        }
    }
}
