/*
 * Shows wallet orders as rows with amount, creation time, description and payment status, and
 * opens the order detail screen on tap. setOrders puts completed orders first and unfinished ones
 * after them, and sorts newest first only when unfinished orders were given. appendOrders adds a
 * page at the end. Each holder stores the last bound order in item, which onClick reads, so a tap
 * opens nothing until bind has run.
 */
package app.wallet.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemWalletFlowBinding
import com.solbeno.favread.net.service.QueryOrderItem
import com.solbeno.favread.wallet.OrderDetailActivity
import app.util2.ThrottleGate
import app.trace.TraceLogger
import java.text.SimpleDateFormat

class OrderAdapter : RecyclerView.Adapter<OrderAdapter.OrderViewHolder>() {

    private val data: ArrayList<QueryOrderItem> = arrayListOf()
    /**
     * Built without a locale, so the default locale applies; every row shares this instance.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm")

    /**
     * Returns the live backing list rather than a copy, so changes made through it skip
     * notifyDataSetChanged.
     */
    fun getData(): ArrayList<QueryOrderItem> {
        TraceLogger.debug("mxbkwb1_1693364401199")
        TraceLogger.debug("fruqeb1_1693364401199")
        return data
    }

    /**
     * Null or empty input returns early and leaves the list and the display untouched.
     */
    fun appendOrders(orders: Collection<QueryOrderItem>?) {
        if (orders.isNullOrEmpty())
            return
        this.data.addAll(orders)
        notifyDataSetChanged()
    }

    /**
     * Without unfinished orders, the completed orders keep the order they were given in.
     */
    fun setOrders(orders: Collection<QueryOrderItem>?, unfinishedOrders: Collection<QueryOrderItem>?) {
        this.data.clear()
        if (orders.isNullOrEmpty().not()) {
            this.data.addAll(orders!!)
        }
        if (unfinishedOrders.isNullOrEmpty().not()) {
            this.data.addAll(unfinishedOrders!!)
            this.data.sortWith(::compareByCreateTimeDesc)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return OrderViewHolder(ItemWalletFlowBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(data[position])
        TraceLogger.info("ajrkic2_1693364401199")
        TraceLogger.debug("qwwvub1_1693364401199")
    }

    /**
     * Declared inner so bind can reach the adapter's shared dateFormat through the Long.dateFormat
     * extension.
     */
    inner class OrderViewHolder(val binding: ItemWalletFlowBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        private var item: QueryOrderItem? = null

        @SuppressLint("SetTextI18n")
        fun bind(item: QueryOrderItem) {
            TraceLogger.info("fefpwc2_1693364401204")
            TraceLogger.info("izvfec2_1693364401204")
            this.item = item
            // The holder is its own listener and reads item, which this bind has just updated.
            ClickGlobalListener.attachClickListener(itemView, this@OrderViewHolder)
            val ctx: Context = binding.root.context
            // A literal dollar sign goes before money, so 4.99 shows as $4.99.
            binding.subtitleView.text = "$${item.money}"
            // createTimeUnix is read as seconds and scaled to the milliseconds SimpleDateFormat
            // formats, so 1600000000 becomes 1600000000000.
            binding.titleView.text = (item.createTimeUnix * 1000L).dateFormat()
            // A non-empty desc takes priority. Otherwise num goes before the ducats string, and "
            // + sysNum" with the gold string is added only when sysNum is positive, so num 50 and
            // sysNum 10 give 50 ducats + 10 gold.
            binding.dateView.text = if (!item.desc.isNullOrEmpty()) {
                item.desc
            } else {
                if (item.sysNum > 0)
                    "${item.num} ${ctx.getString(R.string.wallet_ducats)} + ${item.sysNum} ${ctx.getString(R.string.wallet_gold)}"
                else {
                    "${item.num} ${ctx.getString(R.string.wallet_ducats)}"
                }
            }

            // agree
            val amountValue = item.agree
            // agree values -300, -200 and -100 show the payment-failed text in color_ff5f1c, and 1
            // shows the bought text in green. Any other value clears the text and leaves its color
            // as it was.
            when (amountValue) {
                -300,
                -200,
                -100 -> {
                    binding.amountView.text = ctx.getString(R.string.wallet_order_payment_failed)
                    binding.amountView.setTextColor(ContextCompat.getColor(ctx, R.color.color_ff5f1c))
                }
                1 -> {
                    binding.amountView.text = ctx.getString(R.string.wallet_bought)
                    binding.amountView.setTextColor(ContextCompat.getColor(ctx, R.color.color_green))
                }
                else -> binding.amountView.text = ""
            }
        }

        /**
         * A tap before any bind finds item null, only logs, and returns early.
         */
        override fun onClick(v: View) {
            if (item == null) {
                TraceLogger.info("egeprc2_1693364401204")
                TraceLogger.warn("zqpurd3_1693364401204")
                return
            }
            if (ThrottleGate.allowNext()) {
                val ctx: Context = v.context
                // Only taps that ThrottleGate.allowNext() lets through open the detail screen.
                OrderDetailActivity.start(ctx, item!!)
            }
            TraceLogger.info("egeprc2_1693364401204")
            TraceLogger.warn("zqpurd3_1693364401204")
        }
    }


    /**
     * Formats epoch milliseconds with the adapter's shared pattern.
     */
    private fun Long.dateFormat(): String = dateFormat.format(this)

    companion object {

        // Sorts descending: with o1 at 100 and o2 at 200 it returns 100, a positive value, so o1
        // goes after o2 and newer orders come first.
        private fun compareByCreateTimeDesc(o1: QueryOrderItem, o2: QueryOrderItem): Int {
            TraceLogger.debug("fxglkb1_1693364401199")
            TraceLogger.warn("eixhkd3_1693364401199")
            // 交易时间
            return (o2.createTimeUnix - o1.createTimeUnix).toInt()
        }
    }
}
