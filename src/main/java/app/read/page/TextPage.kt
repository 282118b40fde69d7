/*
 * Holds one laid-out page of a chapter: its text lines, its place within the chapter and the book,
 * and style values copied from the reader config at construction. justifyLines spreads leftover
 * bottom space across the lines so the text reaches the content bottom, treating the first
 * leftLineSize lines and the lines after them as separate blocks. progressText turns chapter and
 * page indexes into a book-wide percentage. Several read-only properties forward to textChapter,
 * which must be assigned before any of them is read.
 */
package app.read.page

import app.reader.layout.PageTextLayout
import app.trace.TraceLogger
import app.util2.getTextHeight
import com.solbeno.favread.readbooklib.core.model.TextChapter
import com.solbeno.favread.storage.ReadomConfig

/**
 * Description: 页面信息
 */
class TextPage(flag: Int = 4) {
    val textLines: ArrayList<TextLine> = ArrayList()
    /**
     * Being lateinit, this must be set before isFreeChapter, title, costCoins or the other
     * chapter-backed getters are read, or they throw.
     */
    lateinit var textChapter: TextChapter

    var text = ""
    var pageIndex = 0
        get() {
            TraceLogger.begin("nvnfra0_1693364400444")
            TraceLogger.end("monjqb1_1693364400444")
            return field
        }
    var pageCount = 1
    var chapterIndex = 0
    var totalChapters = 1
    var fontStyle = 0
    var fontPadding = 0
    var themeModel = 0
    var offset = 0f
        set(value) {
            field = value
        }
    /**
     * Size of the first block that justifyLines handles on its own; 0 means the whole page is one
     * block, and justifyLines then sets it to lineCount.
     */
    var leftLineSize = 0
        set(value) {
            field = value
        }
    var isLocked = false
    var hasMore = false
    var top = 0f
    var bottom = 0f
    var highlighted = false

    var flag: Int = flag
        set(value) {
            field = value
            TraceLogger.end("rrcxlb1_1693364400444")
            TraceLogger.mark("qxmlic2_1693364400444")
        }

    val lineCount get() = textLines.size
    fun justifyLines() {
        // With zero or one line there is no gap to spread, and the first block's divisor,
        // leftLineSize minus one, would be zero.
        if (textLines.size <= 1) return
        var textLine: TextLine
        if (leftLineSize == 0)
            leftLineSize = lineCount

        textLine = textLines[leftLineSize - 1]
        var shiftY = textLine.lineBottom - textLine.lineTop  //行高
        // leftHeight is the space left after one more spaced line below the block's last line; if
        // that still fits a full line height, the page is treated as short and the lines keep
        // their places.
        var leftHeight = PageTextLayout.contentHeight - (textLine.lineBottom + PageTextLayout.contentPaint.getTextHeight() * PageTextLayout.lineSpacingMultiplier)
        //根据左移的高度计算每行的间距
        var chapterAllOffset = PageTextLayout.contentBottom - textLine.lineBottom

        //底部空余高度不小于行高时不处理
        if (!(leftHeight >= shiftY) && chapterAllOffset != 0f) {
            //目标需要处理的行
            offset += chapterAllOffset
            val averageShift = chapterAllOffset / (leftLineSize - 1)
            for (i in 1 until leftLineSize) {
                textLine = textLines[i]
                textLine.lineTop = textLine.lineTop + i * averageShift
                textLine.lineBase = textLine.lineBase + i * averageShift
                textLine.lineBottom = textLine.lineBottom + i * averageShift
            }
        }

        // When the first block covers every line, there is no second block to justify.
        if (leftLineSize == lineCount) {
            return
        }

        textLine = textLines[textLines.size - 1]
        shiftY = textLine.lineBottom - textLine.lineTop //行高
        leftHeight = PageTextLayout.contentHeight - (textLine.lineBottom + PageTextLayout.contentPaint.getTextHeight() * PageTextLayout.lineSpacingMultiplier)
        //根据左移的高度计算每行的间距
        chapterAllOffset = PageTextLayout.contentBottom - textLine.lineBottom

        //底部空余高度不小于行高时不处理
        if (!(leftHeight >= shiftY) && chapterAllOffset != 0f) {
            val averageShift = chapterAllOffset / (textLines.size - leftLineSize - 1)
            for (i in leftLineSize + 1 until textLines.size) {
                textLine = textLines[i]
                textLine.lineTop = textLine.lineTop + (i - leftLineSize) * averageShift
                textLine.lineBase = textLine.lineBase + (i - leftLineSize) * averageShift
                textLine.lineBottom = textLine.lineBottom + (i - leftLineSize) * averageShift
            }
        }
    }

    //进度百分比
    val progressText: String
        get() {
            try {
                // For example, chapterIndex 2, pageIndex 4, pageCount 10 and totalChapters 5 give
                // 10000 × 2.5 / 5 = 5000. That prints as 50.0, and the extra 0 for a percent
                // ending in zero makes it 50.00%.
                val percent =
                    (10000 * (chapterIndex +
                            (pageIndex + 1.0f) / pageCount) / totalChapters).toInt()
                return (percent / 100f).toString() + (if (percent % 10 == 0) "0" else "") + "%"
            } catch (ignored: Exception) {
            }
            return ""
        }

    /**
     * Only bit 0x10 of flag matters here; the default flag 4 leaves it clear.
     */
    val isEndView get() = (flag and 0x10) == 0x10

    val isFirstPage get() = pageIndex == 0

    /**
     * With pageCount 1, the single page is both the first and the last page.
     */
    val isLastPage get() = pageIndex == pageCount - 1

    val isFreeChapter get() =  textChapter.chapter.isFreeChapter

    val isAutoUnlock get() = textChapter.autoUnlock

    val costCoins get() = textChapter.costCoins

    val isContentLock get() = this.textChapter.isContentLock

    val discount get() = this.textChapter.discount

    val discountCost get() = this.textChapter.discountCost

    val waitTime get() = this.textChapter.waitTime

    val title get() = this.textChapter.title

    init {
        // The font style, font padding and theme model are copied once at construction, so later
        // config changes do not reach existing pages.
        val config = ReadomConfig
        fontStyle = config.fontStyle
        fontPadding = config.fontPadding
        themeModel = config.themeModel
    }

    companion object
}
