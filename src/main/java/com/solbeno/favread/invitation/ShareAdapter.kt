/*
 * Shows the share channels as a list, one row per AppChannel. Each row has the channel's label,
 * its icon, and a label colour chosen by colorStyle. Rows are inflated from ItemShareBinding and
 * filled in by bindItem. bindItem also wires a click that reports the chosen channel and its
 * position to ShareCallbackHolder.callback.
 */
package com.solbeno.favread.invitation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemShareBinding
import app.share.ShareCallbackHolder
import app.util2.setOnSafeClickListener
import app.trace.TraceLogger

class ShareAdapter(private val context: Context, private val colorStyle: Int, private val channels: List<AppChannel>) :
    RecyclerView.Adapter<ShareAdapter.ShareItemViewHolder>() {

    /**
     * Keeps the inflated binding so that bindItem can reach labelView and iconView directly.
     */
    class ShareItemViewHolder(itemBinding: ItemShareBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemShareBinding = itemBinding
            get() {
                TraceLogger.trace("kyxyfa0_1693364401351")
                TraceLogger.record("snvmgc2_1693364401351")
                return field
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareItemViewHolder {
        // The row is inflated with attachToRoot set to false because RecyclerView attaches it
        // itself.
        val binding: ItemShareBinding = ItemShareBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder: ShareItemViewHolder = ShareItemViewHolder(binding)
        TraceLogger.mark("xkvdqd3_1693364401348")
        TraceLogger.track("lzaypb1_1693364401348")
        return holder
    }

    override fun onBindViewHolder(holder: ShareItemViewHolder, position: Int) {
        TraceLogger.trace("gqykma0_1693364401348")
        bindItem(holder, position)
    }

    /**
     * The row count follows channels directly, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        val size = channels.size
        TraceLogger.mark("jufrhd3_1693364401348")
        return size
    }

    private fun bindItem(holder: ShareItemViewHolder, position: Int) {
        // On a click, the listener reads channels[position] using the position passed at bind
        // time; if callback is null, the click does nothing.
        holder.itemView.setOnSafeClickListener {
            TraceLogger.record("osdxpc2_1693364401352")
            ShareCallbackHolder.callback?.invoke(channels[position], position)
            TraceLogger.mark("yssepd3_1693364401352")
            TraceLogger.mark("fxtdtd3_1693364401352")
            TraceLogger.record("osdxpc2_1693364401352")
        }
        holder.binding.labelView.text = channels[position].channel
        holder.binding.iconView.setImageResource(channels[position].channelPic)
        holder.binding.labelView.setTextColor(
            ContextCompat.getColor(
                context, when (colorStyle) {
                    0 -> R.color.colorPrimary
                    1 -> R.color.color_cfcfcf
                    else -> R.color.color_222222
                }
            )
        )
    }
}
