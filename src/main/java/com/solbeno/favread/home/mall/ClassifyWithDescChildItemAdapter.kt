/*
 * Keeps a private copy of a book list and shows each book in an inflated row binding. Taps are
 * reported through the optional callback with the book and its position. setBooks replaces the
 * whole list and triggers a full refresh. onBindViewHolder hands each holder to bindItem, which
 * fills the cover, title, view count, tags and discount label.
 */
package com.solbeno.favread.home.mall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.BindingViewHolder
import app.util2.formatCount
import app.util2.setOnSafeClickListener as onSafeClick
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemCrosswiseWithDescItemLayoutBinding
import com.solbeno.favread.readbooklib.data.entities.Book

class ClassifyWithDescChildItemAdapter(
    private val onItemClick: ((Book, Int) -> Unit)?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val books = arrayListOf<Book>()

    /**
     * Ignores an empty list, so callers cannot clear the adapter this way and the previous books
     * stay visible.
     */
    fun setBooks(books: List<Book>) {
        if (books.isNullOrEmpty()) return
        this.books.clear()
        this.books.addAll(books)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return books.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<ItemCrosswiseWithDescItemLayoutBinding> {
        return BindingViewHolder(
            ItemCrosswiseWithDescItemLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates this binding type.
        bindItem(holder as BindingViewHolder<ItemCrosswiseWithDescItemLayoutBinding>, position)
    }

    fun bindItem(
        holder: BindingViewHolder<ItemCrosswiseWithDescItemLayoutBinding>,
        position: Int
    ) {
        val book = books[position]
        holder.binding.run {
            val discountText = discountText
            coverPhoto.setImageURI(book.coverUrl)
            infoText.text = book.title
            // The author field shows the book's formatted view count, not an author.
            authorText.text = formatCount(book.userViews)
            tagView.setTagView(book)
            // Both branches set visibility because holders are reused; without the else, a
            // recycled row would keep an earlier book's discount label.
            if (book.discount > 0) {
                discountText.isVisible = true
                discountText.text =
                    discountText.context.getString(R.string.percent_off, book.discount)
            } else {
                discountText.isGone = true
            }
            // The position is captured at bind time, and nothing happens on tap when the callback
            // is null.
            holder.itemView.onSafeClick {
                onItemClick?.invoke(
                    book,
                    position
                )
            }
            tagView.setTagView(book)
            if (book.discount > 0) {
                discountText.isVisible = true
                discountText.text =
                    discountText.context.getString(R.string.percent_off, book.discount)
            } else {
                discountText.isGone = true
            }
        }
    }
}
