/*
 * Shows a book's chapters in a RecyclerView and reports taps back through a ChapterClickListener.
 * The adapter keeps its own chapter list, which replaceChapters fills and reverseChapters
 * reorders. Each row's view holder binds the title, status icon, discount label and update dot
 * from one BookChapter. A tap stores the chapter's id in currentChapterId, rebinds every row so
 * that only the matching row gets the accent colour, and then forwards the chapter to the
 * listener. Colours and icons follow the reader theme only for VIP novels; other novels use theme
 * 0.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemChapterBinding
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.pipeline.ChapterDataFetcher
import com.solbeno.favread.storage.ReadomConfig

class ChapterListAdapter(
    private val context: Context,
    private val mShowDiscount: Boolean,
    var bookId: Long,
    private val mVipNovel: Boolean,
    private var listener: ChapterClickListener?
) :
    RecyclerView.Adapter<ChapterListAdapter.ChapterViewHolder>() {
    /**
     * The adapter's own copy of the chapters: addAll copies the elements, so later changes to the
     * collection passed to replaceChapters do not show here.
     */
    private val chapters: MutableList<BookChapter> = ArrayList()
    private var curSelectColor: Int = 0
    var currentChapterId: Long = 0
        set(currentChapter) {
            field = currentChapter
        }

    init {
        // Resolved once and used only for the row whose chapterId equals currentChapterId.
        curSelectColor = ContextCompat.getColor(context, R.color.colorAccent)
    }

    fun replaceChapters(newChapters: Collection<BookChapter>) {
        chapters.clear()
        chapters.addAll(newChapters)
        notifyDataSetChanged()
    }

    fun reverseChapters() {
        chapters.reverse()
        // Reversing keeps the size, so marking every position as changed is enough; no insert or
        // remove notifications are needed.
        notifyItemRangeChanged(0, chapters.size)
    }

    override fun getItemCount(): Int {
        return chapters.size
    }

    override fun onBindViewHolder(holder: ChapterViewHolder, position: Int) {
        holder.bind(chapters[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChapterViewHolder {
        return ChapterViewHolder(
            ItemChapterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    //viewholder
    inner class ChapterViewHolder(private val binding: ItemChapterBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        private var chapter: BookChapter? = null
        init {
            ClickGlobalListener.attachClickListener(itemView,this)
        }
        //绑定
        fun bind(data: BookChapter) {
            // Stored so onClick knows which chapter this recycled row shows; it stays null until
            // the first bind, and clicks before then are ignored.
            this.chapter = data
            binding.timeText.text = data.title
            // Rows are recycled, so the label is reset on each bind: INVISIBLE keeps its space
            // when discount is above 0, and GONE removes it; only the content-locked branch below
            // makes it VISIBLE.
            binding.tvDiscount.visibility =
                if (data.discount > 0) View.INVISIBLE else View.GONE
            val readingCard = HomeActivity.cachedReadingCard
            val hasActiveCard = readingCard != null && readingCard.isActive
            // The theme is read only for VIP novels; for other novels themeMode stays 0, which
            // gives the translucent text colour and the default icons.
            val themeMode = if (mVipNovel) ReadomConfig.getThemeModel() else 0

            // The text colour is set only when mShowDiscount is true; theme 0 maps to translucent,
            // 1 to night, and any other value to green.
            if(mShowDiscount) {
                binding.timeText.setTextColor(
                    if (data.chapterId == currentChapterId) curSelectColor else
                        ContextCompat.getColor(
                            context,
                            when (themeMode) {
                                0 -> R.color.translucent
                                1 -> R.color.color_chapter_list_nightMode
                                else -> R.color.color_chapter_list_greenMode
                            }
                        )
                )
            }
            // The first matching branch picks the icon, and 0 leaves it empty. Example: a free
            // chapter that is not cached and has isBuyed 1 gets the purchasing icon; with isBuyed
            // 0 it gets none.
            binding.icon.setImageResource(
                if (data.isFreeOrUnlockChapter) {//免费章
                    if (ChapterDataFetcher.isChapterCached(data)) {
                        when (themeMode) {
                            2 -> R.mipmap.chapter_green_download
                            else -> R.mipmap.chapter_download
                        }
                    } else {
                        if (data.isBuyed == 1) when (themeMode) {
                            2 -> R.mipmap.chapter_green_purchasing
                            else -> R.mipmap.chapter_purchasing
                        } else 0
                    }
                } else {
                    //收费章
                    when {
                        // For paid chapters an active reading card outranks every flag below, so a
                        // card plus isWaitFree 1 still shows the VIP lock icon.
                        hasActiveCard ->  R.mipmap.chapter_lock_vip
                        data.isWaitFree == 1 -> when (themeMode) {
                            2 -> R.mipmap.chapter_green_free
                            else -> R.mipmap.chapter_free
                        }
                        //限时免费章节
                        data.isLimitFree == 1 -> when (themeMode) {
                            2 -> R.mipmap.chapter_green_limit_free
                            else -> R.mipmap.chapter_limit_free
                        }
                        //免费章节（看广告解锁）
                        data.isAdFree1 -> when (themeMode) {
                            2 -> R.mipmap.chapter_green_adfree
                            else -> R.mipmap.chapter_adfree
                        }
                        //章节锁
                        data.isContentLocked-> {
                            //折扣
                            if (data.discount > 0) {
                                binding.tvDiscount.visibility = View.VISIBLE
                                binding.tvDiscount.text = context.getString(R.string.string_101759, data.discount)
                            }
                            when (themeMode) {
                                2 -> R.mipmap.chapter_green_lock_limit_free
                                else -> R.mipmap.chapter_lock_limit_free
                            }
                        }
                        else -> 0
                    }
                }
            )
            binding.ivUpdatePoint.visibility = if (data.isUpdate == 1) View.VISIBLE else View.INVISIBLE
        }

        //点击事件
        override fun onClick(v: View) {
            // Nothing happens before bind has run or when ThrottleGate.allowNext() returns false.
            // notifyDataSetChanged rebinds all rows, so the previously highlighted row loses the
            // accent colour before the listener is told.
            if (chapter != null && ThrottleGate.allowNext()) {
                currentChapterId = chapter!!.chapterId
                notifyDataSetChanged()
                listener?.onChapterClick(chapter!!)
            }
            // These trace calls run on every click, including throttled ones.
            TraceLogger.track("vzjznc2_1693364400769")
            TraceLogger.record("tjchya0_1693364400769")
        }
    }
}
