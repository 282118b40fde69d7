package app.imageloader.core.decode

import android.content.Context
import com.galleza.svgaplayer.size.Size

/**
 * What a fetch or decode may need: the context, and the size of the view that will show the result.
 */
class DecodeOptions(val context: Context, val size: Size)
