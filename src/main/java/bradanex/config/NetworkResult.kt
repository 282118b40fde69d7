package bradanex.config

import com.galleza.common.apm.apmcore.model.NetworkResponseModel

/**
 * A sealed hierarchy describing the result of a network operation.
 *
 */
sealed class NetworkResult<out Data> {

    /**
     * Represents a successful network request.
     *
     * @param httpCode The http code.
     * @param body The body, or {@code null} if there is none.
     */
    data class Success<Data>(val httpCode: Int, val body: NetworkResponseModel<Data>?) :
        NetworkResult<Data>()

    /**
     * Represents a server error. An error was returned from the server.
     *
     * @param httpCode The http code.
     * @param body The body, or {@code null} if there is none.
     */
    data class ServerError<Data>(
        val httpCode: Int,
        val body: NetworkResponseModel<Data>?,
        val bodyString: String?
    ) : NetworkResult<Data>()

    /**
     * Represents an exception that occurred during the network operation.
     *
     * @param error The exception describing the error.
     */
    data class Error<Data>(val error: Throwable) : NetworkResult<Data>()
}
