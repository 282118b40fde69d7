/*
 * Splits a string into one element per code point, so surrogate pairs such as emoji stay whole.
 */
package app.util2

/**
 * 安全地按字符拆分
 */
fun String.splitByCodePoints(): Array<String> {
    return try {
        val len = this.codePointCount(0, this.length)
        val strings = Array(len) { "" }
        var i = 0
        var j = 0
        while (i < len) {
            val k = this.offsetByCodePoints(j, 1)
            strings[i] = this.substring(j, k)
            i++
            j = k
        }
        strings
    } catch (e: Exception) {
        // Here "ab" gives "", "a", "b", "".
        this.split("").toTypedArray()
    }
}
