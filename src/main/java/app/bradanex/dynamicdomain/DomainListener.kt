/*
 * Callbacks for a domain refresh cycle; each has an empty default, so implementers override only
 * what they need.
 */
package app.bradanex.dynamicdomain

interface DomainListener {
    fun onStart() {}

    fun onResponse(url: String, code: Int, elapsed: Long, message: String) {}

    fun onFailure(url: String, elapsed: Long, t: Throwable?) {}

    fun onRetry() {}

    fun onDomainsChanged(newDomains: Map<String, String>) {}

    fun onStop() {}

    fun onFinish() {}
}
