/*
 * Keeps the latest domain map from loadDefaultDomains, volatile so a reload on one thread is
 * visible to readers on others.
 */
package app.bradanex.dynamicdomain

import android.content.Context

internal class DomainCache(private val context: Context, private val monitor: Boolean, private val id: String?) {
    @Volatile
    var domains: Map<String, String>? = null
        private set

    fun loadDomains() {
        domains = loadDefaultDomains(context, monitor, id)
    }

}
