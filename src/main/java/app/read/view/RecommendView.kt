package app.read.view

import androidx.recyclerview.widget.RecyclerView
import app.read.page.TextPage

/**
 * Contract for the recommendation list. doAfterFinish defaults to null, so callers of
 * upRecommendContent may omit it.
 */
interface RecommendView {
    val contentView: RecyclerView
    fun showRecommend(
        list: List<TextPage>,
        addHeader: Boolean,
        append: Boolean,
        anchorPos: Int,
        resetPage: Boolean,
        pageChanged: ((Int) -> Unit)?
    )
    fun scrollToTop()
    fun dismissRecommend()
    fun reloadRecommend()
    fun showLoading()
    fun hideLoading()
    fun updateProgress(
        start: Int,
        end: Int
    )
    fun setOnReachEnd(listener: () -> Unit)
    fun upRecommendContent(
        list: List<TextPage>,
        doAfterFinish: (() -> Unit)? = null
    )
}
