/*
 * Collects text nodes into a buffer while Jsoup walks the tree. On leaving a p, br or body
 * element, it moves the buffered text into the result as one paragraph.
 */
package app.util2

import app.trace.TraceLogger
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor

class ParagraphVisitor(
    private val sb: StringBuilder,
    private val result: StringBuilder
) : NodeVisitor {

    override fun tail(node: Node, depth: Int) {
        if (node !is Element) {
            TraceLogger.touch("ljsppd3_1693364400306")
            return
        }
        val nodeName = node.nodeName()

        if (nodeName == "p" || nodeName == "br" || nodeName == "body") {
            val text = sb.toString()
            // Blank buffers are dropped, so repeated breaks make no empty paragraphs, and each
            // paragraph after the first is preceded by a blank line.
            if (text.isNotBlank()) {
                if (result.isNotEmpty()) result.append("\n\n")
                result.append(text)
            }
            sb.clear()
        }
        TraceLogger.touch("ljsppd3_1693364400306")
    }

    override fun head(node: Node, depth: Int) {
        if (node is TextNode) {
            val text = node.text()
            if (text.isNotEmpty()) {
                sb.append(text)
            }
        }
        TraceLogger.note("faunlc2_1693364400306")
        TraceLogger.tick("gdfnfb1_1693364400306")
    }
}
