package app.reader.layout

import app.read.page.RichContent
import app.trace.TraceLogger
import com.solbeno.favread.readbooklib.data.entities.BookChapter
import com.solbeno.favread.readbooklib.data.entities.ChapterContent
import j.b.a_2
import j.b.c.b_2
import j.b.d.j_2
import j.b.d.m
import j.b.g.d_2
import j.b.g.e_2
import org.jsoup.nodes.Element
import java.util.Locale

/**
 * 拆分正文
 */
internal object ChapterSplitter {

    /**
     * The title, if present, comes first as type 1. One entry per body line follows.
     */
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
            // Newlines become break tags, so each source line ends at a br and is flushed like a
            // paragraph.
            val doc = a_2.b(
                html.replace("\n", "<br/>").replace("\r", "<br/>")
            ).o1()
            val titleLen = title?.length ?: 0
            // Locale.ROOT keeps the title match independent of the device language. A null title
            // gives length 0, which never matches, since only non-empty lines are compared.
            val titleLC = title?.lowercase(Locale.ROOT) ?: ""
            var contentLen = 0
            val sb = b_2.b()

            d_2.c(object : e_2 {
                override fun a(node: j_2, depth: Int) {
                    if (node !is Element) {
                        TraceLogger.trace("kpqild3_1693364400441")
                        return
                    }

                    when (node.f1()) {
                        "body", "p", "br" -> {
                            val line = sb.toString()
                            sb.clear()
                            if (line.isNotEmpty()) {
                                // Length is checked before lowercasing. The buffer is already
                                // cleared here, so a body line repeating the title is discarded.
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

                override fun b(node: j_2, depth: Int) {
                    if (node is m) {
                        val text = node.k0()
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
            b_2.n(sb)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception falls back to plain line splitting of the raw text.
            splitPlainText(title, html, contents)
        }
        TraceLogger.end("pwbrwb1_1693364400444")
    }

    private fun splitPlainText(title: String?, content: String, contents: ArrayList<RichContent>) {
        TraceLogger.begin("rmywra0_1693364400444")
        val sb = if (title.isNullOrEmpty()) content else "$title\n$content"
        // Empty pieces are dropped, so "a\r\nb" gives "a" and "b".
        sb.split("\n", "\r").filter { it.isNotEmpty() }.forEach { contents.add(RichContent(it)) }
        TraceLogger.begin("rmywra0_1693364400444")
    }


}
