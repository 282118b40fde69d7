/*
 * Holds six values named host, maxTtl, port, proto, verbose and waittime, with data-class-style
 * members written by hand and Moshi adapter generation requested. Only port has a private backing
 * field and a getter that calls TraceLogger. copy, component3, equals, hashCode and toString read
 * _port directly. hashCode and toString also make their own TraceLogger calls before returning.
 */
package com.galleza.common.apm.apmcore.model.reportnetwork

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

import app.trace.TraceLogger

@Keep
@JsonClass(generateAdapter = true)
class TraceData(
    val host: String,
    val maxTtl: Int,
    port: Int,
    val proto: String,
    val verbose: Int,
    val waittime: Int
) {
    // Backing value read directly by the members that bypass the getter's tracing.
    private val _port: Int = port

    val port: Int
        get() {
            val port = _port
            TraceLogger.note("hvwghd3_1693364399708")
            TraceLogger.trace("ooasya0_1693364399708")
            return port
        }

    operator fun component1(): String = host

    operator fun component2(): Int = maxTtl

    operator fun component3(): Int = _port

    operator fun component4(): String = proto

    operator fun component5(): Int = verbose

    operator fun component6(): Int = waittime

    fun copy(
        host: String = this.host,
        maxTtl: Int = this.maxTtl,
        port: Int = _port,
        proto: String = this.proto,
        verbose: Int = this.verbose,
        waittime: Int = this.waittime
    ): TraceData = TraceData(host, maxTtl, port, proto, verbose, waittime)

    /**
     * All six fields must match, and the check stops at the first difference. host and proto are
     * compared as strings and the rest as Ints.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TraceData) {
            return false
        }
        if (host != other.host) {
            return false
        }
        if (maxTtl != other.maxTtl) {
            return false
        }
        if (_port != other._port) {
            return false
        }
        if (proto != other.proto) {
            return false
        }
        if (verbose != other.verbose) {
            return false
        }
        return waittime == other.waittime
    }

    override fun hashCode(): Int {
        TraceLogger.note("udrrnd3_1693364399708")
        TraceLogger.note("egdthd3_1693364399708")
        // Fields fold in constructor order as h * 31 + next. Int fields are added directly because
        // an Int hashes to itself, and overflow wraps silently in Int arithmetic.
        return ((((host.hashCode() * 31 + maxTtl) * 31 + _port) * 31 + proto.hashCode()) * 31 + verbose) * 31 + waittime
    }

    override fun toString(): String {
        TraceLogger.record("zsyzfc2_1693364399708")
        TraceLogger.mark("mqguvb1_1693364399708")
        return "TraceData(host=$host, maxTtl=$maxTtl, port=$_port, proto=$proto, verbose=$verbose, " +
            "waittime=$waittime)"
    }
}
