/*
 * Outcome of parseResponse: the COS URLs with the business domain map on success, or the failure
 * cause.
 */
package app.bradanex.dynamicdomain

internal sealed class ParseResult {
    data class ParseSuccess(val cosUrls: List<String>, val businessDomains: Map<String, String>) : ParseResult()

    data class ParseFail(val throwable: Throwable) : ParseResult()

    object Empty : ParseResult()
}
