package app.read.page

/**
 * One laid-out line of a page: its text, the placed pieces and its vertical bounds. style is the
 * RichContent type the line came from (1 for a title line).
 */
class TextLine(val style: Int) {
    var text: String = ""
    val textChars: ArrayList<TextChar> = ArrayList()
    var lineTop = 0f
    var lineBottom = 0f
    var lineBase = 0f

    fun textChar(index: Int): TextChar = textChars[index]
}
