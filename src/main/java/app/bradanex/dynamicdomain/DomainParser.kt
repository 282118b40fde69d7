/*
 * Parses JSON domain responses into result types. parseResponse prefers the object under replicas
 * keyed by keyWithVersion and falls back to the top level. parseDomainResponse reads data.value
 * and checks dm_error. Both go through parseDomainStore, which turns dy_domain_store into https
 * URLs via buildUrls and collects the other non-blank fields as a name-to-host map. Any exception
 * becomes a ParseFail instead of propagating.
 */
package app.bradanex.dynamicdomain

import org.json.JSONObject

internal fun parseResponse(configs: DomainConfig, response: String): ParseResult {
    return try {
        val json = JSONObject(response)
        var urls: List<String>? = null
        var domains: Map<String, String>? = null
        val replicas = json.optJSONObject("replicas")
        if (replicas != null) {
            val replicasData = replicas.optJSONObject(configs.keyWithVersion)
            if (replicasData != null) {
                val pair = replicasData.parseDomainStore(configs)
                urls = pair.first
                domains = pair.second
                // An empty replica map counts as missing, so the top-level data is tried next.
                if (domains.isEmpty()) {
                    domains = null
                }
            }
        }
        // The top-level result replaces urls and domains only when its map is non-empty; otherwise
        // the earlier values stay.
        if (urls == null || domains == null) {
            val pair = json.parseDomainStore(configs)
            val targetUrls = pair.first
            val targetDomains = pair.second
            if (targetDomains.isNotEmpty()) {
                urls = targetUrls
                domains = targetDomains
            }
        }
        if (domains.isNullOrEmpty()) {
            ParseResult.ParseFail(Throwable("Find null domains"))
        } else {
            ParseResult.ParseSuccess(urls ?: emptyList(), domains)
        }
    } catch (t: Throwable) {
        ParseResult.ParseFail(t)
    }
}

fun JSONObject.parseDomainStore(configs: DomainConfig): Pair<List<String>, Map<String, String>> {
    var urls: List<String>? = null
    val storeEnable = optJSONArray("dy_domain_store")
    if (storeEnable != null) {
        val size = storeEnable.length()
        val ids = ArrayList<String>()
        if (size > 0) {
            for (i in 0 until size) {
                val cosDomain = storeEnable.optString(i)
                if (!cosDomain.isNullOrBlank()) {
                    ids.add(cosDomain)
                }
            }
        }
        // An empty or all-blank array still sets urls to an empty list. A buildUrls error such as
        // a bad port throws out of here and aborts the caller's parse.
        urls = configs.buildUrls(ids).map { it.toString() }
    }
    val domains = extractDomainMap()
    return Pair(urls ?: emptyList(), domains)
}

fun JSONObject.extractDomainMap(): Map<String, String> {
    // These metadata keys never enter the map. Non-string values are kept as text because
    // optString converts them.
    val filterNames = listOf("dy_domain_store", "store_enable", "specify_version", "cv", "replicas")
    val keys = ArrayList<String>()
    keys().forEach {
        if (!filterNames.contains(it) && !it.isNullOrBlank()) {
            keys.add(it)
        }
    }
    return keys.mapNotNull {
        val netLoc = optString(it)
        if (netLoc.isNullOrBlank()) {
            null
        } else {
            Pair(it, netLoc)
        }
    }.toMap()
}

fun parseDomainResponse(configs: DomainConfig, response: String): DomainResult {
    return try {
        val json = JSONObject(response)
        val data = json.optJSONObject("data")?.optJSONObject("value")
        val error = json.optInt("dm_error", 0)
        // A non-zero dm_error fails even when data exists; the code is passed on only when
        // non-zero.
        if (error != 0 || data == null) {
            DomainResult.ParseFail(Throwable("Domains is null."), error.takeIf { it != 0 })
        } else {
            val domains = data.parseDomainStore(configs).second
            if (domains.isNullOrEmpty()) {
               DomainResult.ParseFail(Throwable("Domains is null."))
            } else {
                DomainResult.ParseSuccess(domains)
            }
        }
    } catch (t: Throwable) {
        DomainResult.ParseFail(t)
    }
}
