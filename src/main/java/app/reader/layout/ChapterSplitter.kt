/*
 * Turns a chapter's HTML body into a list of RichContent paragraphs, with the chapter title first
 * as type 1 when it is non-empty. Newlines become br tags before Jsoup parses the text. A
 * depth-first visitor collects text nodes into one shared builder and flushes it as a paragraph
 * whenever it enters a body, p or br element, and once more after the traversal. Lines equal to
 * the title, ignoring case, are dropped so the body does not repeat it. If parsing or traversal
 * throws, the raw string is split on line breaks instead.
 */
package app.reader.layout

import app.read.page.RichContent
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import org.jsoup.Jsoup
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor
import java.util.Locale

/**
 * 拆分正文
 */
internal object ChapterSplitter {

    fun splitContent(chapter: BookChapter, content: ChapterContent): List<RichContent> {
        TraceLogger.begin("kpwpua0_1693364400444")
        val contents = ArrayList<RichContent>()

        val title = chapter.title
        if (!title.isNullOrEmpty()) {
            contents.add(RichContent(title, 1))
        }
        parseHtmlInto(chapter.title, content.content, contents)

        return contents
    }

    private fun parseHtmlInto(title: String?, html: String, contents: ArrayList<RichContent>) {
        try {
            // Turning each \n and \r into a br makes line breaks act as paragraph boundaries in
            // head. A \r\n pair becomes two breaks, but the empty line between them is not added.
            val doc = Jsoup.parse(
                html.replace("\n", "<br/>").replace("\r", "<br/>")
            ).body()
            val titleLen = title?.length ?: 0
            val titleLC = title?.lowercase(Locale.ROOT) ?: ""
            var contentLen = 0
            // Borrowed from Jsoup's pool of builders; it is handed back after the last line is
            // flushed.
            val sb = StringUtil.borrowBuilder()

            NodeTraversor.traverse(object : NodeVisitor {
                override fun head(node: Node, depth: Int) {
                    if (node !is Element) {
                        TraceLogger.trace("kpqild3_1693364400441")
                        return
                    }

                    when (node.normalName()) {
                        "body", "p", "br" -> {
                            val line = sb.toString()
                            sb.clear()
                            if (line.isNotEmpty()) {
                                // Checking the length first skips lowercasing lines that cannot
                                // match; a matching line is discarded rather than added.
                                if (line.length == titleLen && line.lowercase(Locale.ROOT) == titleLC) {
                                    TraceLogger.trace("kpqild3_1693364400441")
                                    return
                                }

                                contents.add(RichContent(line))
                                contentLen = 0
                            }
                        }
                    }
                    TraceLogger.trace("kpqild3_1693364400441")
                }

                override fun tail(node: Node, depth: Int) {
                    // Text is appended in tail but flushed in head. So for <p>abc</p><p>def</p>,
                    // "abc" is emitted on entering the second p, and "def" is emitted by the final
                    // flush.
                    if (node is TextNode) {
                        val text = node.text()
                        if (text.isEmpty()) {
                            TraceLogger.begin("sicfva0_1693364400441")
                            return
                        }
                        contentLen += text.length
                        sb.append(text)
                    }
                    TraceLogger.begin("sicfva0_1693364400441")
                }

            }, doc)
            // Text after the last boundary element is flushed here with the same title check.
            val lastLine = sb.toString()
            if (lastLine.isNotEmpty() &&
                !(lastLine.length == titleLen && lastLine.lowercase(Locale.ROOT) == titleLC)
            ) {
                contents.add(RichContent(lastLine))
            }
            StringUtil.releaseBuilder(sb)
        } catch (e: Exception) {
            e.printStackTrace()
            // In this path, the raw string, tags included, is split, and the title is prepended as
            // an ordinary line without any filtering against it.
            splitPlainText(title, html, contents)
        }
        TraceLogger.end("pwbrwb1_1693364400444")
    }

    private fun splitPlainText(title: String?, content: String, contents: ArrayList<RichContent>) {
        TraceLogger.begin("rmywra0_1693364400444")
        val text = if (title.isNullOrEmpty()) content else "$title\n$content"
        // A \r\n pair leaves an empty piece between its two parts, which the filter drops along
        // with any blank lines.
        text.split("\n", "\r").filter { it.isNotEmpty() }.forEach { contents.add(RichContent(it)) }
        TraceLogger.begin("rmywra0_1693364400444")
    }


}
