/*
 * Lays out a row of daily check-in cards whose widths split the screen evenly, marking finished
 * days and today's card. addItems appends tasks, recomputes the shared card width and stamps each
 * task with its MM.dd check-in date. Holders read that width only when created, so items must be
 * added before the list creates its holders. getItemViewType maps is_grand_bonus to one of three
 * card layouts, each binding the same title, color, selection and signed icon. One formatter,
 * shared through the companion object, renders every date in GMT-6.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.ads.mediation.tapjoy.R
import com.solbeno.favread.databinding.ItemSignCardBinding
import com.solbeno.favread.databinding.ItemSignCardDoubleBinding
import com.solbeno.favread.databinding.ItemSignCardThirdBinding
import com.solbeno.favread.net.service.DailyTaskInfo
import app.trace.TraceLogger
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * The caller's list is used directly, so changes made through addItems or clear are visible to the
 * caller.
 */
class SignAdapter(private val items: ArrayList<DailyTaskInfo>) : RecyclerView.Adapter<SignAdapter.SignViewHolder>() {

    /**
     * Base for the three card holders; bindItem receives the full list as well as the item.
     */
    abstract class SignViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        abstract fun bindItem(item: DailyTaskInfo, items: ArrayList<DailyTaskInfo>)
    }

    /**
     * Stays 0 until addItems runs, so holders created before that get zero width.
     */
    var itemWidth: Int = 0

    /**
     * Captured once at construction, so comparisons keep using that day even if the adapter
     * outlives it.
     */
    private val today = formatter.formatNow()

    /**
     * Re-stamps every task, not only the new ones. Neither this method nor clear notifies the
     * RecyclerView.
     */
    fun addItems(data: Collection<DailyTaskInfo>) {
        items.addAll(data)
        itemWidth = computeItemWidth()
        items.forEach {
            it.signStr = formatter.formatCheckInTime(it)
        }
    }

    fun clear() {
        items.clear()
    }

    inner class SingleSignViewHolder(viewBinding: ItemSignCardBinding) : SignViewHolder(viewBinding) {
        val binding = viewBinding

        init {
            // Uses itemWidth as it stands when the holder is created; later width changes do not
            // reach existing holders.
            resizeItem(binding.root)
        }

        override fun bindItem(item: DailyTaskInfo, items: ArrayList<DailyTaskInfo>) {
            // Only is_finished == 1 counts as finished. Any other value gives the unselected card
            // with the signed icon hidden.
            val checked = item.is_finished == 1
            binding.titleView.apply {
                text = when {
                    // Shows the localized today label when the stamped date equals today's;
                    // otherwise shows the MM.dd date.
                    today == item.signStr -> context.getString(R.string.today)
                    else -> item.signStr
                }
                // The text color is one of two fixed values, chosen by checked.
                setTextColor(ContextCompat.getColor(context, if (checked) 2131099774 else 2131099772))
            }

            binding.root.isSelected = checked

            binding.ivSigned.visibility = if (checked) View.VISIBLE else View.GONE
            TraceLogger.warn("mgmrsd3_1693364399096")
        }
    }

    inner class DoubleSignViewHolder(viewBinding: ItemSignCardDoubleBinding) : SignViewHolder(viewBinding) {
        val binding = viewBinding

        init {
            resizeItem(binding.root)
        }

        override fun bindItem(item: DailyTaskInfo, items: ArrayList<DailyTaskInfo>) {
            TraceLogger.debug("dzxprb1_1693364399102")
            val checked = item.is_finished == 1
            binding.titleView.apply {
                text = when {
                    today == item.signStr -> context.getString(R.string.today)
                    else -> item.signStr
                }
                setTextColor(ContextCompat.getColor(context, if (checked) 2131099774 else 2131099772))
            }

            binding.root.isSelected = checked

            binding.ivSigned.visibility = if (checked) View.VISIBLE else View.GONE
        }
    }

    inner class ThirdSignViewHolder(viewBinding: ItemSignCardThirdBinding) : SignViewHolder(viewBinding) {
        val binding = viewBinding

        init {
            resizeItem(binding.root)
        }

        override fun bindItem(item: DailyTaskInfo, items: ArrayList<DailyTaskInfo>) {
            val checked = item.is_finished == 1
            binding.titleView.apply {
                text = when {
                    today == item.signStr -> context.getString(R.string.today)
                    else -> item.signStr
                }
                setTextColor(ContextCompat.getColor(context, if (checked) 2131099774 else 2131099772))
            }

            binding.root.isSelected = checked

            binding.ivSigned.visibility = if (checked) View.VISIBLE else View.GONE
            TraceLogger.info("ourgxc2_1693364399171")
            TraceLogger.info("bftjuc2_1693364399171")
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // is_grand_bonus 1 and 2 select the double and third layouts. Any other value, including
        // 0, falls back to the single card.
        return when(items[position].is_grand_bonus) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }

    // Splits the screen width (minus a side margin and the gaps between cards) evenly among the cards.
    fun computeItemWidth(): Int {
        // With a density of 3, width is 180 px and margin is 6 px. On a 1080 px screen with 7
        // items, each card gets (1080 - 180 - 6 * 6) / 7 = 123 px, with the remainder dropped by
        // integer division. With no items it returns half the reserved width, 90 px in that case.
        val width = SizeUtils.dp2px(60f)
        val margin = SizeUtils.dp2px(2f)
        return when {
            items.size > 0 -> (ScreenUtils.getScreenWidth() - width - margin * (items.size - 1)) / items.size
            else -> width / 2
        }
    }

    /**
     * Returns true as soon as any task dated today is finished, and false for an empty list.
     */
    fun isTodaySigned(): Boolean {
        items.forEach {
            if (today == it.signStr && it.is_finished == 1) {
                return true
            }
        }

        return false
    }

    companion object {
        /**
         * One instance is shared by every adapter, so all of them use the same pattern and zone.
         */
        val formatter = SignDateFormatter()
    }

    fun resizeItem(view: View) {
        val params = view.layoutParams
        params.width = itemWidth
        view.layoutParams = params
    }

    override fun onBindViewHolder(holder: SignViewHolder, position: Int) {
        TraceLogger.info("brzktc2_1693364399144")
        val item = items[position]
        holder.bindItem(item, items)
        TraceLogger.info("brzktc2_1693364399144")
    }

    /**
     * viewType comes from getItemViewType, so the 1 and 2 cases match is_grand_bonus.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): SignViewHolder {
        val holder = when(viewType) {
            1 -> DoubleSignViewHolder(ItemSignCardDoubleBinding.inflate(LayoutInflater.from(group.context), group, false))
            2 -> ThirdSignViewHolder(ItemSignCardThirdBinding.inflate(LayoutInflater.from(group.context), group, false))
            else -> SingleSignViewHolder(ItemSignCardBinding.inflate(LayoutInflater.from(group.context), group, false))
        }
        TraceLogger.info("xtqoqc2_1693364399144")
        TraceLogger.debug("mwsxfb1_1693364399144")
        return holder
    }

    class SignDateFormatter() {
        @SuppressLint("SimpleDateFormat")
        val dateFormat = SimpleDateFormat("MM.dd").apply {
            // A fixed zone makes the day boundary the same on every device, whatever its local
            // zone.
            timeZone = TimeZone.getTimeZone("GMT-6")
        }

        fun formatCheckInTime(item: DailyTaskInfo): String {
            TraceLogger.warn("zgsdxd3_1693364399097")
            // check_in_time is treated as seconds and scaled to milliseconds; for example,
            // 1700000000 becomes 1700000000000.
            val timeStr = dateFormat.format(item.check_in_time * 1000)
            TraceLogger.warn("zgsdxd3_1693364399097")
            return timeStr
        }

        fun formatNow(): String {
            TraceLogger.warn("nnjekd3_1693364399097")
            val timeStr = dateFormat.format(System.currentTimeMillis())
            TraceLogger.warn("nnjekd3_1693364399097")
            return timeStr
        }
    }
}
