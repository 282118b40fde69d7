/*
 * Fills a vertical novel row from one book in a list and colors it by theme. bind takes
 * verticalNovelList[position] and sets the cover, tag, optional discount label, title,
 * description, view count and type label. A click opens the detail list with every book's id,
 * starting at this position, and sends a click event. applyTheme is called separately and picks
 * colors from the reading theme only when the context is ReadingActivity.
 */
package com.solbeno.favread.home.mall.viewholder

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import app.mall.grid.MallBaseViewHolder
import app.util2.CommonUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemVerticalNovelBinding
import com.solbeno.favread.detail.BookDetailActivity
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.TypeManager
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.read.ReadingActivity
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.storage.ReadomConfig

class NovelVerticalViewHolder(private val binding: ItemVerticalNovelBinding,
                              private val tabId: Int,
                              private val tabName: String?,
                              private val mallId: Long)
    : MallBaseViewHolder(binding.root) {

    /**
     * position must be a valid index into verticalNovelList; there is no range check, so an
     * out-of-range value throws.
     */
    fun bind(verticalNovelList: List<Book>, position: Int) {
        val context = binding.root.context
        val book = verticalNovelList[position]
        binding.cover.setImageURI(book.coverUrl)
        binding.tag.setTagView(book)
        // Only a positive discount shows the label; zero or less hides it with GONE, so it takes
        // no space.
        if (book.discount > 0) {
            binding.tvDiscountLabel.run {
                visibility = View.VISIBLE
                text = context.getString(R.string.discount_fold_x, book.discount)
            }
        } else {
            binding.tvDiscountLabel.visibility = View.GONE
        }
        binding.extraTwo.text = book.title
        binding.title.text = book.description
        binding.detail.text = CommonUtils.formatCount(book.userViews)
        val typeName = TypeManager.getTypeName(book.type)
        // A type with no name hides extraOne entirely.
        if (typeName == null) {
            binding.extraOne.visibility = View.GONE
        } else {
            binding.extraOne.run {
                visibility = View.VISIBLE
                text = typeName
            }
        }
        CommonUtils.setOnSafeClickListener(itemView) {
            // Both navigation and tracking sit inside this check, so neither happens when no
            // HomeActivity is held.
            HomeActivity.instanceRef.get()?.let { activity ->
                val ids = verticalNovelList.map { it.bookId }
                val mallIdStr = mallId.toString()
                val tabNameStr = tabName
                // All ids are passed with position as the start index, so the detail screen can
                // page through the whole list from the clicked book.
                BookDetailActivity.launchNovelList(activity, ids, position, mallIdStr, pagePos = "discover", tabId = tabId.toString(), tabName = tabNameStr)
                Trackers.sendTrackData(MallRecClickEvent(tabId, tabName,
                        mallIdStr, book.bookId.toString(), book.contentId.toString(), book.traceId))
            }
        }
    }

    fun applyTheme() {
        val context: Context = itemView.context
        // Outside ReadingActivity the key is 0, giving the first triple. Inside it, theme model 1
        // gives the second, and any value other than 0 or 1 gives the third.
        val (colorTitle, colorDetail, textBg) = when (if (context is ReadingActivity) ReadomConfig.getThemeModel() else 0) {
            0 -> Triple(R.color.black_theme_blue_bg, R.color.black_secondary_theme_blue_bg, R.drawable.textbg_theme_blue_bg)
            1 -> Triple(R.color.grey_container_theme_black_bg, R.color.grey_primary_theme_black_bg, R.drawable.textbg_theme_black_bg)
            else -> Triple(R.color.black_theme_next_bg, R.color.black_secondary_theme_next_bg, R.drawable.textbg_theme_next_bg)
        }

        // extraTwo, which holds the book title, takes the title color; extraOne and title take the
        // detail color, and extraOne also gets the text background.
        binding.extraTwo.setTextColor(ContextCompat.getColor(context, colorTitle))
        binding.extraOne.setTextColor(ContextCompat.getColor(context, colorDetail))
        binding.title.setTextColor(ContextCompat.getColor(context, colorDetail))
        binding.extraOne.setBackgroundResource(textBg)
    }
}
