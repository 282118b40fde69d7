/*
 * Turns HTML or plain text into paragraphs separated by blank lines, first stripping a leading
 * copy of the title. extractText converts newlines to br tags, parses the result with Jsoup and
 * walks the body with ParagraphVisitor. If any step throws, cleanText strips the title the same
 * way, keeps only br tags with Jsoup.clean and turns each run of newlines into a blank line.
 */
package app.util2

import app.trace.TraceLogger
import org.jsoup.Jsoup
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Document
import org.jsoup.safety.Safelist
import org.jsoup.select.NodeTraversor
import java.util.regex.Pattern

object HtmlTextExtractor {

    fun extractText(content: String, title: String): String {
        TraceLogger.tick("xctwpb1_1693364400304")
        return try {
            // Quoting makes the title match literally. The pattern drops leading whitespace,
            // punctuation and title copies through the last copy that is followed by whitespace or
            // punctuation; with the title "Ch 1", the content "Ch 1. Ch 1: Text" becomes "Text".
            val escapedTitle = Pattern.quote(title)
            // When the content starts with <p>, the match takes in that leading tag and the
            // replacement puts it back, so the first paragraph tag survives.
            var processedContent = if (content.trim().startsWith("<p>", true)) {
                content.replace(
                    Regex("^(\\s*<[pP]>)?(\\s|\\p{P}|$escapedTitle)*$escapedTitle(\\s|\\p{P})+"),
                    "<p>"
                )
            } else {
                content.replace(
                    Regex("^(\\s|\\p{P}|$escapedTitle)*$escapedTitle(\\s|\\p{P})+"),
                    ""
                )
            }

            // Double newlines are merged before each newline becomes a br, so one blank line gives
            // a single break; blank runs between breaks are later dropped by the visitor.
            processedContent = processedContent
                .replace("\n\n", "\n")
                .replace("\n", "<br/>")
                .replace("\r", "<br/>")

            val doc = Jsoup.parse(processedContent)
            val body = doc.body()
            val sb = StringUtil.borrowBuilder()
            val result = StringBuilder()
            val visitor = ParagraphVisitor(sb, result)

            NodeTraversor.traverse(visitor, body)
            StringUtil.releaseBuilder(sb)

            result.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            cleanText(content, title)
        }
    }

    private fun cleanText(content: String, title: String): String {
        var processedContent = content
        try {
            val escapedTitle = Pattern.quote(title)
            processedContent = if (content.trim().startsWith("<p>", true)) {
                content.replace(
                    Regex("^(\\s*<[pP]>)?(\\s|\\p{P}|$escapedTitle)*$escapedTitle(\\s|\\p{P})+"),
                    "<p>"
                )
            } else {
                content.replace(
                    Regex("^(\\s|\\p{P}|$escapedTitle)*$escapedTitle(\\s|\\p{P})+"),
                    ""
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val plainText = Jsoup.clean(
            processedContent,
            "",
            Safelist().addTags("br"),
            Document.OutputSettings().prettyPrint(false)
        )

        val result = plainText.replace("(\\r?\\n)+".toRegex(), "\n\n")
        TraceLogger.mark("ttoowa0_1693364400304")
        return result
    }
}
