/*
 * Shows a native ad as one item in the reading list. loadAd asks AdsProxy for an ad keyed by the
 * current book id. Success comes back through onNativeAdLoaded on this holder, and failure comes
 * through HolderAdLoader, which calls showFallback. The ad layout is inflated once, when the
 * holder is built. stopAd and destroyAd pass straight to AdsProxy without any reference to this
 * holder.
 */
package app.read.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.util2.getActivityFromView
import com.garralor.isolatebase.ads.callback.NativeAdLoadCallback
import com.solbeno.favread.ads.AdsProxy
import com.solbeno.favread.databinding.ItemReadAdBinding
import com.solbeno.favread.databinding.LayoutNativeAdBinding
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.storage.ReadomConfig
import app.trace.TraceLogger

class ReadAdViewHolder(
    private val binding: ItemReadAdBinding,
    private val readBookSource: ReadBookSource,
    private val isSlidePage: Boolean
) : RecyclerView.ViewHolder(binding.root), NativeAdLoadCallback {

    /**
     * Stays null when no activity can be found from the root view, and then onNativeAdLoaded skips
     * populating and colouring the ad.
     */
    private var nativeAdBinding: LayoutNativeAdBinding? =
        binding.root.getActivityFromView()?.let {
            LayoutNativeAdBinding.inflate(LayoutInflater.from(it), binding.root, false)
        }

    fun loadAd() {
        binding.errorView.hide()
        // With no activity, no request is made and the loading view is not shown.
        binding.root.getActivityFromView()?.let {
            binding.loadingView.visibility = View.VISIBLE
            // Falls back to an empty string when there is no book or book id, so the request and
            // the tracker still get a non-null novel id.
            val novelId = readBookSource.getBook()?.bookId?.toString().orEmpty()
            AdsProxy.loadNativeAd(
                it,
                "ca-app-pub-0000000000000000/0000000000",
                novelId,
                this,
                HolderAdLoader(this, novelId),
                null
            )
        }
    }

    fun stopAd() {
        AdsProxy.stopNativeAd()
    }

    fun showFallback() {
        TraceLogger.markLevel3("hjjwtd3_1693364400376")
        binding.loadingView.visibility = View.GONE
        // Slide pages show a themed empty state in place of the ad, while other layouts keep the
        // error view hidden.
        if (isSlidePage) {
            binding.errorView.setDayNightStyle(ReadomConfig.isNightTheme)
            binding.errorView.showEmptyState()
        } else {
            binding.errorView.hide()
        }
    }


    override fun onNativeAdLoaded() {
        binding.loadingView.visibility = View.GONE
        binding.errorView.hide()
        nativeAdBinding?.let {
            AdsProxy.populateNativeAdView(
                binding.root,
                it.root,
                it.adMedia,
                it.tvHeadline,
                it.tvBody,
                it.tvBtn,
                it.ivAppIcon,
                it.tvAdvertiser
            )
            // The colours are read from the current theme mode on each load, so a theme change
            // takes effect when the next ad loads.
            applyTextColors(binding.root.context, it)
        }

        TraceLogger.markLevel1("nzioab1_1693364400376")
        TraceLogger.markLevel2("yecerc2_1693364400376")
    }

    // Colour resource ids per theme mode: title colour, then body colour
    fun applyTextColors(context: Context, adBinding: LayoutNativeAdBinding) {
        // Modes 0 and 1 each have their own pair, and any other mode uses the else pair; the
        // advertiser line shares the body colour.
        val titleColor: Int
        val bodyColor: Int
        when (ReadomConfig.themeModel) {
            0 -> {
                titleColor = ContextCompat.getColor(context, 2131099772)
                bodyColor = ContextCompat.getColor(context, 2131099774)
            }
            1 -> {
                titleColor = ContextCompat.getColor(context, 2131100375)
                bodyColor = ContextCompat.getColor(context, 2131100377)
            }
            else -> {
                titleColor = ContextCompat.getColor(context, 2131100262)
                bodyColor = ContextCompat.getColor(context, 2131100264)
            }
        }
        adBinding.tvHeadline.setTextColor(titleColor)
        adBinding.tvBody.setTextColor(bodyColor)
        adBinding.tvAdvertiser.setTextColor(bodyColor)
    }

    fun destroyAd() {
        TraceLogger.markLevel1("qungxb1_1693364400376")
        TraceLogger.markLevel1("lableb1_1693364400376")
        AdsProxy.destroyNativeAd()
    }
}
