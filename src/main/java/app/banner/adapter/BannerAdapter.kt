/*
 * Shows banner images in a RecyclerView and opens the genre classification screen when one is
 * tapped. The constructor flag picks between two item layouts. The page fields are read only when
 * a click happens, so setting them after binding still changes what the click passes on. The list
 * is replaced as a whole through replaceItems, which redraws every row.
 */
package app.banner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemBannerBinding
import com.solbeno.favread.databinding.ItemBannerConstraintBinding
import com.solbeno.favread.home.genres.GenresClassifyActivity
import com.solbeno.favread.net.service.BannerItem
import app.trace.TraceLogger

/**
 * isHome chooses the layout in onCreateViewHolder, and from is passed unchanged to every click.
 */
class BannerAdapter(val isHome: Boolean, private val from: String) : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
    var pageTag: String? = null
    var pageCategory: String? = null
        set(value) {
            field = value
            TraceLogger.warn("azcxrd3_1693364399509")
        }
    var pageType: String? = null
    var extra: String? = null
    /**
     * Owned by the adapter: replaceItems copies into this list rather than keeping the caller's
     * list.
     */
    var items = ArrayList<BannerItem>()

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: SimpleDraweeView = itemView.findViewById(R.id.sdv)
            get() {
                TraceLogger.verbose("sbhhxa0_1693364399452")
                return field
            }
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item = items[position]
        holder.image.setImageURI(item.image)
        // The lambda captures item but reads pageType, pageCategory and pageTag at tap time, and
        // passes 0 for both numeric arguments.
        ClickGlobalListener.setOnClickListener(holder.image, View.OnClickListener { view ->
            GenresClassifyActivity.start(view.context, item.typeName, 0, 0, from, pageType, pageCategory, pageTag)
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view: View
        // Home banners get a fixed size of 156 by 64 dp, set on the inflated layout params. The
        // other layout keeps its own size.
        if (isHome) {
            val binding = ItemBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
            binding.root.layoutParams.width = SizeUtils.dp2px(156f)
            binding.root.layoutParams.height = SizeUtils.dp2px(64f)
        } else {
            val binding = ItemBannerConstraintBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            view = binding.root
        }

        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        TraceLogger.debug("vwlnqb1_1693364399509")
        return items.size
    }

    /**
     * Because items is cleared before copying, passing the adapter's own items list leaves it
     * empty. notifyDataSetChanged then rebinds every row, since no finer change is reported.
     */
    fun replaceItems(value: ArrayList<BannerItem>) {
        items.clear()
        items.addAll(value)
        notifyDataSetChanged()
    }
}
