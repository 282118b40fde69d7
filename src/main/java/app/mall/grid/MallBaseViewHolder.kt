/*
 * Base for mall-page rows. Each bind method here only restores or records the row height under a
 * string key, and subclasses call super before filling their views. All holders share heights
 * through one companion ArrayMap. A cached non-zero height is applied directly; otherwise the row
 * wraps its content and its first non-zero measured height is stored for later binds with the same
 * key.
 */
package app.mall.grid

import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.trace.TraceLogger
import com.solbeno.favread.net.service.BannerData
import com.solbeno.favread.net.service.KingKongData
import com.solbeno.favread.net.service.NovelRecommendData
import com.solbeno.favread.net.service.RankingRecommendInfo
import com.solbeno.favread.net.service.TagData

open class MallBaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bindBanner(bannerData: BannerData, index: Int) {
        applyCachedHeight(bannerData.mallId.toString())
    }

    open fun bindTag(data: TagData) {
        applyCachedHeight(data.mallId.toString())
    }

    open fun bindKingKong(iconsData: KingKongData) {
        applyCachedHeight(iconsData.mallId.toString())
        TraceLogger.touch("kuzqjd3_1693364399547")
    }

    open fun bindNovelRecommend(data: NovelRecommendData, lifecycle: Lifecycle?) {
        applyCachedHeight(data.mallId.toString())
    }

    open fun bindMall(data: BannerData) {
        // Unlike the other binds, this one keys by mallTitle. A null title turns into the text
        // "null" through toString, so all untitled rows share one key.
        applyCachedHeight(data.mallTitle.toString())
    }

    open fun bindRankingRecommend(info: RankingRecommendInfo) {
        applyCachedHeight(info.mallId.toString())
    }

    /**
     * Example: if key "12" is cached as 480, the height is set to 480 and the method returns. If
     * it is missing or 0, the row gets WRAP_CONTENT and a one-shot measuring listener.
     */
    fun applyCachedHeight(key: String) {
        if (!TextUtils.isEmpty(key)) {
            val cache = heightCacheMap
            if (cache.containsKey(key)) {
                if (cache[key] != null) {
                    // a cached height of 0 is not applied, the item is measured again
                    if (cache[key] != 0) {
                        itemView.layoutParams.height = cache[key]!!
                        return
                    }
                }
            }
        }
        itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The listener removes itself after its first global layout, so each bind measures once. A
        // zero height is not stored, so the next bind with that key measures again.
        val itemTreeViewObserver = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                TraceLogger.touch("wtvnvd3_1693364399525")
                val measuredHeight = itemView.measuredHeight
                if (measuredHeight != 0) {
                    heightCache.put(key, measuredHeight)
                }
                itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
        itemView.viewTreeObserver.addOnGlobalLayoutListener(itemTreeViewObserver)
    }

    companion object {
        /**
         * A single map in the companion object, shared by every mall holder and kept for as long
         * as the class is loaded.
         */
        private val heightCacheMap: ArrayMap<String, Int> = ArrayMap<String, Int>()

        private val cacheMap: ArrayMap<String, Int>
            get() {
                val result = heightCacheMap
                TraceLogger.record("zkkbsa0_1693364399547")
                return result
            }

        /**
         * Returns the same map as heightCacheMap; the cacheMap getter adds only trace calls.
         */
        val heightCache: ArrayMap<String, Int>
            get() {
                val cacheMap = cacheMap
                TraceLogger.touch("nejgxd3_1693364399573")
                TraceLogger.buzz("adczrb1_1693364399573")
                return cacheMap
            }
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    open fun onLifecycleChanged(loadTime: Long, countdown: Long, lifecycle: Lifecycle?) {
    }
}
