package app.imageloader.core.fetch

/**
 * The bytes of a fetched file, and where they came from (for example an asset path or a URL).
 */
class FetchResult(val bytes: ByteArray, val source: String)
