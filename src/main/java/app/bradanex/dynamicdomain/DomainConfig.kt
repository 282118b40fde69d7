/*
 * Turns configured domain strings into OkHttp URLs. cosUrls builds https URLs pointing at a file
 * named by key, with a prefix chosen by isTest. slbUrls builds http URLs on slbPath that carry
 * app_alias and key as query parameters. Both strip a leading scheme and pick out an optional
 * port, and keyWithVersion joins key and versionName.
 */
package app.bradanex.dynamicdomain

import okhttp3.HttpUrl

class DomainConfig(
    val appAlias: String, val cosDomains: Array<String>, val key: String,
    private val versionName: String, val isTest: Boolean, val slbDomains: Array<String>,
    val slbPath: String,
) {
    fun buildUrls(cosDomains: List<String>) = cosDomains.map { param ->
        var cosDomain = param
        if (cosDomain.startsWith("https://")) {
            cosDomain = cosDomain.replace("https://", "")
        } else if (cosDomain.startsWith("http://")) {
            cosDomain = cosDomain.replace("http://", "")
        }
        // Keeps only the text before the first slash, then splits once on the colon, so
        // "a.b:8443/x" gives host "a.b" and port 8443; a non-numeric port throws
        // NumberFormatException.
        val netLocs = cosDomain.split("/")[0].split(":", limit = 2)
        val netLoc = netLocs[0]
        val port = netLocs.getOrNull(1)?.toInt()


        val builder = HttpUrl.Builder()
            .scheme("https")
            .host(netLoc)
            .encodedPath(buildPath())
        if (port != null) {
            builder.port(port)
        }
        builder.build()
    }



    fun buildPath() = if (isTest) "/testkH47lNINn6285mX6/$key.text" else "/prokH47lNINn6285mX6/$key.text"

    val cosUrls get() = buildUrls(cosDomains.toList())

    val keyWithVersion get() = "$key-$versionName"

    val slbUrls get() = slbDomains.map {
        var slbDomain = it
        if (slbDomain.startsWith("https://")) {
            slbDomain = slbDomain.replace("https://", "")
        } else if (slbDomain.startsWith("http://")) {
            slbDomain = slbDomain.replace("http://", "")
        }
        // Splits once on the colon, so "h:8080" yields host "h" and port 8080 for the http URL
        // built below.
        val netLocs = slbDomain.split(":", limit = 2)
        val netLoc = netLocs[0]
        val port = netLocs.getOrNull(1)?.toInt()

        val builder = HttpUrl.Builder()
            .scheme("http")
            .host(netLoc)
            .encodedPath(slbPath)
            .addQueryParameter("app_alias", appAlias)
            .addQueryParameter("key", key)
        if (port != null) {
            builder.port(port)
        }
        builder.build()
    }
}
