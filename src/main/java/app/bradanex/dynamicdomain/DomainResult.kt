/*
 * Outcome of parseDomainResponse: the domain map, or the cause and an optional server error code.
 */
package app.bradanex.dynamicdomain

sealed class DomainResult {
    data class ParseSuccess(val domains: Map<String, String>) : DomainResult()
    data class ParseFail(val throwable: Throwable, val errorCode: Int?=null) : DomainResult()
}
