package app.imageloader.core.map

/**
 * Turns request data of type T into another form (for example a String into a Uri) before it is
 * fetched.
 */
fun interface Mapper<T : Any, V : Any> {
    fun map(data: T): V
}
