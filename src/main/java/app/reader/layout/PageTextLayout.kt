/*
 * Lays out a chapter's rich-content items as pages of positioned lines and characters, using
 * metrics shared process-wide in this object. init reads ReaderStyle into the paints, spacing and
 * padding. setViewSize and recalculateMetrics derive the content box once both view sizes are
 * positive. layoutChapter feeds each non-blank item to layoutRichText, which breaks it into lines
 * with StaticLayout. A new page starts when the next line would pass contentHeight, and
 * layoutWords places each code point. Finally every page gets its index, count and chapter data
 * and is justified.
 */
package app.reader.layout

import android.graphics.Typeface
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import com.solbeno.favread.readbooklib.core.model.TextChapter
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import app.util2.dpToPx
import app.util2.getTextHeight
import app.util2.spToPx
import app.util2.splitByCodePoints
import app.reader.style.ReaderStyle
import app.read.page.RichContent
import app.read.page.TextChar
import app.read.page.TextLine
import app.read.page.TextPage
import app.trace.TraceLogger

object PageTextLayout {

    var viewWidth: Int = 0;
    var viewHeight: Int = 0;
    var paddingStart = 0
    var paddingTop = 0
    var paddingEnd = 0
    var paddingBottom = 0
    /**
     * The content box stays 0 until setViewSize receives positive sizes; with contentHeight 0,
     * commitPageIfFull starts a new page before every line of positive height.
     */
    var contentWidth = 0
    var contentHeight = 0
    var contentRight = 0
    var contentBottom = 0;

    /**
     * 行距扩展
     */
    var lineSpacingMultiplier = 0.toFloat()
    var paragraphSpacing = 0

    var titleSpacingAbove = 0
    var titleSpacingBelow = 0

    var contentTypeface: Typeface = Typeface.DEFAULT

    /**
     * updatePaints replaces these with new TextPaint objects instead of mutating them.
     */
    var titlePaint: TextPaint = TextPaint()
    var contentPaint: TextPaint = TextPaint()


    /**
     * Places the pieces end to end from startX at their desired widths, so each TextChar ends
     * where the next starts; fitLastLine then squeezes the line if it overruns.
     */
    private fun layoutWords(
        startX: Int,
        textLine: TextLine,
        words: Array<String>,
        textPaint: TextPaint
    ) {
        var currentWidth = 0f
        for (word in words) {
            val wordWidth = StaticLayout.getDesiredWidth(word, textPaint)
            val newWidth = currentWidth + wordWidth
            textLine.textChars.add(TextChar(word, startX + currentWidth, startX + newWidth))
            currentWidth = newWidth
        }
        fitLastLine(startX, textLine, words)
    }

    /**
     * Returns true after closing the current last page and appending an empty one; the caller must
     * then clear pageTextContent and restart y at 0. Example: contentHeight 1000, currentHeight
     * 960, lineHeight 50 gives 1010, so the page is committed.
     */
    private fun commitPageIfFull(
        currentHeight: Float,
        lineHeight: Float,
        pages: ArrayList<TextPage>,
        pageTextContent: StringBuilder
    ): Boolean {
        // 如果加上当前点大小会超高
        if (currentHeight + lineHeight > contentHeight) {
            // 提交上一页
            val lastPage = pages.last()
            // A leftLineSize already set is kept; only 0 is replaced by the line count.
            if (lastPage.leftLineSize == 0) {
                lastPage.leftLineSize = lastPage.lineCount
            }
            lastPage.text = pageTextContent.toString()
            lastPage.offset = currentHeight

            // 增加一个页面
            pages.add(TextPage())
            return true
        }
        return false
    }

    /**
     * Shifts characters left when the line's end passes startX + contentWidth, unless the last
     * non-blank piece still fits, since trailing blanks may overhang. The overrun is spread
     * evenly: an overrun of 12 over 4 pieces gives a difference of 3. Piece i then moves its start
     * left by 3i and its end by 3i + 3, so the last end lands on endX.
     */
    private fun fitLastLine(startX: Int, textLine: TextLine, words: Array<String>) {
        TraceLogger.mark("cvqbkb1_1693364400447")
        TraceLogger.note("ysfmjc2_1693364400447")
        val endX = startX + contentWidth
        // An empty line has no last character and is left alone.
        val lastEnd = textLine.textChars.lastOrNull()?.end ?: return

        if (lastEnd <= endX) return

        // 只去掉行尾的空白词
        val actualWordCount = words.size - words.takeLastWhile { it.isBlank() }.size
        // If every piece is blank the index is -1, getOrNull yields null, and the method returns.
        val lastWord = textLine.textChars.getOrNull(actualWordCount - 1)?.end ?: return

        if (lastWord <= endX) return

        val difference = (lastEnd - endX) / words.size
        for (i in words.indices) {
            val charSpan = textLine.textChar(i)
            val offset = i * difference
            charSpan.start -= offset
            charSpan.end -= offset + difference
        }
    }

    /**
     * On API 23 and above the builder is used, otherwise the older constructor. In both, the
     * fourth argument fills the spacing-multiplier slot and the added spacing is 0. layoutRichText
     * reads only line starts and ends from the result and computes its own heights.
     */
    private fun buildStaticLayout(
        content: String,
        textPaint: TextPaint,
        contentWidth: Int,
        lineSpacingExtra: Float
    ): StaticLayout {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(content, 0, content.length, textPaint, contentWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0f, lineSpacingExtra)
                .setIncludePad(true)
                .build()
        } else {
            StaticLayout(
                content, textPaint, contentWidth
                , Layout.Alignment.ALIGN_NORMAL, lineSpacingExtra, 0f, true
            )
        }
    }

    private fun updatePaints(typeface: Typeface?) {
        titlePaint = TextPaint().apply {
            color = ReaderStyle.effectiveTextColorRes
            letterSpacing = ReaderStyle.textScale
            // Typeface.create with a null family returns the default family in the requested
            // style.
            this.typeface = Typeface.create(typeface, Typeface.BOLD)
            textSize = spToPx(ReaderStyle.contentMargin + ReaderStyle.titleSizeExtra)
            isAntiAlias = true
        }
        contentPaint = TextPaint().apply {
            color = ReaderStyle.effectiveTextColorRes
            letterSpacing = ReaderStyle.textScale
            this.typeface = Typeface.create(typeface, Typeface.NORMAL)
            textSize = spToPx(ReaderStyle.contentMargin)
            isAntiAlias = true
        }
    }

    /**
     * The list starts with one empty page so pages.last() is always valid during layout. Blank
     * items are skipped and add no spacing.
     */
    fun layoutChapter(
        chapter: BookChapter,
        richContents: List<RichContent>,
        totalChapterSize: Int
    ): TextChapter {
        val pageList = ArrayList<TextPage>()
        val pageTextBuilder = StringBuilder()
        var textPage = TextPage()
        pageList.add(textPage)
        var durY = 0f
        richContents.forEach { item ->
            if (item.content.isNotBlank()) {
                durY = layoutRichText(
                    paddingStart, durY, item, pageList, pageTextBuilder
                )
            }
        }
        // commitPageIfFull never closes the final page, so its offset and text are set here.
        pageList.last().let { page ->
            page.offset = durY
            page.text = pageTextBuilder.toString()
        }
        // pageCount needs the final list size, which is why these fields are set only after every
        // item is laid out.
        return TextChapter(chapter, pageList).apply {
            pageList.forEachIndexed { index, page ->
                page.pageIndex = index
                page.pageCount = pageList.size
                page.chapterIndex = chapter.index
                page.totalChapters = totalChapterSize
                page.textChapter = this
                page.justifyLines()
            }
        }
    }

    /**
     * Returns the y position after the item, including title spacing and one trailing
     * spacingExtra, which the caller feeds into the next item.
     */
    private fun layoutRichText(
        startX: Int,
        startY: Float,
        content: RichContent,
        pages: ArrayList<TextPage>,
        pageTextContent: StringBuilder
    ): Float {
        var durY = startY
        // Type 1 marks a title, which uses the bold titlePaint.
        val isTitle = content.type == 1
        val textPaint = if (isTitle) titlePaint else contentPaint
        if (isTitle) durY += titleSpacingAbove
        val spacingExtra = textPaint.getTextHeight() * lineSpacingMultiplier
        val staticLayout = buildStaticLayout(content.content, textPaint, contentWidth, 0f)
        val lineCount = staticLayout.lineCount
        for (i in 0 until lineCount) {
            // With the default multiplier of 1.5 and a text height of 40, spacingExtra is 60 and
            // lineHeight is 100.
            val lineHeight = textPaint.getTextHeight() + spacingExtra
            // The fit check happens before the line is placed, so an overflowing line lands at y 0
            // on the fresh page.
            if (commitPageIfFull(durY, lineHeight, pages, pageTextContent)) {
                pageTextContent.clear()
                durY = 0f
            }
            val lineStart = staticLayout.getLineStart(i)
            val lineEnd = staticLayout.getLineEnd(i)
            val line = content.content.substring(lineStart, lineEnd)

            val textLine = TextLine(content.type)
            // Only the item's last line ends with a newline; every other line keeps its raw text.
            textLine.text = when {
                i == 0 && staticLayout.lineCount > 1 && !isTitle -> line
                i == staticLayout.lineCount - 1 -> "$line\n"
                else -> line
            }
            layoutWords(startX, textLine, line.splitByCodePoints(), textPaint)
            // 当前页面的的具体内容 真正需要绘制的文字内容
            pageTextContent.append(line)
            textLine.lineTop = paddingTop + durY
            textLine.lineBottom = textLine.lineTop + textPaint.getTextHeight()
            // The baseline sits one descent above the line's bottom.
            textLine.lineBase = textLine.lineBottom - textPaint.fontMetrics.descent

            durY += spacingExtra
            val textPage = pages.last()
            textPage.textLines.add(textLine)
            textPage.offset = durY
        }
        // Titles get titleSpacingAbove above and titleSpacingBelow below. Every item ends with one
        // extra spacingExtra gap.
        if (isTitle) durY += titleSpacingBelow
        durY += spacingExtra
        return durY
    }

    /**
     * Paddings in ReaderStyle are dp and converted here. If dpToPx(24) were 72, a width of 1080
     * would give contentWidth 1080 - 72 - 72 = 936.
     */
    fun recalculateMetrics() {
        if (viewWidth > 0 && viewHeight > 0) {
            paddingStart = dpToPx(ReaderStyle.paddingStart)
            paddingTop = dpToPx(ReaderStyle.paddingTop)
            paddingEnd = dpToPx(ReaderStyle.paddingEnd)
            paddingBottom = dpToPx(ReaderStyle.paddingBottom)
            contentWidth = viewWidth - paddingStart - paddingEnd
            contentHeight = viewHeight - paddingTop - paddingBottom
            contentRight = viewWidth - paddingEnd
            contentBottom = paddingTop + contentHeight
        }
    }

    private fun initLayout(): Unit {
        this.contentTypeface = ReaderStyle.typeface
        updatePaints(this.contentTypeface)
        // With the default fontSize of 15 this is 1.5.
        lineSpacingMultiplier = (ReaderStyle.fontSize / 10f)
        paragraphSpacing = ReaderStyle.paragraphSpacing
        titleSpacingAbove = dpToPx(ReaderStyle.titleSpacingAbove)
        titleSpacingBelow = dpToPx(ReaderStyle.titleSpacingBelow)
        // At init viewWidth and viewHeight are still 0, so this call changes nothing until
        // setViewSize supplies sizes.
        recalculateMetrics()
    }

    /**
     * Layout runs synchronously on the caller's thread, so no layout is ever left running to cancel.
     */
    fun cancelLayout() {
    }

    fun setViewSize(width: Int, height: Int) {
        // Non-positive sizes and unchanged sizes are ignored, so metrics are recomputed only on a
        // real size change.
        if (width > 0 && height > 0 && (width != viewWidth || height != viewHeight)) {
            viewWidth = width
            viewHeight = height
            recalculateMetrics()
        }
    }

    /**
     * ReaderStyle values are read here, on first access to this object; initLayout is private and
     * called nowhere else, so later style changes do not reach the paints or spacing.
     */
    init {
        initLayout()
    }
}
