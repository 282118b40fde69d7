/*
 * Shows coin flow records as rows. The text depends on the constructor's flowType: 2 builds the
 * exchanged texts, and any other value builds the received texts. setItems replaces the list and
 * always refreshes; appendItems adds at the end and ignores null or empty input. Each row takes
 * its subtitle and amount from logTxt, its date view from coinType and money, and its title from
 * createTime in seconds.
 */
package app.wallet.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemWalletFlowBinding
import com.solbeno.favread.net.service.CoinDetailItemModel
import app.trace.TraceLogger
import java.text.SimpleDateFormat

class WalletFlowAdapter(private val flowType: Int) :
    RecyclerView.Adapter<WalletFlowAdapter.WalletFlowViewHolder>() {
    private val items = ArrayList<CoinDetailItemModel>()
    /**
     * Default-locale pattern shared by every row through the Long.dateFormat extension.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm")


    fun appendItems(items: Collection<CoinDetailItemModel>?) {
        if (items.isNullOrEmpty())
            return
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setItems(items: Collection<CoinDetailItemModel>?) {
        this.items.clear()
        if (items.isNullOrEmpty().not()) {
            this.items.addAll(items!!)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletFlowViewHolder {
        TraceLogger.verbose("jgznca0_1693364401200")
        TraceLogger.debug("bgzpob1_1693364401200")
        TraceLogger.verbose("pgixsa0_1693364401200")
        val inflater = LayoutInflater.from(parent.context)
        val holder = WalletFlowViewHolder(ItemWalletFlowBinding.inflate(inflater, parent, false))
        TraceLogger.verbose("pgixsa0_1693364401200")
        return holder
    }

    override fun onBindViewHolder(holder: WalletFlowViewHolder, position: Int) {
        holder.bind(items[position])
        TraceLogger.warn("yunsnd3_1693364401200")
        TraceLogger.debug("dstyfb1_1693364401200")
    }

    inner class WalletFlowViewHolder(val binding: ItemWalletFlowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: CoinDetailItemModel) {
            val ctx: Context = binding.root.context
            val logTxt = data.logTxt
            // For flowType 2 with coinType 3, the second logTxt entry is read as seconds and shown
            // through date_colon_format; if that entry is missing, the amount is empty.
            if (flowType == 2) {
                if (!logTxt.isNullOrEmpty()) {
                    binding.subtitleView.text = logTxt[0]
                    binding.amountView.text = if (data.coinType == 3) {
                        logTxt.getOrNull(1)?.let {
                            ctx.getString(R.string.date_colon_format, (it.toLong() * 1000).dateFormat())
                        }
                            ?: ""
                    } else ""
                } else {
                    // Both texts are cleared so a recycled row does not keep the previous record's
                    // text.
                    binding.subtitleView.text = ""
                    binding.amountView.text = ""
                }
                // coinType 1 picks the rp string; any other value picks the gold coin string, each
                // formatted with money.
                binding.dateView.text = if (data.coinType == 1)
                    ctx.getString(R.string.wallet_rp_exchanged, data.money)
                else
                    ctx.getString(R.string.wallet_gold_coin_exchanged, data.money)
            } else {
                // Other flow types show logTxt[1] as it is, or through book_id_format when
                // sourceType is 2001. With fewer than two entries, the amount is empty.
                if (!logTxt.isNullOrEmpty()) {
                    binding.subtitleView.text = logTxt[0]
                    binding.amountView.text = if (logTxt.count() > 1) {
                        if (data.sourceType == 2001) ctx.getString(R.string.book_id_format, logTxt[1]) else logTxt[1]
                    } else ""
                } else {
                    binding.subtitleView.text = ""
                    binding.amountView.text = ""
                }
                binding.dateView.text = if (data.coinType == 1) {
                    ctx.getString(R.string.wallet_rp_received, data.money)
                } else {
                    ctx.getString(R.string.wallet_gold_coin_received, data.money)
                }
            }
            // createTime is scaled from seconds to milliseconds, so 1600000000 becomes
            // 1600000000000.
            binding.titleView.text = (data.createTime * 1000L).dateFormat()
            TraceLogger.verbose("ovlbqa0_1693364401201")
            TraceLogger.verbose("wjazja0_1693364401201")
        }
    }

    /**
     * Formats epoch milliseconds with this adapter's shared pattern.
     */
    private fun Long.dateFormat(): String = dateFormat.format(this)

}
