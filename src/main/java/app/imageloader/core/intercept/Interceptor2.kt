package app.imageloader.core.intercept

import svga.request.SVGARequest

/**
 * Sees each request before it is loaded and may hand on a changed one. Interceptors run in the order
 * they were added.
 */
fun interface Interceptor2 {
    fun intercept(request: SVGARequest): SVGARequest
}
