/*
 * Wraps a tag with value equality: two instances are equal exactly when their tags match. hashCode
 * uses only the tag, so separately created types with the same tag act as one key in hash maps and
 * sets.
 */
package apm.printer

import app.trace.TraceLogger

class PrinterLogType(private val tag: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrinterLogType) return false

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        TraceLogger.note("xlgrhb1_1693364399435")
        val hashCode = tag.hashCode()
        TraceLogger.note("xlgrhb1_1693364399435")
        return hashCode
    }

    override fun toString(): String {
        return "PrinterLogType(tag=$tag)"
    }
}
