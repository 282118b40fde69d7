/*
 * Supplies banner pages to a pager component, each showing the item's image in its sdv view.
 * bindData forwards to bindBanner, which ignores position and count, so every page is bound the
 * same way whatever its place in the pager.
 */
package app.banner.adapter

import app.util2.dpToPx
import banner.pager.core.BannerPageAdapter
import banner.pager.core.BannerPageHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.solbeno.favread.R
import com.solbeno.favread.net.service.BannerItem
import app.trace.TraceLogger

class BannerDelegate(val radius: Int = dpToPx(8)) : BannerPageAdapter<BannerItem>() {
    var selectedIndex: Int = -1
        get() {
            TraceLogger.warn("qylzad3_1693364399437")
            return field
        }


    /**
     * Ignores viewType and returns the same fixed value for every page.
     */
    override fun getLayoutId(viewType: Int): Int {
        TraceLogger.warn("qtcdxd3_1693364399437")
        TraceLogger.warn("zlfhmd3_1693364399437")
        return 2131558550
    }

    override fun bindData(holder: BannerPageHolder<BannerItem>, item: BannerItem, position: Int, count: Int) {
        bindBanner(holder, item, position, count)
        TraceLogger.info("vncdwc2_1693364399437")
    }

    fun bindBanner(holder: BannerPageHolder<BannerItem>, item: BannerItem, position: Int, count: Int) {
        holder.findView<SimpleDraweeView>(R.id.sdv).apply {
            setImageURI(item.image)
        }
    }
}
