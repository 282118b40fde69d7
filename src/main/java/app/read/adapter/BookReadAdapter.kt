/*
 * Builds and binds the holders for the reading list in which pages are sized to wrap their
 * content. onCreateViewHolder reads the flag bits handed out by the base class's getItemViewType
 * to choose an end, recommendation, ad, error or text-page holder. onBindViewHolder then fills
 * that holder from the page at the same position. For text pages, it also passes in the gold and
 * bonus balances from CoinsManager. The window callbacks call dismissLock on attach and
 * releaseLock on detach for text pages, stop ads on detach and destroy them on recycle.
 */
package app.read.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.read.viewholder.ReadAdViewHolder
import app.read.viewholder.ReadEndViewHolder
import app.read.viewholder.ReadErrorViewHolder
import app.read.viewholder.ReadLoadViewHolder
import app.read.viewholder.ReadPageViewHolder
import app.read.viewholder.ReadRecViewHolder
import com.solbeno.favread.databinding.ItemReadAdBinding
import com.solbeno.favread.databinding.ItemReadEndBinding
import com.solbeno.favread.databinding.ItemReadErrorBinding
import com.solbeno.favread.databinding.LayoutReadItemBinding
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.ui.widget.ReadFlagRecView
import com.solbeno.favread.wallet.CoinsManager
import app.trace.TraceLogger

class BookReadAdapter(
    val bookSource: ReadBookSource
) : BaseReadAdapter() {

    /**
     * Bits are tested in the order 0x10, 0x20, 0x40, 8, so a flag with several of them set goes to
     * the first match. For example, 0x18 builds an end holder, not an error holder. A flag with
     * none of these bits falls through to a text-page holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType 为按位组合的页面标记
        if ((viewType and 0x10) == 16) {
            return ReadEndViewHolder(
                ItemReadEndBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                    .root,
                bookSource
            )
        }
        if ((viewType and 0x20) == 32) {
            // The recommendation view is built in code, full width and wrapping its height, and
            // set up with the no-argument setAdapter(), unlike the slide adapter.
            val readRec = ReadFlagRecView(parent.context)
            readRec.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            readRec.setAdapter()
            return ReadRecViewHolder(readRec)
        }
        if ((viewType and 0x40) == 64) {
            // The ad holder gets false as its last argument, while SlideReadAdapter passes true
            // for the same slot.
            return ReadAdViewHolder(
                ItemReadAdBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                bookSource,
                false
            )
        }
        if ((viewType and 8) == 8) {
            return ReadErrorViewHolder(
                ItemReadErrorBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                callBack
            )
        }
        // The page holder receives this adapter as well as the current callBack and book source.
        return ReadPageViewHolder(
            this,
            LayoutReadItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            bookSource,
            callBack,
            false
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val page = currentList[position]
        // The tag keeps the page's full flag on the view, whichever holder type was chosen.
        holder.itemView.tag = page.flag
        when (holder) {
            is ReadPageViewHolder -> {
                // Balances are read on each bind, so a change in gold or bonus only shows on a
                // page once it is bound again.
                val coinsManager = CoinsManager.instance
                holder.bindPage(
                    page,
                    coinsManager.getGold(),
                    coinsManager.getBonus(),
                    position
                )
            }
            is ReadRecViewHolder -> {
                holder.showRecommend()
            }
            is ReadEndViewHolder -> {
                holder.bindEnd()
            }
            is ReadAdViewHolder -> {
                holder.loadAd()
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
     * Text-page holders get dismissLock each time their view enters the window, including when
     * reattached without a rebind.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        TraceLogger.note("yadqid3_1693364400374")
        if (holder is ReadPageViewHolder) {
            holder.dismissLock()
        }
        TraceLogger.note("yadqid3_1693364400374")
    }

    /**
     * Leaving the window only stops an ad; the ad holder is kept and may be reattached.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        TraceLogger.record("zsbiac2_1693364400374")
        if (holder is ReadPageViewHolder) {
            holder.releaseLock()
        } else if (holder is ReadAdViewHolder) {
            holder.stopAd()
        }
    }

    /**
     * The ad is destroyed only here, once RecyclerView recycles the holder, which comes after the
     * stop done on detach.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        TraceLogger.mark("xgeulb1_1693364400374")
        if (holder is ReadAdViewHolder) {
            holder.destroyAd()
        }
        TraceLogger.mark("xgeulb1_1693364400374")
    }

}
