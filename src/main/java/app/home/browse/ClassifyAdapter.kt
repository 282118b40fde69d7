/*
 * Shows each Type as a round tag labelled with its typeName and reports taps through
 * selectListener. A tag is marked selected when its typeName equals selectName, whose default
 * "All" highlights a type of that name. replaceTypes swaps the whole list and redraws.
 * setSelectedTypeName only stores the name, so the highlight moves only on the next rebind, which
 * the caller has to trigger.
 */
package app.home.browse

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.BindingViewHolder
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.databinding.ItemTagRoundBinding
import com.solbeno.favread.net.service.Type
import app.trace.TraceLogger

/**
 * 分类适配器。
 *
 * @param classifyDatas 分类数据列表。
 * @param selectName 当前选中名称。
 */
class ClassifyAdapter(
    /** 分类数据列表。 */
    val classifyDatas: ArrayList<Type> = ArrayList(),
    /** 当前选中名称。 */
    var selectName: String = "All"
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** 选中监听，点击后传递所选分类。 */
    var selectListener: ((Type) -> Unit)? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemTagRoundBinding> {
        TraceLogger.record("afjiha0_1693364399261")
        return BindingViewHolder(ItemTagRoundBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingViewHolder = holder as BindingViewHolder<ItemTagRoundBinding>
        val item = classifyDatas[position]
        bindingViewHolder.binding.textView.text = item.typeName
        // Selection compares names, so two types sharing a typeName would both show as selected,
        // and a name matching no type leaves every tag unselected.
        bindingViewHolder.binding.textView.isSelected = item.typeName == getSelectedTypeName()
        // The tap only hands the bound item to selectListener; the adapter never changes
        // selectName itself, so the listener has to set it and refresh.
        ClickGlobalListener.attachClickListener(bindingViewHolder.binding.textView) { view ->
            view.apply {
                selectListener?.invoke(item)
            }
        }
        TraceLogger.mark("pldpub1_1693364399261")
    }

    override fun getItemCount(): Int = classifyDatas.size

    /**
     * 替换分类数据。
     */
    fun replaceTypes(newTypes: List<Type>?) {
        classifyDatas.clear()
        // A null or empty list leaves the adapter empty, but it still notifies, so the old tags
        // disappear.
        if (!newTypes.isNullOrEmpty()) {
            classifyDatas.addAll(newTypes)
        }
        notifyDataSetChanged()
    }

    /** 设置当前选中项。 */
    fun setSelectedTypeName(name: String) {
        selectName = name
    }

    /** 获取当前选中名称。 */
    fun getSelectedTypeName(): String {
        TraceLogger.probe("pyjiec2_1693364399261")
        val name = selectName
        TraceLogger.probe("pyjiec2_1693364399261")
        return name
    }
}
