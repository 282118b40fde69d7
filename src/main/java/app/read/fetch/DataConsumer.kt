/*
 * Receives data a fetcher produced, together with the context it was fetched for.
 */
package app.read.fetch

interface DataConsumer<Data> {
    fun accept(context: FetchContext, data: Data)
}
