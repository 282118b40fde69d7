/*
 * Builds and binds the holders for the slide reading mode, in which end, recommendation and ad
 * views fill the parent and every holder passes true where the other adapter passes false. View
 * types come from the page flag, except that pages with hasMore are forced to a loading type. On
 * each bind, the view's background is repainted from ReaderStyle, and then the chosen holder is
 * filled from the page. Attach, detach and recycle handle locks and ads the same way as
 * BookReadAdapter.
 */
package app.read.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.reader.style.ReaderStyle
import app.read.viewholder.ReadAdViewHolder
import app.read.viewholder.ReadEndViewHolder
import app.read.viewholder.ReadErrorViewHolder
import app.read.viewholder.ReadLoadViewHolder
import app.read.viewholder.ReadPageViewHolder
import app.read.viewholder.ReadRecViewHolder
import com.solbeno.favread.databinding.ItemReadAdBinding
import com.solbeno.favread.databinding.ItemReadErrorBinding
import com.solbeno.favread.databinding.ItemReadLoadBinding
import com.solbeno.favread.databinding.LayoutReadItemBinding
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.ui.widget.ReadFlagRecView
import com.solbeno.favread.readbooklib.ui.widget.SlideReadReadEndView
import com.solbeno.favread.wallet.CoinsManager
import app.trace.TraceLogger

class SlideReadAdapter(
    val bookSource: ReadBookSource
) : BaseReadAdapter() {

    /**
     * A page with hasMore gets type 128 regardless of its flag. 128 shares no bit with 0x10, 0x20,
     * 0x40 or 8, so such a page always gets a loading holder. For example, an end-flagged page
     * with hasMore still shows loading.
     */
    override fun getItemViewType(position: Int): Int {
        if (currentList[position].hasMore) {
            return 128
        }
        return super.getItemViewType(position)
    }

    /**
     * The bits are tested in the order 0x10, 0x20, 0x40, 8, 0x80, and the first match wins. So a
     * flag of 0x88 gives an error holder, not a loading holder. A flag matching none of them gives
     * a text page.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TraceLogger.record("uvholc2_1693364400374")
        TraceLogger.record("kzixac2_1693364400374")
        // viewType 为按位组合的页面标记
        if ((viewType and 0x10) == 16) {
            // The end view is a SlideReadReadEndView built in code, not inflated, and fills the
            // parent in both directions.
            val readEnd = SlideReadReadEndView(parent.context)
            readEnd.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ReadEndViewHolder(readEnd, bookSource)
        }
        if ((viewType and 0x20) == 32) {
            val readRec = ReadFlagRecView(parent.context)
            readRec.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Unlike BookReadAdapter, setAdapter receives true, and the view fills the parent's
            // height instead of wrapping.
            readRec.setAdapter(true)
            return ReadRecViewHolder(readRec)
        }
        if ((viewType and 0x40) == 64) {
            val binding = ItemReadAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The inflated root's layout params are replaced so that the ad fills the whole page.
            binding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            return ReadAdViewHolder(binding, bookSource, true)
        }
        if ((viewType and 8) == 8) {
            return ReadErrorViewHolder(
                ItemReadErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callBack
            )
        }
        if ((viewType and 0x80) == 128) {
            return ReadLoadViewHolder(
                ItemReadLoadBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
        // A text-page holder is also used for any view type with none of the tested bits.
        return ReadPageViewHolder(
            this,
            LayoutReadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            bookSource,
            callBack,
            true
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = currentList[position]
        // The tag stores page.flag even when the view type was forced to 128 by hasMore.
        holder.itemView.tag = page.flag
        val itemView = holder.itemView
        // Applied on every bind, so recycled views pick up the current
        // ReaderStyle.effectiveBackgroundColorRes. A style change shows only after a rebind.
        itemView.applyBackground()
        when (holder) {
            is ReadPageViewHolder -> {
                // Balances are fetched on each bind, so they stay current only as far as the page
                // is rebound.
                val coinsManager = CoinsManager.instance
                holder.bindPage(
                    page,
                    coinsManager.getGold(),
                    coinsManager.getBonus(),
                    position
                )
            }
            is ReadEndViewHolder -> {
                holder.bindEnd()
            }
            is ReadAdViewHolder -> {
                holder.loadAd()
            }
            is ReadRecViewHolder -> {
                holder.showRecommend()
            }
            is ReadErrorViewHolder -> {
                holder.bindError(page)
            }
            is ReadLoadViewHolder -> {
                holder.showLoading()
            }
        }
    }

    /**
     * Runs on every attach, including for reattached views that were not rebound.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        TraceLogger.trace("ntzija0_1693364400374")
        if (holder is ReadPageViewHolder) {
            holder.dismissLock()
        }
    }

    /**
     * Only text-page and ad holders react to detach; the others keep their state.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ReadPageViewHolder) {
            holder.releaseLock()
        } else if (holder is ReadAdViewHolder) {
            holder.stopAd()
        }
    }

    /**
     * Ads are destroyed only on recycle, after the stop issued on detach.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        TraceLogger.note("ztprld3_1693364400374")
        TraceLogger.note("mebbid3_1693364400374")
        if (holder is ReadAdViewHolder) {
            holder.destroyAd()
        }
    }

    /**
     * Declared inside the adapter, so this extension can only be called on a View from within this
     * class.
     */
    fun View.applyBackground() {
        setBackgroundColor(ReaderStyle.effectiveBackgroundColorRes)
    }
}
