/*
 * Supplies the inbox list for message box type 103. It turns network inbox items into UI rows.
 * When a load finishes, it clears a badge on the hosting activity. convertMessages uses the
 * inherited dateFormat and dates to build relative day labels. getClassName returns a fixed name
 * that it assembles from characters.
 */
package com.solbeno.favread.inbox

import app.inbox.InBoxItemUIModel
import app.trace.ui.ClassNameProvider
import com.solbeno.favread.net.service.InBoxMessageItemModel
import app.trace.TraceLogger

class NewsFragment : BaseInboxFragment(), ClassNameProvider {
    override fun getMessageBoxType(): Int {
        TraceLogger.mark("qxxopd3_1693364400156")
        // The base fragment uses this box type to choose the list; NotificationFragment returns
        // 101 for its own list.
        return 103
    }

    override fun convertMessages(netList: List<InBoxMessageItemModel>): List<InBoxItemUIModel> {
        TraceLogger.trace("xhsuka0_1693364400156")
        TraceLogger.mark("wjrejd3_1693364400156")
        val list = mutableListOf<InBoxItemUIModel>()
        // Items whose messages carry no updateContent are skipped, so the result can be shorter
        // than netList, or empty.
        netList.forEach { item ->
            item.messages.updateContent?.let { update ->
                val date = dateFormat.format(item.createTime * 1000)
                // The position of the formatted date inside dates serves as the day count, and -1
                // means the date is not in that list.
                val daysAgo = dates.indexOf(date)
                val time = if (daysAgo != -1) {
                    // For example, index 0 gives Today, 1 gives 1 day ago and 3 gives 3 days ago;
                    // a date outside dates keeps its formatted text.
                    if (daysAgo == 0) "Today" else "${daysAgo} day${if (daysAgo > 1) "s" else ""} ago"
                } else date

                // msgId is converted to a string, and every other field is copied unchanged from
                // updateContent or the item.
                val inboxItem = InBoxItemUIModel(
                    type = item.type,
                    bookId = update.novelId,
                    content = update.novelDescription,
                    imgUrl = update.novelCover,
                    title = update.text,
                    subTitle = update.novelTitle,
                    date = time,
                    authorId = update.authorId,
                    authorName = update.authorName,
                    authorPortraitUrlValue = update.authorPortrait,
                    msgId = item.msgId.toString(),
                    msgSource = item.msgSource
                )
                list.add(inboxItem)
            }
        }
        return list
    }

    override fun onMessagesLoaded() {
        val activity = this.activity
        // The badge is touched only while the host is an Inbox2Activity that is neither finishing
        // nor destroyed.
        if (activity is Inbox2Activity && !activity.isFinishing && !activity.isDestroyed) {
            activity.hideSecondBadge()
        }
    }

    /**
     * Returns a fixed 35-character class name built one character at a time. The array size must
     * match the assignments, because any slot left unset would stay as the zero character.
     */
    override fun getClassName(): String {
        val copyValueOf = CharArray(35)
        copyValueOf[0] = 'c'
        copyValueOf[1] = 'o'
        copyValueOf[2] = 'm'
        copyValueOf[3] = '.'
        copyValueOf[4] = 'r'
        copyValueOf[5] = 'e'
        copyValueOf[6] = 'a'
        copyValueOf[7] = 'd'
        copyValueOf[8] = '.'
        copyValueOf[9] = 'f'
        copyValueOf[10] = 'a'
        copyValueOf[11] = 'v'
        copyValueOf[12] = 'r'
        copyValueOf[13] = 'e'
        copyValueOf[14] = 'a'
        copyValueOf[15] = 'd'
        copyValueOf[16] = '.'
        copyValueOf[17] = 'i'
        copyValueOf[18] = 'n'
        copyValueOf[19] = 'b'
        copyValueOf[20] = 'o'
        copyValueOf[21] = 'x'
        copyValueOf[22] = '.'
        copyValueOf[23] = 'N'
        copyValueOf[24] = 'e'
        copyValueOf[25] = 'w'
        copyValueOf[26] = 's'
        copyValueOf[27] = 'F'
        copyValueOf[28] = 'r'
        copyValueOf[29] = 'a'
        copyValueOf[30] = 'g'
        copyValueOf[31] = 'm'
        copyValueOf[32] = 'e'
        copyValueOf[33] = 'n'
        copyValueOf[34] = 't'
        val newName = String(copyValueOf)
        TraceLogger.track("lsltsb1_1693364400156")
        return newName
    }
}
