/*
 * Builds the notification inbox list for message box type 101 and groups its rows under date
 * header rows. Once messages load, it clears the first badge on an Inbox2Activity. Grouping
 * depends on lastRequestTag, which this class writes on every item, together with the inherited
 * dateFormat and dates. Novel messages and plain text or image messages are mapped to the same row
 * model, with their fields taken from different sources.
 */
package com.solbeno.favread.inbox

import app.inbox.InBoxItemUIModel
import app.trace.ui.ClassNameProvider
import com.solbeno.favread.net.service.InBoxMessageItemModel
import app.trace.TraceLogger

class NotificationFragment : BaseInboxFragment(), ClassNameProvider {
    override fun getMessageBoxType(): Int {
        TraceLogger.track("wlfbab1_1693364400261")
        TraceLogger.track("wlfbab1_1693364400261")
        return 101
    }

    override fun convertMessages(netList: List<InBoxMessageItemModel>): List<InBoxItemUIModel> {
        val list = mutableListOf<InBoxItemUIModel>()
        netList.forEach { item ->
            val date = dateFormat.format(item.createTime * 1000)
            val daysAgo = dates.indexOf(date)
            // Labels work as in NewsFragment: index 0 gives Today, 2 gives 2 days ago, and -1
            // keeps the formatted date.
            val title = if (daysAgo != -1) {
                if (daysAgo == 0) "Today" else "${daysAgo} day${if (daysAgo > 1) "s" else ""} ago"
            } else date
            // A header is added only when the label differs from lastRequestTag. The field is set
            // here and never cleared, so consecutive items share one header even across separate
            // calls, which suits items that arrive ordered by date.
            if (lastRequestTag != title) {
                lastRequestTag = title
                // Date header row
                val tagItem = InBoxItemUIModel(type = -1, date = title)
                // Type -1 marks a header row, while message rows carry item.type.
                list.add(tagItem)
            }

            val messages = item.messages
            val novelContent = messages.novelContent
            val itemTitle: String
            val itemImage: String
            val itemContent: String
            val bookId: Long
            // Novel messages take their title, cover, content and id from novelContent. Otherwise
            // the row falls back to text and image content, each defaulting to an empty string,
            // with bookId -1 and an empty title.
            if (novelContent != null) {
                itemTitle = novelContent.novelTitle
                itemImage = novelContent.novelCover
                itemContent = novelContent.content
                bookId = novelContent.novelId
            } else {
                itemContent = messages.txtContent?.content ?: ""
                itemImage = messages.imgContent?.url ?: ""
                bookId = -1L
                itemTitle = ""
            }

            // A missing jumpLink becomes an empty string.
            val inboxItem = InBoxItemUIModel(
                type = item.type,
                bookId = bookId,
                content = itemContent,
                imgUrl = itemImage,
                title = itemTitle,
                jumpLink = item.messages.jumpLink ?: "",
                msgId = item.msgId.toString(),
                msgSource = item.msgSource
            )
            list.add(inboxItem)
        }
        return list
    }

    override fun onMessagesLoaded() {
        TraceLogger.mark("iapsud3_1693364400261")
        TraceLogger.track("nauwzb1_1693364400261")
        val activity = this.activity
        // Unlike NewsFragment, this checks only the activity type before hiding the badge.
        if (activity is Inbox2Activity) {
            activity.hideFirstBadge()
        }
    }

    /**
     * Returns a fixed class name built from a character array literal.
     */
    override fun getClassName(): String {
        val newName = String(charArrayOf('c', 'o', 'm', '.', 'r', 'e', 'a', 'd', '.', 'f', 'a', 'v', 'r', 'e', 'a', 'd', '.', 'i', 'n', 'b', 'o', 'x', '.', 'N', 'o', 't', 'i', 'f', 'i', 'c', 'a', 't', 'i', 'o', 'n', 'F', 'r', 'a', 'g', 'm', 'e', 'n', 't'))
        TraceLogger.track("medyxb1_1693364400261")
        TraceLogger.trace("cwpwha0_1693364400261")
        return newName
    }

}
