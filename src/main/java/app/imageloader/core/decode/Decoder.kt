package app.imageloader.core.decode

import app.imageloader.core.fetch.FetchResult

/**
 * Turns fetched bytes into something to show. A loader asks the registry's decoders in order and
 * uses the first that handles the source.
 */
interface Decoder {
    fun handles(source: FetchResult): Boolean

    fun decode(source: FetchResult, options: DecodeOptions): DecodeResult
}
