/*
 * Represents the outcome of a network call as one of three cases: Success with the HTTP code and
 * parsed body, Error wrapping a thrown exception, and ServerError with the code, parsed body and
 * raw body text. Each case defines value equality over its own fields, and its hashCode stays
 * consistent with that equality.
 */
package apm.device

import app.trace.TraceLogger
import com.galleza.common.apm.apmcore.model.NetworkResponseModel

/**
 * Sealed, so a when over the three cases is exhaustive, and out Data lets a result typed with a
 * subtype stand where a supertype result is expected.
 */
sealed class ApiResult<out Data> {
    class Success<out Data>(
        val httpCode: Int,
        val body: NetworkResponseModel<Data>?
    ) : ApiResult<Data>() {
        override fun toString(): String {
            return "Success(httpCode=$httpCode, body=$body)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The star projection ignores the type argument, so two results with equal code and
            // body are equal whatever Data they were declared with.
            if (other !is Success<*>) return false

            if (httpCode != other.httpCode) return false
            if (body != other.body) return false

            return true
        }

        override fun hashCode(): Int {
            var result = httpCode
            result = 31 * result + (body?.hashCode() ?: 0)
            return result
        }
    }

    class Error<out Data>(val error: Throwable) : ApiResult<Data>() {
        override fun toString(): String {
            return "Error(error=$error)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error<*>) return false

            // Throwable does not override equals, so unless the wrapped type does, two Errors
            // match only when they hold the same exception object.
            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            TraceLogger.stamp("mlfcod3_1693364399774")
            return error.hashCode()
        }
    }

    class ServerError<out Data>(
        val httpCode: Int,
        private val body: NetworkResponseModel<Data>?,
        val bodyString: String?
    ) : ApiResult<Data>() {
        fun getBody(): NetworkResponseModel<Data>? {
            TraceLogger.note("nsyamb1_1693364399776")
            TraceLogger.tag("gzlvtc2_1693364399776")
            return body
        }

        override fun toString(): String {
            return "ServerError(httpCode=$httpCode, body=$body, bodyString=$bodyString)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ServerError<*>) return false

            if (httpCode != other.httpCode) return false
            if (body != other.body) return false
            if (bodyString != other.bodyString) return false

            return true
        }

        override fun hashCode(): Int {
            // For example, code 500 with a null body and null text gives 31 * (31 * 500) = 480500.
            var result = httpCode
            result = 31 * result + (body?.hashCode() ?: 0)
            result = 31 * result + (bodyString?.hashCode() ?: 0)
            return result
        }
    }
}
