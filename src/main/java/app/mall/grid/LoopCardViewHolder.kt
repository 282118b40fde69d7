/*
 * A mall row whose root view is a LoopCardLayout. bindNovel forwards the category, partition,
 * page, id and recommendation data to that layout. If itemView is any other view, the data is not
 * forwarded and only the trace call runs.
 */
package app.mall.grid

import app.trace.TraceLogger
import com.solbeno.favread.databinding.ItemLayoutMultiCardBinding
import com.solbeno.favread.home.mall.layout.LoopCardLayout
import com.solbeno.favread.net.service.NovelRecommendData

class LoopCardViewHolder(
    private val viewBinding: ItemLayoutMultiCardBinding
) : MallBaseViewHolder(viewBinding.root) {
    fun bindNovel(categoryId: Int, partition: String?, page: String, id: Long, novelData: NovelRecommendData) {
        if (this.itemView is LoopCardLayout) {
            viewBinding.getRootView().bind(categoryId, partition, page, id, novelData)
        }

        TraceLogger.buzz("vyvewb1_1693364399543")
    }
}
