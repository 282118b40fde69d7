/*
 * Single-method listener called when a native ad has finished loading.
 */
package com.garralor.isolatebase.ads.callback

interface NativeAdLoadCallback {
    fun onNativeAdLoaded()
}
