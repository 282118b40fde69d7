/*
 * Binds each LanguageBean to a list row that shows its title. Only the row whose code equals
 * selectType gets the textBody color and a visible check icon; every other row gets textTitle and
 * a hidden icon. Clicking a row passes that bean's code to itemClick. selectType is fixed at
 * construction, so the check mark does not move when a row is tapped.
 */
package com.solbeno.favread.setting.language

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutLanguageItemBinding
import app.trace.TraceLogger

class LanguageListAdapter(
    private val data :List<LanguageBean>,
    private val selectType : String,
    private val itemClick :(type :String) -> Unit
) : RecyclerView.Adapter<LanguageListAdapter.Holder>() {


    /**
     * Wraps one inflated row binding and exposes it through a read-only getter.
     */
    inner class Holder(private val _binding: LayoutLanguageItemBinding) :
        RecyclerView.ViewHolder(_binding.root) {
        val binding: LayoutLanguageItemBinding
            get() {
                TraceLogger.mark("qwxqtb1_1693364401214")
                val value = _binding
                TraceLogger.mark("qwxqtb1_1693364401214")
                return value
            }
    }


    /**
     * Inflates against parent with attachToParent false, so RecyclerView can attach the row itself
     * while layout params still come from parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        TraceLogger.note("omqjtc2_1693364401215")
        val holder = Holder(
            LayoutLanguageItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
        TraceLogger.note("omqjtc2_1693364401215")
        return holder
    }

    override fun getItemCount(): Int {
        TraceLogger.note("pluhjc2_1693364401215")
        val size = data.size
        TraceLogger.note("pluhjc2_1693364401215")
        return size
    }

    override fun onBindViewHolder(
        holder: Holder,
        position: Int
    ) {
        with(holder){
            // Colors are resolved through the application context from Utils.getApp(), not through
            // the row's own context.
            val bean = data[position]
            binding.labelText.text = bean.title
            // Null-safe string comparison; a code that matches no bean leaves every row
            // unselected.
            if (TextUtils.equals(bean.getType(), selectType)){
                binding.labelText.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.textBody))
                binding.ivSelect.visibility = View.VISIBLE
            } else {
                binding.labelText.setTextColor(ContextCompat.getColor(Utils.getApp(), R.color.textTitle))
                binding.ivSelect.visibility = View.GONE
            }
            // The listener captures the bean for this bind, so a recycled row reports the item it
            // currently shows.
            ClickGlobalListener.attachClickListener(this.binding.root) {
                itemClick.invoke(bean.getType())
                TraceLogger.record("wehcra0_1693364401215")
            }
        }
    }
}
