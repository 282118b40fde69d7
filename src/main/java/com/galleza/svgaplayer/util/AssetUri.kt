package com.galleza.svgaplayer.util

import android.net.Uri

/**
 * Uris of files in the app's assets, in the form the loader reads them from.
 */
object AssetUri {
    fun assetUri(path: String): Uri = Uri.parse("file:///android_asset/" + path.trimStart('/'))
}
