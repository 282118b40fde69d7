/*
 * Produces data for a fetch context and passes it to the given consumer.
 */
package app.read.fetch

interface DataFetcher<Data> {
    fun fetch(context: FetchContext, consumer: DataConsumer<Data>)
}
