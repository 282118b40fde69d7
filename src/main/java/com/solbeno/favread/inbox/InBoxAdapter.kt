/*
 * Shows a mixed list of inbox messages in a RecyclerView and turns taps on them into tracking
 * events and navigation. Each item's numeric type picks both the row layout and the click
 * behaviour. Holders that implement InboxItemBinder fill in their own views. Book-notification
 * rows check the local reading record on the IO dispatcher and then navigate on the main thread.
 * Other rows follow the message's jump link or, failing that, a book id.
 */
package com.solbeno.favread.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.inbox.BookInboxViewHolder
import app.inbox.DayInboxViewHolder
import app.inbox.ImgTextInboxViewHolder
import app.inbox.InboxItemBinder
import app.inbox.InBoxItemUIModel
import app.inbox.NotifyPublishViewHolder
import app.inbox.NotifyUpdateViewHolder
import app.inbox.TextInboxViewHolder
import app.util2.getActivityFromView
import app.util2.setOnSafeClickListener
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemInboxBookBinding
import com.solbeno.favread.databinding.ItemInboxCreateDayBinding
import com.solbeno.favread.databinding.ItemInboxImgTxtBinding
import com.solbeno.favread.databinding.ItemInboxNotifyBookPublishBinding
import com.solbeno.favread.databinding.ItemInboxNotifyBookUpdateBinding
import com.solbeno.favread.databinding.ItemInboxTextBinding
import com.solbeno.favread.net.AppAuthorNameClick
import com.solbeno.favread.net.InboxClick
import com.solbeno.favread.readbooklib.BookRecordManager
import com.solbeno.favread.router.RouterController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InBoxAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill and change this list directly. The adapter never calls a notify method itself,
     * so whoever changes the list must notify it.
     */
    val items: MutableList<InBoxItemUIModel> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Types 2 and 3 share one image-and-text layout. Type 5, and any other type not listed
        // here, falls through to the day layout.
        return when (viewType) {
            1 -> {
                TextInboxViewHolder(ItemInboxTextBinding.inflate(inflater, parent, false))
            }
            2, 3 -> {
                ImgTextInboxViewHolder(ItemInboxImgTxtBinding.inflate(inflater, parent, false))
            }
            4 -> {
                BookInboxViewHolder(ItemInboxBookBinding.inflate(inflater, parent, false))
            }
            6 -> {
                NotifyPublishViewHolder(ItemInboxNotifyBookPublishBinding.inflate(inflater, parent, false))
            }
            7 -> {
                NotifyUpdateViewHolder(ItemInboxNotifyBookUpdateBinding.inflate(inflater, parent, false))
            }
            else -> {
                DayInboxViewHolder(ItemInboxCreateDayBinding.inflate(inflater, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The raw model type is the view type, so its values must line up with the cases in
        // onCreateViewHolder.
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Only holders that implement InboxItemBinder receive the item's data; any other holder
        // shows the layout as it was inflated.
        if (holder is InboxItemBinder) {
            holder.bind(item)
        }
        // Types 6 and 7 get three listeners. The author name and the author avatar share one
        // listener, and the whole row gets a separate one that goes through the reading-record
        // check.
        if (item.type == 6 || item.type == 7) {
            val authorClickListener = View.OnClickListener {
                onAuthorClick(item, it)
            }
            // 作者名和头像点击进入作者页，其余区域点击进入书籍
            ClickGlobalListener.attachClickListener(holder.itemView.findViewById<View>(R.id.mAuthorNameTv), authorClickListener)
            ClickGlobalListener.attachClickListener(holder.itemView.findViewById<View>(R.id.mAuthorIv), authorClickListener)
            ClickGlobalListener.attachClickListener(holder.itemView, View.OnClickListener {
                onInboxItemClick(item, it)
            })
        } else {
            // The tracking event is sent first, and a non-blank jump link takes priority. For
            // example, a type 4 item with a blank link and bookId 12 opens the book detail page,
            // while bookId 0 only sends the event.
            holder.itemView.setOnSafeClickListener {
                Trackers.sendTrackData(InboxClick(item.msgId, item.type.toString(), item.msgSource))
                if (item.jumpLink.isNotBlank()) {
                    RouterController.routeUriString(
                        activity = it.getActivityFromView()!!,
                        uriStr = item.jumpLink,
                        from = "Inbox",
                    )
                } else if (item.type == 4 && item.bookId > 0) {
                    RouterController.openBookDetail(activity = it.getActivityFromView()!!, novelId = item.bookId)
                }
            }
        }
    }

    private fun onInboxItemClick(item: InBoxItemUIModel, view: View) {
        // The click is tracked before the record lookup, so it is counted even if no page opens
        // afterwards.
        Trackers.sendTrackData(InboxClick(item.msgId, item.type.toString(), item.msgSource))
        val activity = view.getActivityFromView()!!
        // 在 IO 线程查询阅读记录，再回到主线程跳转
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val hasRead = BookRecordManager.hasRecord(item.bookId)
            withContext(Dispatchers.Main) {
                // The activity is looked up again after the IO work; if it comes back null,
                // nothing is opened.
                val act = view.getActivityFromView()
                act?.let {
                    // A book with a reading record opens straight in the reader; otherwise its
                    // detail page opens.
                    if (hasRead) {
                        RouterController.openReader(activity = it, novelId = item.bookId, source = "inbox")
                    } else {
                        RouterController.openBookDetail(activity = it, novelId = item.bookId)
                    }
                }
            }
        }
    }

    private fun onAuthorClick(item: InBoxItemUIModel, view: View) {
        val activity = view.getActivityFromView()
        activity?.let {
            // An authorId of 0 or less skips navigation but still sends the click event, which
            // carries the activity's simple class name.
            if (item.authorId > 0) {
                RouterController.openAuthorDetail(it, item.authorId)
            }
            Trackers.sendTrackData(AppAuthorNameClick(item.authorName, item.authorId.toString(), it.javaClass.simpleName))
        }
    }
}
