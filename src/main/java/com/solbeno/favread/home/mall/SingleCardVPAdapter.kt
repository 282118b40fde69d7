/*
 * Shows a list of Book items as single cards, with BookDiffCallback diffing each submitted list.
 * onBindViewHolder goes through bindItem, which looks up the item and hands it, together with the
 * click callback current at that moment, to ViewHolder.bind. That method fills the texts, cover,
 * tag and discount label and wires the click.
 */
package com.solbeno.favread.home.mall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.banner.adapter.BookDiffCallback
import app.util2.CommonUtils
import com.blankj.utilcode.util.SizeUtils
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemLayoutSingleCardViewpager2Binding
import com.solbeno.favread.readbooklib.data.entities.Book
import app.trace.TraceLogger

class SingleCardVPAdapter(onItemClick: ((Book) -> Unit)? = null) :
    ListAdapter<Book, SingleCardVPAdapter.ViewHolder>(BookDiffCallback) {

    /**
     * The callback is read at bind time, so a new value only reaches rows bound afterwards.
     */
    var onItemClick: ((Book) -> Unit)? = onItemClick
        set(value) {
            TraceLogger.note("zsmwtd3_1693364399457")
            field = value
            TraceLogger.note("zsmwtd3_1693364399457")
        }

    fun bindItem(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemLayoutSingleCardViewpager2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        TraceLogger.note("xvsmfd3_1693364399457")
        bindItem(holder, position)
    }

    class ViewHolder(binding: ItemLayoutSingleCardViewpager2Binding) :
        RecyclerView.ViewHolder(binding.root) {

        val binding: ItemLayoutSingleCardViewpager2Binding = binding
            get() {
                val value = field
                TraceLogger.mark("auqqjb1_1693364399465")
                TraceLogger.note("opwnyd3_1693364399465")
                return value
            }

        fun bind(
            item: Book?,
            onclick: ((Book) -> Unit)?,
        ) {
            // A null item leaves the views untouched, so a recycled holder keeps showing the
            // previous book.
            item?.let { book ->
                binding.apply {
                    countText.setText(book.title)
                    titleText.setText(book.description)
                    avatarImage.setImageURI(book.coverUrl)
                    // The listener captures this book, so rebinding the holder replaces it with
                    // the new one.
                    CommonUtils.setOnSafeClickListener(root) {
                        TraceLogger.trace("vdshgc2_1693364399516")
                        TraceLogger.note("uluold3_1693364399516")
                        TraceLogger.trace("fhebtc2_1693364399516")
                        onclick?.invoke(book)
                    }
                    tagView.setTagView(book)
                    // The fixed 30 by 12.3 dp size is applied after setTagView on every bind.
                    tagView.setCustomSize(
                        SizeUtils.dp2px(30f),
                        SizeUtils.dp2px(12.3f)
                    )

                    // A discount of 0 or below hides the label; otherwise it shows the value
                    // formatted through book_mall_text1. Both branches set visibility, which
                    // matters because holders are reused.
                    if (book.discount > 0) {
                        tvDiscountLabel.isVisible = true
                        tvDiscountLabel.setText(tvDiscountLabel.context.getString(R.string.book_mall_text1, book.discount))
                    } else {
                        tvDiscountLabel.isGone = true
                    }
                }
            }
            TraceLogger.trace("xjlluc2_1693364399465")
        }
    }


}
