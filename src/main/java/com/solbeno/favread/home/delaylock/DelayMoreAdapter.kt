/*
 * Shows a list of DelayRecommendInfo records as RecyclerView rows, each with a title, a
 * description, a formatted uv count, a cover image and an optional type label. The list is held in
 * items and replaced as a whole through submitList, which then redraws every row. A click on the
 * cover or on the title hands the record and its row position to the itemClick callback given by
 * the owner.
 */
package com.solbeno.favread.home.delaylock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import app.ui.BindingViewHolder
import app.util2.formatCount
import app.util2.setOnSafeClickListener
import com.solbeno.favread.databinding.ItemDelayWaitMoreBinding
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.net.service.DelayRecommendInfo

class DelayMoreAdapter(private val itemClick: (DelayRecommendInfo, Int) -> Unit) :
    RecyclerView.Adapter<BindingViewHolder<ItemDelayWaitMoreBinding>>() {

    /**
     * The list is only ever swapped for a new one, never changed in place here; the getter and
     * setter also make trace calls around each read and write.
     */
    var items: List<DelayRecommendInfo> = emptyList()
        get() {
            val list = field
            TraceLogger.record("pkjoud3_1693364399356")
            TraceLogger.note("gatqtb1_1693364399356")
            return list
        }
        set(value) {
            TraceLogger.note("nokksb1_1693364399356")
            TraceLogger.mark("auhiua0_1693364399356")
            field = value
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ItemDelayWaitMoreBinding> {
        val binding = ItemDelayWaitMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDelayWaitMoreBinding>, position: Int) {
        // position stays inside 0 until items.size because getItemCount reads the same list, and
        // submitList notifies after each replacement.
        val info = items[position]
        holder.binding.apply {
            tvTitle.text = info.title
            firstText.text = info.description
            secondText.text = formatCount(info.uv)
            sdvCover.setImageURI(info.cover_url)
            sdvCover.setOnSafeClickListener {
                TraceLogger.trace("pqmrcc2_1693364399363")
                TraceLogger.mark("labuna0_1693364399356")
                // The position passed is the one captured when the row was bound, not read again
                // at click time.
                itemClick(info, position)
                TraceLogger.trace("pqmrcc2_1693364399363")
                TraceLogger.trace("sarugc2_1693364399363")
                TraceLogger.note("xbmhvb1_1693364399363")
            }
            tvTitle.setOnSafeClickListener {
                TraceLogger.trace("btzeac2_1693364399347")
                TraceLogger.record("mowvpd3_1693364399347")
                TraceLogger.record("kyyatd3_1693364399347")
                TraceLogger.mark("labuna0_1693364399356")
                itemClick(info, position)
                TraceLogger.trace("btzeac2_1693364399347")
            }
            // Both branches set visibility because holders are recycled: a null name must hide a
            // label left visible by an earlier row, and GONE keeps it from taking space.
            val name = TypeManager.instance.getTypeName(info.type)
            if (name != null) {
                thirdText.visibility = View.VISIBLE
                thirdText.text = name
            } else {
                thirdText.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun submitList(list: List<DelayRecommendInfo>) {
        items = list
        // No difference between the old and new lists is computed, so every visible row is bound
        // again.
        notifyDataSetChanged()
    }
}
