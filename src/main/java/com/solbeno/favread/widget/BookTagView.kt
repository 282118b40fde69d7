/*
 * Image view that shows at most one promotion badge for a book and resizes itself to fit it. Each
 * setTagView overload pulls the free, ad-free and wait-free flags from a different book model and
 * hands them to updateTag. updateTag picks the badge by a fixed priority and writes its size into
 * the view's layout params. A view tag of "big" selects larger sizes, and an android:src in the
 * layout replaces the default free badge.
 */
package com.solbeno.favread.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.SizeUtils
import com.solbeno.favread.R
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.net.service.SearchItem
import com.solbeno.favread.readbooklib.data.entities.Book
import com.solbeno.favread.readbooklib.data.entities.ShelfItem
import app.author.NovelItemUiModel
import app.ui.book.CoverPagerAdapter
import app.trace.TraceLogger

class BookTagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {

    private var customWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    private var customHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * Resource id from android:src in the layout XML, or 0 when none is set.
     */
    private var srcResId: Int = 0

    init {
        srcResId =
            attrs?.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0)
                ?: 0
    }

    /**
     * This size is used only for the reading-card badge, and both values stay WRAP_CONTENT until
     * this is called.
     */
    fun setCustomSize(width: Int, height: Int) {
        customWidth = width
        customHeight = height
    }

    fun setTagView(book: Book?) {
        TraceLogger.record("wepusd3_1693364400303")
        TraceLogger.mark("wsptqa0_1693364400303")
        // A null book still runs updateTag with default flags, so either the reading-card badge
        // appears or the view is hidden.
        if (book == null) {
            updateTag()
        } else {
            updateTag(book.isFree, book.isAdFree, book.isWaitFree)
        }
    }

    fun setTagView(book: ShelfItem) {
        // Passes 0 for reading, so shelf items never get the reading-card badge.
        updateTag(book.isFree, book.isAdFree, book.isWaitFree, 0)
    }

    fun setTagView(book: NovelItemUiModel) {
        TraceLogger.trace("evltoc2_1693364400303")
        updateTag(book.isFree, book.isAdFree, book.isWaitFree)
        TraceLogger.trace("evltoc2_1693364400303")
    }

    fun setTagView(book: SearchItem) {
        updateTag(book.isFree, book.isAdFree, book.isWaitFree)
    }

    fun setTagView(book: CoverPagerAdapter.CoverBean) {
        updateTag(book.isFree, book.isAdFree, book.isWaitFree)
    }

    /**
     * Priority is reading card, then free, then adFree 1, then adFree 3, then wait-free, and the
     * first match wins; free=1 with adFree=1 shows only the free badge. With no match the view is
     * GONE. The view must already have layout params, since they are read and changed at the end.
     */
    fun updateTag(free: Int = 0, adFree: Int = 0, waitFree: Int = 0, reading: Int = READING_ORDER) {
        visibility = View.VISIBLE

        val isBigSize = (tag != null && TextUtils.equals(tag.toString(), "big"))
        var viewWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
        var viewHeight: Int = ViewGroup.LayoutParams.WRAP_CONTENT

        // The reading-card badge shows only while HomeActivity's cached card exists and is active.
        val readingCard = HomeActivity.cachedReadingCard
        val readingActive = readingCard != null && readingCard.isActive

        when {
            (reading == READING_ORDER) && readingActive -> {
                setImageResource(R.mipmap.readcard_tag)
                viewWidth = customWidth
                viewHeight = customHeight
            }
            free == FREE_ORDER -> {
                // The small free badge is 34x14 dp and the big one is 41x17 dp.
                if (srcResId == 0) {
                    setImageResource(R.mipmap.ic_free_tag)
                    if (isBigSize) {
                        viewWidth= SizeUtils.dp2px(41f)
                        viewHeight=SizeUtils.dp2px(17f)
                    } else {
                        viewWidth=SizeUtils.dp2px( 34f)
                        viewHeight= SizeUtils.dp2px(14f)
                    }
                } else {
                    // With a custom source only the width is reset to WRAP_CONTENT, and the height
                    // keeps its WRAP_CONTENT start value.
                    setImageResource(srcResId)
                    viewWidth= ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            adFree == SUB_ORDER -> {
                setImageResource(R.mipmap.ic_ad_free_tag)
                if (isBigSize) {
                    viewWidth=SizeUtils.dp2px(57f)
                    viewHeight = SizeUtils.dp2px(17f)
                } else {
                    viewWidth = SizeUtils.dp2px(47f)
                    viewHeight = SizeUtils.dp2px(14f)
                }
            }
            // COMPACT_ORDER is 3, so adFree 3 picks this badge while adFree 1 takes the one above.
            adFree == COMPACT_ORDER -> {
                setImageResource(R.mipmap.ic_com_free_tag)
                if (isBigSize) {
                    viewWidth=SizeUtils.dp2px(58f)
                    viewHeight = SizeUtils.dp2px(17f)
                } else {
                    viewWidth=SizeUtils.dp2px(48f)
                    viewHeight=SizeUtils.dp2px(14f)
                }
            }
            waitFree == WAIT_FREE_ORDER -> {
                // Width and height stay WRAP_CONTENT here, so the view takes the image's own size.
                setImageResource(R.mipmap.ic_week_free_tag)
            }

            else -> {
                visibility = View.GONE
            }
        }

        // Every branch, including the GONE one, writes its size back.
        val params = layoutParams

        params.width = viewWidth
        params.height = viewHeight
        layoutParams = params
    }
}

/**
 * READING_ORDER, FREE_ORDER, SUB_ORDER and WAIT_FREE_ORDER all equal 1, and each is compared
 * against a different flag.
 */
private const val READING_ORDER = 1
private const val FREE_ORDER = 1
private const val SUB_ORDER = 1
private const val WAIT_FREE_ORDER = 1
private const val COMPACT_ORDER = 3
