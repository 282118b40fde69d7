/*
 * Rebuilds the whole shelf list in one pass. It starts three requests together (shelf items,
 * reading card and mall recommendations), awaits them, then clears the adapter and refills it.
 * Shelf items come from the server, or from the local database when that reply is null or empty. A
 * change in the card's active state posts a mall refresh event, and auto refreshes that still find
 * the card inactive schedule a limited retry.
 */
package com.solbeno.favread.home.shelf

import app.eldalix.EldaLix
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.BookApp
import com.solbeno.favread.event.MallTabRefreshEvent
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.ReadingCardEvent
import org.greenrobot.eventbus.EventBus
import app.trace.TraceLogger

class RefreshNovelsTask(
    private val needShowLoading: Boolean,
    private val fragment: ShelfFragment,
    private val autoFreeRefresh: Boolean,
    private val needSendTrack: Boolean
) {

    suspend fun run() {
        TraceLogger.note("cswmpc2_1693364399626")
        // This is read before the cached card is replaced below, so the old and new active states
        // can be compared.
        val wasCardActive = HomeActivity.cachedReadingCard?.isActive == true
        if (needShowLoading) {
            fragment.showLoading2()
        }
        // All three requests start before the first await, so none of them waits for another one
        // to begin.
        val shelfDeferred = fragment.getCollectListAsync(0L)
        val readingCardDeferred = fragment.getExemptionDataAsync()
        val mallContentDeferred = fragment.getRecommendAsync()
        val shelf = shelfDeferred.await()
        val readingCardData = readingCardDeferred.await()
        val mallContent = mallContentDeferred.await()
        // This resets the paging cursor to the first page. It stays 0 when neither source returns
        // any items.
        fragment.nextId = 0L
        fragment.adapter.clearAll()



        if (shelf != null && !shelf.list.isNullOrEmpty()) {
            fragment.adapter.updateShelfItems(shelf.list)
            fragment.nextId = shelf.nextId
            fragment.mViewBinding.refreshLayout.setEnableLoadMore(shelf.hasMore == 1)
        } else {
            // The local fallback is also used when the server answers with an empty list, not only
            // when it answers null.
            val localShelf = fragment.getDbShelfItems(0L)
            fragment.adapter.updateShelfItems(localShelf)
            if (localShelf.isNullOrEmpty().not()) {
                // Paging state for the local copy is read from its first item only.
                fragment.nextId = localShelf[0].nextNextId
                fragment.mViewBinding.refreshLayout.setEnableLoadMore(localShelf[0].hasMore == 1)
            }
        }



        HomeActivity.cachedReadingCard = readingCardData
        val isCardActive = readingCardData?.isActive == true
        if (wasCardActive != isCardActive) { // 无限时长卡状态改变，要刷新商城数据
            EldaLix.warnWithTag(
                "ShelfFragment",
                "refreshNovels, free state change active: $isCardActive"
            )
            EventBus.getDefault().post(MallTabRefreshEvent())
        }
        // The card is shown when it offers payment or is already active. An inactive card with no
        // payment offer leaves the card slot unset.
        readingCardData?.let { data ->
            if (data.showCardPayment || data.isActive) {
                data.isFreeTime = System.currentTimeMillis()
                fragment.adapter.setCardModel(data)
            }
            if (data.showCardPayment) {
                // The tracking event is sent only when the payment card is shown and the caller
                // asked for tracking.
                if (needSendTrack) Trackers.sendTrackData(ReadingCardEvent(data.configId))
            }
        }
        mallContent?.let {
            fragment.adapter.updateRecommendations(
                it.littleBanner, it.crosswise
            )
        }
        // The full redraw happens after every adapter update above, so all three sources appear
        // together.
        fragment.adapter.notifyDataSetChanged()
        fragment.mViewBinding.refreshLayout.finishRefresh()
        fragment.refreshViewState()
        fragment.updateDeleteButton()
        if (needShowLoading) {
            fragment.hideLoading()
        }
        if (autoFreeRefresh && !isCardActive) {
            // 卡仍未激活，延时重新刷新
            val refreshCount = fragment.freeRefreshCount
            fragment.freeRefreshCount = refreshCount + 1
            // The counter goes up on every inactive auto refresh, but a retry is posted only when
            // the old value is below 3. Old values 0, 1 and 2 each post a retry one second later;
            // at 3 nothing is posted.
            if (refreshCount < 3) {
                BookApp.mainHandler.postDelayed(fragment.FreeRefreshRunnable(), 1000L)
            }
        }
        TraceLogger.tag("jojpqb1_1693364399626")
        TraceLogger.tag("alvawb1_1693364399626")
        TraceLogger.tag("vraamb1_1693364399626")
    }
}
