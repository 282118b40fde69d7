package com.wellara.core.network.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Media types and body builders for the requests that IKNetworkManager and Trackers send. */
object RequestBodyConvert {
    @JvmField
    val TEXT: MediaType = "text/plain; charset=utf-8".toMediaType()
}
