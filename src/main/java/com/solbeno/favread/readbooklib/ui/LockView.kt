/*
 * Draws the lock overlay on a locked reading page and offers the ways to open it: a timed wait,
 * ads, a card offer, a payment panel and the unlock and batch buttons. bindChapter drives
 * everything. applyTheme paints the palette and hides every optional section. Each check method
 * then shows its own section and returns whether its route applies, and those results choose the
 * later margins, button style and fallback text. Taps go through onClick to the IReadViewCallBack
 * stored in data. AutoHideHandler and toggleLock keep sliding the discount tip rows until reset is
 * called, and both lazy popups are dismissed when the view detaches.
 */
package com.solbeno.favread.readbooklib.ui

import android.annotation.SuppressLint
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.read.adapter.BaseReadAdapter
import app.read.adapter.SlideReadAdapter
import app.read.page.TextPage
import app.ui.window.DialogHelper
import app.ui.window.PopupHelper
import app.util2.ThrottleGate
import app.util2.ToastHelper
import app.util2.dpToPx
import app.util2.formatHourMinute
import com.blankj.utilcode.util.SizeUtils
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.DialogBookDetailQuestionTipBinding
import com.solbeno.favread.databinding.LayoutLockViewBinding
import com.solbeno.favread.databinding.WaitUnlockBubbleLayoutBinding
import com.solbeno.favread.event.WaitFreeConfigEvent
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.AllFreeClick
import com.solbeno.favread.net.AllFreeShow
import com.solbeno.favread.net.AppAdsUnlockClick
import com.solbeno.favread.net.AppAdsUnlockShow
import com.solbeno.favread.net.AppMultiUnlockClick
import com.solbeno.favread.net.AppMultiUnlockShow
import com.solbeno.favread.net.AppPaymentMode
import com.solbeno.favread.net.LockDlShowEvent
import com.solbeno.favread.net.UnlockPaymentShow
import com.solbeno.favread.pay.Payment
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.core.model.TextChapter
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.storage.ReadomConfig
import com.solbeno.favread.web.WebDialogCustomActivity
import com.solbeno.favread.widget.ExemptionQuestionDialog
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import kotlin.math.max

/**
 * Only one listener is used for all clickable children, and the view id picks the action, so
 * onClick must have a branch for any view that gets a listener here or in checkWaitUnlock.
 */
@SuppressLint("SetTextI18n")
class LockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Holds what bindChapter received so that later clicks and updateCoins can act on the same
     * page; it is only a plain holder with no behaviour.
     */
    class LockData(
        val source: ReadBookSource,
        val adapter: BaseReadAdapter,
        val callback: IReadViewCallBack,
        val page: TextPage,
        val book: Book,
    ) {
    }

    /**
     * The layout is inflated with this view as its parent, so its children are added straight into
     * this ConstraintLayout.
     */
    private val binding = LayoutLockViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until the first locked page is bound; binding an unlocked page returns early and leaves
     * the previous value in place.
     */
    private var data: LockData? = null
    /**
     * 0 or 1, the step the discount tip rows are on; toggleLock reads it to choose the animation
     * start and then flips it.
     */
    private var toggleState = 0
    /**
     * Holds the most recent toggle animation so that reset can cancel it.
     */
    private var animator: Animator? = null
    private var pageCount = 0

    /**
     * Built on first access; the content text takes unlockTime from the config bound at that
     * moment, or "?" when any link is null, and later binds do not rewrite it.
     */
    private val waitUnlockTip = lazy {
        val tipPop = PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val rootContext = binding.root.context
        val tipView = DialogBookDetailQuestionTipBinding.inflate(LayoutInflater.from(rootContext))
        tipView.title.setText(rootContext.getString(2131886675))
        tipView.content.setText(rootContext.getString(2131886676, data?.source?.getConfig()?.unlockTime?.toString() ?: "?"))
        (tipView.layout.layoutParams as FrameLayout.LayoutParams).apply {
            leftMargin = dpToPx(45)
            rightMargin = dpToPx(45)
        }
        tipPop.contentView = tipView.root
        tipPop.isOutsideTouchable = true
        tipPop
    }

    /**
     * Bubble shown under textFourteen while the stored "hadCloseWait" flag is true, which is its
     * default; tapping the icon stores false so it is not shown again, closes it and asks the
     * adapter to redraw the pages.
     */
    private val waitUnlockFirstTip = lazy {
        PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { popup ->
            WaitUnlockBubbleLayoutBinding.inflate(LayoutInflater.from(binding.root.context)).let { bindings ->
                bindings.iconView.setOnClickListener {
                    ReadomConfig.mmkv.value.putBoolean("hadCloseWait", false)
                    PopupHelper.dismissPopup(popup)
                    data?.adapter?.notifyDataSetChanged()
                }
                popup.contentView = bindings.root
            }
        }
    }

    /**
     * Shares this view's lifecycle; reset and toggleLock use it to cancel or queue the next tip
     * toggle.
     */
    private val handler = AutoHideHandler(this)
    /**
     * One slide step for the tip rows: 18dp in pixels, so on a 3x screen each step is 54px.
     */
    private val text3Offset = SizeUtils.dp2px(18f).toFloat()

    /**
     * textThirteen and textFourteen are left out here because checkWaitUnlock gives them the
     * listener only in the cases that show them.
     */
    init {
        binding.layoutThree.setOnClickListener(this)
        binding.layoutOne.setOnClickListener(this)
        binding.layoutTwo.setOnClickListener(this)
        binding.imageTwo.setOnClickListener(this)
        binding.imageThree.setOnClickListener(this)
        binding.viewTwo.setOnClickListener(this)
        binding.viewOne.setOnClickListener(this)
        binding.viewFour.setOnClickListener(this)
        binding.textOne.setOnClickListener(this)
        binding.imageTop.setOnClickListener(this)
    }

    /**
     * Order matters: applyTheme first hides the optional sections, the check methods then show
     * only what applies, and updateUnlockButton reads the enabled state that checkWaitUnlock left
     * on textThirteen.
     */
    fun bindChapter(
        source: ReadBookSource, adapter: BaseReadAdapter, callback: IReadViewCallBack,
        page: TextPage, book: Book, coins: Int, discount: Int, adCoins: Int, adNum: Int,
    ) {
        // Stored before the lock test, so it is updated even for unlocked pages.
        pageCount = adNum
        // An unlocked page only hides the overlay; no section, text or tracking is updated.
        if (!page.isContentLock) {
            isVisible = false
            return
        }
        data = LockData(source, adapter, callback, page, book)
        val chapter = page.textChapter
        applyTheme(source, coins)

        updateDiscountTips(chapter, callback, book, page)
        val waitSatisfied = checkWaitUnlock(source, chapter, callback)
        val adSatisfied = checkAdUnlock(source, chapter, book)

        // Example: a wait route shown with no ad route still counts as active, which keeps the
        // payment panel closed and textSix hidden.
        val hasActiveUnlock = waitSatisfied || adSatisfied
        checkAbTest(
            source, callback, book,
            adapter, hasActiveUnlock, page.discountCost <= max(0, discount) + max(0, adCoins)
        )
        // Gets the two route results only to choose bottom margins; its return tells whether the
        // card offer is on screen.
        val hasPayment = checkCardPayment(waitSatisfied, adSatisfied)
        updateUnlockButton(coins, hasPayment)
        // textSix appears only when no wait, ad or card route is shown.
        if (!hasActiveUnlock && !hasPayment) {
            binding.textSix.typeface = Typeface.create(ReadomConfig.getFontList()[1],
                Typeface.BOLD)
            binding.textSix.isVisible = true
        } else {
            binding.textSix.isVisible = false
        }
        binding.textFive.text = String.format(context.getString(R.string.read_chapter_my_coins),
            max(0, discount), max(0, adCoins))
        // These three views are shown only with the slide adapter and stay hidden for any other
        // adapter type.
        if (adapter is SlideReadAdapter) {
            binding.viewTwo.isVisible = true
            binding.viewOne.isVisible = true
            binding.viewFour.isVisible = true
        } else {
            binding.viewTwo.isVisible = false
            binding.viewOne.isVisible = false
            binding.viewFour.isVisible = false
        }
        // Sent on every bind of a locked page, including repeated binds of the same page.
        Trackers.sendTrackData(LockDlShowEvent("unlock"))
        binding.textThree.text = chapter.lockTip
    }

    /**
     * Acts only when the bound page has both a discount and a discountCost, the same case in which
     * updateDiscountTips fills textTen and textEleven; the first toggle fires after 2000ms.
     */
    fun startAutoHide() {
        data?.takeIf { it.page.discount > 0 && it.page.discountCost > 0 }?.let {
            handler.scheduleHide(2000)
        }
    }

    private fun checkAbTest(
        source: ReadBookSource, callback: IReadViewCallBack, book: Book,
        adapter: BaseReadAdapter, hasDiscount: Boolean, isEnough: Boolean,
    ) {
        // The payment panel is built only when no wait or ad unlock applies and the balances
        // cannot cover discountCost.
        if (!hasDiscount && !isEnough) {
            // Only the "unlock_chapter_2" payment type builds the panel; any other value leaves it
            // hidden as applyTheme left it.
            when (ReadomConfig.getPaymentType()) {
                "unlock_chapter_2" -> {
                    Trackers.sendTrackData(UnlockPaymentShow(book.bookId.toString(), book.durChapterId.toString()))
                    binding.background.isVisible = true
                    setDividerHorMargin(18f)
                    // On a chosen payment, each selected child of the channel row is matched by
                    // index to showSeq, and its entry is passed as the channel. When no channel
                    // row was built, "google" is passed instead. Any Throwable, such as a failed
                    // cast or an index past showSeq, is caught and that tap does nothing more.
                    binding.abTestLayout.bindPayments(source) { payment: Payment ->
                        try {
                            if (binding.scrollView.childCount > 0) {
                                val content = binding.scrollView.getChildAt(0) as LinearLayout
                                for (i in 0 until content.childCount) {
                                    if (content.getChildAt(i).isSelected) {
                                        callback.payForAbTest(payment, source.getPayList()?.showSeq?.get(i))
                                    }
                                }
                            } else {
                                callback.payForAbTest(payment, "google")
                            }
                        } catch (e: Throwable) { }
                    }
                    // The panel stays hidden when bindPayments added no children.
                    binding.abTestLayout.isVisible = binding.abTestLayout.childCount > 0
                    // The channel row is built only with more than one channel; a pick is stored
                    // on the source, and the adapter refresh rebinds the page with it.
                    if (source.getPaymentsByChannel().size > 1) {
                        binding.scrollView.bindPayTypes(source) {
                            source.paymentChannel = it
                            adapter.notifyDataSetChanged()
                        }
                    }
                    binding.scrollView.isVisible = binding.scrollView.childCount > 0

                    Trackers.sendTrackData(AppPaymentMode(ReadomConfig.getPaymentType()))
                }
            }
        }
    }

    /**
     * Returns true whenever the book passes isAdFree1, even when the button is dimmed, so a dimmed
     * ad button still counts as an active route. Example: num 3 and hint 1 give the label followed
     * by " 1/3". When getLastPageCount() is 2, the button is dimmed to 0.3 and loses the counter
     * and its icon. A num of 0 or less only dims it.
     */
    private fun checkAdUnlock(source: ReadBookSource, chapter: TextChapter, book: Book): Boolean {
        val num = source.getShowIndex()
        val tryAd = source.getBook()?.isAdFree1() ?: false
        if (tryAd) {
            binding.textOne.isVisible = true
            binding.imageTop.isVisible = true
            binding.background.isVisible = true
            var alpha = 1f
            if (num > 0) {
                Trackers.sendTrackData(AppAdsUnlockShow(book.bookId, chapter.chapter.chapterId))
                setDividerHorMargin(50f)
                val hint = source.getPageCountHint()
                binding.textOne.text = context.getString(2131886654) + " " + hint + "/" + num
                if (source.getLastPageCount() == 2) {
                    alpha = 0.3f
                    binding.textOne.setText(context.getString(2131886654))
                    binding.textOne.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            } else {
                alpha = 0.3f
            }
            binding.textOne.alpha = alpha
            binding.imageTop.alpha = alpha
            return true
        }
        return false
    }

    /**
     * When the wait button is enabled, the look depends on whether the card offer is shown.
     * Otherwise it depends on coins being 0, 1 or any other value, a split that differs from the
     * 0, 2 and other split in applyTheme.
     */
    private fun updateUnlockButton(coins: Int, hasPayment: Boolean) {
        var bgRes: Int
        var textColor: Int
        if (binding.textThirteen.isEnabled) {
            if (hasPayment) {
                bgRes = 2131231366
                textColor = 2131099837
            } else {
                bgRes = 2131231367
                textColor = 2131100373
            }
        } else if (coins != 0) {
            if (coins != 1) {
                bgRes = 2131231016
                textColor = 2131100264
            } else {
                bgRes = 2131231065
                textColor = 2131100377
            }
        } else {
            bgRes = 2131230974
            textColor = 2131099774
        }
        binding.textThirteen.setBackgroundResource(bgRes)
        binding.textThirteen.setTextColor(ContextCompat.getColor(context, textColor))
    }

    /**
     * Translations are zeroed so the rows start at rest after a rebind. Example with discount 20
     * and discountCost 80: textNine and textEleven get "- " plus the string formatted with 80, and
     * textTen gets the string formatted with 20. With no discount, only textNine is set, from
     * costCoins, and the other two rows keep their old text.
     */
    private fun updateDiscountTips(
        chapter: TextChapter,
        callback: IReadViewCallBack,
        book: Book,
        page: TextPage,
    ) {
        binding.textNine.translationY = 0f
        binding.textTen.translationY = 0f
        binding.textEleven.translationY = 0f

        if (page.discount > 0 && page.discountCost > 0) {
            val text3 = context.getString(2131886337, page.discount)
            val text4 = "- " + context.getString(2131886307, page.discountCost)
            binding.textNine.text = text4
            binding.textTen.text = text3
            binding.textEleven.text = text4
        } else {
            val text5 = "- " + context.getString(2131886307, page.costCoins)
            binding.textNine.setText(text5)
        }
        // The callback decides per chapter id whether the batch button appears; the show event is
        // sent either way.
        val showDownload = callback.shouldShowBatchDownload(chapter.chapter.chapterId)
        binding.textFour.isVisible = showDownload
        Trackers.sendTrackData(AppMultiUnlockShow("3", book.bookId.toString()))
    }

    /**
     * Reads the card state cached on HomeActivity; the local data shadows the LockData field. The
     * card row gets a 14dp bottom margin when the wait route is shown and 20dp otherwise. The
     * background gets 26dp when the card is shown, else 30dp for the ad route, else 20dp. Only the
     * card flag decides the return value.
     */
    private fun checkCardPayment(waitSatisfied: Boolean, adSatisfied: Boolean): Boolean {

        val data = HomeActivity.cachedReadingCard
        var showCard: Boolean = false
        if (data?.showCardPayment == true) showCard = true
        var bottomDp: Float
        if (showCard) {
            binding.layoutTwo.isVisible = true
            bottomDp = if (waitSatisfied) {
                14f
            } else {
                20f
            }
            val params = binding.layoutTwo.layoutParams as MarginLayoutParams
            params.bottomMargin = SizeUtils.dp2px(bottomDp)
            binding.layoutTwo.layoutParams = params
            Trackers.sendTrackData(AllFreeShow("reading"))
        } else {
            binding.layoutTwo.isVisible = false
        }

        bottomDp = if (showCard) {
            26f
        } else if (adSatisfied) {
            30f
        } else {
            20f
        }
        val params = binding.background.layoutParams as MarginLayoutParams
        params.bottomMargin = SizeUtils.dp2px(bottomDp)
        binding.background.layoutParams = params

        return showCard
    }

    /**
     * coins picks one of three palettes and icon sets: 0, 2 or any other value. Every optional
     * section is then hidden so each check method starts from a blank state. imageThree follows
     * source.isEnabled() before it looks at coins.
     */
    private fun applyTheme(source: ReadBookSource, coins: Int) {
        val titleColor = ContextCompat.getColor(context, 2131099837)
        var contentColor: Int
        var lineColor: Int
        var bgColor: Int
        var highlightColor: Int
        if (coins != 0) {
            if (coins != 2) {
                contentColor = ContextCompat.getColor(context, 2131100375)
                lineColor = ContextCompat.getColor(context, 2131100376)
                bgColor = ContextCompat.getColor(context, 2131100377)
                highlightColor = ContextCompat.getColor(context, 2131100381)

                binding.viewFive.setBackgroundResource(2131231006)
                binding.viewThree.setBackgroundResource(2131100287)

                binding.textOne.setCompoundDrawablesWithIntrinsicBounds(2131689643, 0, 0, 0)
                binding.imageTop.setImageResource(2131689642)
                binding.textFourteen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131689576, 0)
                binding.imageFive.setImageResource(2131689578)
            } else {
                contentColor = ContextCompat.getColor(context, 2131100262)
                lineColor = ContextCompat.getColor(context, 2131100263)
                bgColor = ContextCompat.getColor(context, 2131100264)
                highlightColor = ContextCompat.getColor(context, 2131100268)

                binding.viewFive.setBackgroundResource(2131231005)
                binding.viewThree.setBackgroundResource(2131100286)

                binding.textFourteen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131689577, 0)
                binding.textOne.setCompoundDrawablesWithIntrinsicBounds(2131689672, 0, 0, 0)
                binding.imageTop.setImageResource(2131689671)
                binding.imageFive.setImageResource(2131689579)
            }
        } else {
            contentColor = ContextCompat.getColor(context, 2131099772)
            lineColor = ContextCompat.getColor(context, 2131099773)
            bgColor = ContextCompat.getColor(context, 2131099774)
            highlightColor = ContextCompat.getColor(context, 2131099778)

            binding.viewFive.setBackgroundResource(2131231004)
            binding.viewThree.setBackgroundResource(2131100285)

            binding.textOne.setCompoundDrawablesWithIntrinsicBounds(2131689643, 0, 0, 0)
            binding.imageTop.setImageResource(2131689642)
            binding.textFourteen.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131689576, 0)
            binding.imageFive.setImageResource(2131689578)
        }
        binding.textEight.setTextColor(titleColor)
        binding.textSeven.setTextColor(titleColor)
        binding.imageFour.setColorFilter(titleColor)
        binding.imageOne.setColorFilter(titleColor)

        binding.textSix.setTextColor(contentColor)
        binding.textOne.setTextColor(contentColor)

        binding.textTwo.setTextColor(lineColor)

        binding.textFive.setTextColor(bgColor)
        binding.textThree.setTextColor(bgColor)
        binding.textTwelve.setTextColor(bgColor)
        binding.textFourteen.setTextColor(bgColor)

        binding.updateTime.setColors(contentColor, contentColor, highlightColor)
        binding.background.setBackgroundColor(highlightColor)

        binding.abTestLayout.isVisible = false
        binding.scrollView.isVisible = false
        binding.textOne.isVisible = false
        binding.imageTop.isVisible = false
        binding.background.isVisible = false
        binding.layoutFour.isVisible = false
        binding.updateTime.isVisible = false
        binding.textThirteen.isVisible = false
        binding.textFourteen.isVisible = false

        binding.imageThree.setImageResource(
            if (source.isEnabled()) {
                2131231149
            } else if (coins != 0) {
                if (coins != 2) {
                    2131231161
                } else {
                    2131231160
                }
            } else {
                2131231159
            }
        )
    }

    /**
     * Has three cases, tried in order. The wait button is enabled when unlockTime is over 0 and
     * the chapter allows waiting. A countdown runs when the chapter is wait-free with time left. A
     * disabled button with 0 is shown when unlockTime is 0 or less. Each case returns true; no
     * config or no match returns false.
     */
    private fun checkWaitUnlock(
        source: ReadBookSource,
        chapter: TextChapter,
        callback: IReadViewCallBack,
    ): Boolean {
        return source.getConfig()?.let {
            val unlockTime = it.unlockTime
            // Seconds left. Example: a waitTime one hour ahead gives 3600, which starts a
            // countdown from 3600.
            val remainTime = chapter.waitTime - System.currentTimeMillis() / 1000
            if (unlockTime > 0 && chapter.isWaitFree == 1 && chapter.canWaitFree == 1) {
                binding.textThirteen.isVisible = true
                binding.textFourteen.isVisible = true
                binding.textThirteen.isEnabled = true
                binding.textThirteen.setOnClickListener(this)
                binding.textFourteen.setOnClickListener(this)
                binding.textThirteen.text = context.getString(2131886800,
                    chapter.nextWaitTime.formatHourMinute())
                binding.textFourteen.text = context.getString(2131886799,
                    unlockTime)
                if (ReadomConfig.mmkv.value.getBoolean("hadCloseWait", true)) {
                    PopupHelper.showAsDropDownWithGravity(waitUnlockFirstTip.value, binding.textFourteen, 0, 0, Gravity.BOTTOM)
                }
                true
            } else if (chapter.isWaitFree == 1 && remainTime > 0) {
                binding.layoutFour.isVisible = true
                binding.updateTime.isVisible = true
                binding.textTwelve.text = context.getString(2131886801,
                    chapter.unlockingChapterTitle)
                binding.updateTime.startCountdown(remainTime)
                // When the countdown ends, the chapter list is refreshed with true for this
                // chapter id.
                binding.updateTime.setCallbacks {
                    callback.notifyChapterList(chapter.chapter.chapterId, true)
                }
                true
            } else if (unlockTime <= 0) {
                binding.textThirteen.isVisible = true
                binding.textFourteen.isVisible = true
                binding.textThirteen.isEnabled = false
                binding.textFourteen.setOnClickListener(this)
                binding.textFourteen.text = context.getString(2131886799, 0)
                binding.textThirteen.text = context.getString(2131886800,
                    chapter.nextWaitTime.formatHourMinute())
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Cancels any queued toggle and any running animation and puts the tip rows back at step 0, so
     * the automatic cycling stops until startAutoHide or toggleLock is called again.
     */
    fun reset() {
        handler.removeMessages(0)
        animator?.cancel()
        toggleState = 0
        binding.textNine.translationY = 0f
        binding.textTen.translationY = 0f
        binding.textEleven.translationY = 0f
    }

    /**
     * isInitialized avoids creating a popup only to dismiss it.
     */
    override fun onDetachedFromWindow() {
        if (waitUnlockTip.isInitialized()) {
            PopupHelper.dismissPopup(waitUnlockTip.value)
        }
        if (waitUnlockFirstTip.isInitialized()) {
            PopupHelper.dismissPopup(waitUnlockFirstTip.value)
        }
        super.onDetachedFromWindow()
    }

    /**
     * The balance text is updated even before any bind; the panel check below needs a bound page.
     */
    fun updateCoins(coins: Int, discount: Int) {
        binding.textFive.text = String.format(context.getString(R.string.read_chapter_my_coins),
            max(0, coins), max(0, discount))

        val page = data ?: return
        // Once the balances cover discountCost, the payment panel that bindChapter opened is
        // closed without a full rebind.
        if (binding.abTestLayout.isVisible || binding.scrollView.isVisible) {
            // Uses the same rule as bindChapter, with negatives counted as zero, so a top-up that
            // covers discountCost closes the panel at once.
            if (page.page.discountCost <= max(0, coins) + max(0, discount)) {
                binding.abTestLayout.isVisible = false
                binding.scrollView.isVisible = false
                binding.background.isVisible = false
            }
        }
    }

    /**
     * From step 0 the rows animate from 0 to -18dp, and from step 1 from -18dp to -36dp before the
     * next toggle snaps them back to 0. Each call queues the next toggle 5000ms later, so the rows
     * keep cycling while the view is attached.
     */
    fun toggleLock() {
        if (toggleState == 0) {
            binding.textNine.translationY = 0f
            binding.textTen.translationY = 0f
            binding.textEleven.translationY = 0f
            startToggleAnimation(toggleState)
            toggleState = 1
        } else {
            binding.textNine.translationY = -text3Offset
            binding.textTen.translationY = -text3Offset
            binding.textEleven.translationY = -text3Offset
            startToggleAnimation(toggleState)
            toggleState = 0
        }
        handler.scheduleHide(5000)
    }

    /**
     * The parameter shadows the field. With 1 passed, progress 0.5 gives -(1.5 × 18dp), a point
     * midway through the second step.
     */
    private fun startToggleAnimation(toggleState: Int) {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800L
            addUpdateListener {
                val offset = -((it.animatedValue as Float) + toggleState).times(text3Offset)
                binding.textNine.translationY = offset
                binding.textTen.translationY = offset
                binding.textEleven.translationY = offset
            }
            start()
        }
    }

    /**
     * Changes only the side margins, and does so on the existing params object in place; the top
     * and bottom margins are kept.
     */
    private fun setDividerHorMargin(dp: Float) {
        val layoutParams = binding.background.layoutParams as MarginLayoutParams
        val margin = SizeUtils.dp2px(dp)
        layoutParams.setMargins(margin, layoutParams.topMargin, margin, layoutParams.bottomMargin)
    }

    /**
     * Plays the ad only in the case where checkAdUnlock leaves the button bright, when
     * getLastPageCount() is not 2 and num is over 0; otherwise it shows a toast.
     */
    private fun onAdUnlockClick(id: Long, num: Int) {
        data?.let {
            if (it.source.getLastPageCount() != 2 && num > 0) {
                Trackers.sendTrackData(AppAdsUnlockClick(it.book.bookId, id))
                it.callback.playAd(id)
            } else {
                ToastHelper.showResId(2131886120)
            }
        }
    }

    /**
     * Taps do nothing until a locked page is bound, and taps that ThrottleGate refuses are
     * dropped. Two ids route to the same ad unlock path.
     */
    override fun onClick(v: View) {
        data?.let {
            if (!ThrottleGate.allowNext()) {
                return@let
            }
            when (v.id) {
                2131362267 -> {
                    onAdUnlockClick(it.page.textChapter.chapter.chapterId, it.source.getShowIndex())
                }
                2131362310 -> {
                    HomeActivity.cachedReadingCard?.let { info -> DialogHelper.showSafely(ExemptionQuestionDialog(context, info.freeHour, false)) }
                }

                2131362315 -> {
                    it.callback.applyUnlockStatus(!it.source.isEnabled())
                }

                2131362370 -> {
                    it.callback.batchUnlock(it.page.textChapter.chapter, it.page.isAutoUnlock)
                    Trackers.sendTrackData(
                        AppMultiUnlockClick("3", it.book.bookId.toString())
                    )
                }
                2131362372 -> {
                    // If the activity reference has been cleared, the tap does nothing.
                    val activity = HomeActivity.instanceRef.get() ?: return@let
                    WebDialogCustomActivity.isCharging = true
                    WebDialogCustomActivity.launch(activity)
                    Trackers.sendTrackData(AllFreeClick("reading"))
                }
                2131362908 -> {
                    onAdUnlockClick(
                        it.page.textChapter.chapter.chapterId,
                        it.source.getShowIndex()
                    )
                }

                2131362393 -> {
                    // Uses !!, so this throws if the source has no book at tap time.
                    it.callback.unlockChapter(it.source.getBook()!!, it.page.textChapter.chapter, it.page.isAutoUnlock)
                }

                // Clears the first-tip flag before the request. The chapter list is refreshed only
                // on status 0, but the config event is posted for every status.
                2131363077 -> {
                    ReadomConfig.mmkv.value.putBoolean("hadCloseWait", false)
                    val page = it.page

                    it.callback.unlockWaitFree(page.textChapter) { status ->
                        if (status == 0) {
                            it.callback.notifyChapterList(page.textChapter.chapter.chapterId, false)
                        }
                        EventBus.getDefault().post(WaitFreeConfigEvent())
                    }
                }

                // The same button both opens and closes the tip, which is anchored below
                // textFourteen.
                2131363078 -> {
                    if (waitUnlockTip.value.isShowing) {
                        PopupHelper.dismissPopup(waitUnlockTip.value)
                    } else {
                        PopupHelper.showAsDropDownWithGravity(waitUnlockTip.value, binding.textFourteen, 0, 0, Gravity.BOTTOM)
                    }
                }

                2131363137 -> {
                    it.callback.showActionMenu()
                }

                2131363147 -> {
                    it.callback.changePageNextOrPrev(false)
                }

                2131363159 -> {
                    it.callback.changePageNextOrPrev(true)
                }


            }
        }
    }

    // Runs a delayed toggle of the discount tips while the view is still attached.
    class AutoHideHandler(rootView: LockView) : Handler(Looper.getMainLooper()) {
        /**
         * Queued messages keep the handler alive; the weak reference lets the view be collected in
         * the meantime.
         */
        private val lockViewRef = WeakReference(rootView)

        /**
         * Only one toggle is queued at a time; a new call replaces the pending one.
         */
        fun scheduleHide(delay: Long) {
            removeMessages(0)
            sendMessageDelayed(obtainMessage(0), delay)
        }

        /**
         * Skips the toggle when the view is gone or detached, which also ends the chain, because
         * toggleLock is what queues the next message.
         */
        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                lockViewRef.get()?.let {
                    if (it.isAttachedToWindow) {
                        it.toggleLock()
                    }
                }
            }
        }
    }
}
