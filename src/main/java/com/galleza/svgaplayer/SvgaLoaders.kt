package com.galleza.svgaplayer

import android.content.Context

/**
 * The app's one SvgaLoader, made with every Builder default on first use.
 */
object SvgaLoaders {
    @Volatile
    private var loader: SvgaLoader? = null

    fun get(context: Context): SvgaLoader {
        return loader ?: synchronized(this) {
            loader ?: SvgaLoader.create(context.applicationContext).also { loader = it }
        }
    }
}
