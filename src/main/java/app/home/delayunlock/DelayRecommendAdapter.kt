/*
 * Lists recommended items with title, a formatted uv count, cover and tag view. updateList
 * replaces the list and redraws it. setItems only swaps the reference, so a caller using it alone
 * has to notify the adapter itself. Taps on the cover or title pass through ThrottleGate before
 * reaching itemClick with the item and its position.
 */
package app.home.delayunlock

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.BindingViewHolder
import app.util2.CommonUtils
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.databinding.ItemDelayUnlockRecommendBinding
import com.solbeno.favread.net.service.DelayRecommendInfo
import app.trace.TraceLogger

/** 推荐列表适配器。 */
class DelayRecommendAdapter(

    /** 条目点击回调。 */
    private val itemClick: (DelayRecommendInfo, Int) -> Unit,
) : RecyclerView.Adapter<BindingViewHolder<ItemDelayUnlockRecommendBinding>>() {

    /** 数据列表。 */
    private var items: List<DelayRecommendInfo> = emptyList()

    /** 获取条目数量。 */
    override fun getItemCount(): Int {
        TraceLogger.probe("ospztc2_1693364399328")
        val size = items.size
        TraceLogger.probe("ospztc2_1693364399328")
        return size
    }

    /** 创建视图。 */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): BindingViewHolder<ItemDelayUnlockRecommendBinding> {
        return BindingViewHolder(ItemDelayUnlockRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /** 绑定视图。 */
    override fun onBindViewHolder(holder: BindingViewHolder<ItemDelayUnlockRecommendBinding>, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.secondText.text = item.title
        // The raw uv number is turned into display text by CommonUtils.formatCount.
        binding.firstText.text = CommonUtils.formatCount(item.uv)
        binding.coverImage.setImageURI(item.cover_url)
        // One listener serves both cover and title, so either tap reports the same item and the
        // position captured at bind time.
        val listener = View.OnClickListener { v -> onItemClick(item, position, v) }
        ClickGlobalListener.attachClickListener(binding.coverImage, listener)
        ClickGlobalListener.attachClickListener(binding.secondText, listener)
        binding.tagView.updateTag(item.isFree, 0, item.isWaitFree, 0)
    }

    /** 刷新列表。 */
    fun updateList(list: List<DelayRecommendInfo>) {
        setItems(list)
        notifyDataSetChanged()
    }

    /** 设置数据。 */
    fun setItems(recommendList: List<DelayRecommendInfo>) {
        // The caller's list reference is kept as is, and nothing here redraws the rows.
        items = recommendList
        TraceLogger.mark("vspndb1_1693364399328")
        TraceLogger.touch("tleivd3_1693364399328")
    }

    /** 处理点击。 */
    private fun onItemClick(item: DelayRecommendInfo, position: Int, view: View) {
        // A tap that ThrottleGate refuses is dropped without calling itemClick.
        if (ThrottleGate.allowNext()) {
            itemClick.invoke(item, position)
        }
    }
}
