/*
 * Tracks a native ad request for a novel and, when loading fails, lets the base tracker run before
 * switching the holder to its fallback view.
 */
package app.read.viewholder

import app.ads.NativeAdTracker
import app.trace.TraceLogger

class HolderAdLoader(
    private val holder: ReadAdViewHolder,
    novelId: String
) : NativeAdTracker(novelId) {

    override fun onAdFailedToLoad(code: Int, msg: String) {
        TraceLogger.markLevel2("vlephc2_1693364400377")
        super.onAdFailedToLoad(code, msg)
        holder.showFallback()
    }
}
