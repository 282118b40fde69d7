package app.imageloader.core.fetch

import app.imageloader.core.decode.DecodeOptions

/**
 * Reads the bytes for a request's data of type T. A loader uses the first registered fetcher whose
 * type matches the data.
 */
interface Fetcher<T : Any> {
    fun fetch(data: T, options: DecodeOptions): FetchResult
}
