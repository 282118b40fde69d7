/*
 * Shows a horizontally scrolling row of icon entries inside a mall list. The holder fits the
 * RecyclerView owned by the custom scrollbar with a nested IconsMallAdapter. bindKingKong gives
 * that adapter the data's list, its mall id and a click callback, then resyncs the scrollbar. A
 * click travels from IconsHolder through the adapter's itemClickListener to that callback, which
 * routes through the home activity and sends a click tracking event. Every bind of an inner holder
 * sends a show tracking event.
 */
package com.solbeno.favread.home.mall.viewholder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.mall.grid.MallBaseViewHolder
import app.util2.CommonUtils
import app.util2.SpaceItemDecoration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemMallIconsItemBinding
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.mall.CustomScrollbarRv2
import com.solbeno.favread.net.KingKongClick
import com.solbeno.favread.net.KingKongShow
import com.solbeno.favread.net.service.IconItem
import com.solbeno.favread.net.service.KingKongData
import com.solbeno.favread.router.RouterController

class IconsViewHolder(
        view: View,
        private val tabId: Int,
        private val tabName: String?,
        private val lifecycleCallback: Lifecycle?)
    : MallBaseViewHolder(view), DefaultLifecycleObserver {

    private val scrollbar = view.findViewById<CustomScrollbarRv2>(R.id.custom_scrollbar)
    /**
     * The list comes from the scrollbar widget, and init configures it here, so the widget and the
     * icon row share one RecyclerView.
     */
    val recyclerView: androidx.recyclerview.widget.RecyclerView = scrollbar.recyclerView
    /**
     * One adapter per holder, reused on every bind; setData replaces its contents instead of a new
     * adapter being set.
     */
    val adapter: IconsMallAdapter = IconsMallAdapter()

    init {
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.addItemDecoration(SpaceItemDecoration(9F, 0F, false))
        // Adds this holder as an observer of lifecycleCallback at creation, and onDestroy below
        // removes it. Both do nothing when lifecycleCallback is null.
        lifecycleCallback?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycleCallback?.removeObserver(this)
    }

    /**
     * Runs super first, then replaces the adapter data and listener, and only then syncs the
     * scrollbar.
     */
    override fun bindKingKong(iconsData: KingKongData) {
        super.bindKingKong(iconsData)
        adapter.setData(iconsData.list, iconsData.mallId.toString()) { item, position ->
            HomeActivity.instanceRef.get()?.let { activity ->
                RouterController.routeUriString(activity, item.url + "&from=kingkong&mallId=${iconsData.mallId}&tabName=${tabName}&tabId=${tabId}", from = "KingKong")
            }
            // This sits outside the activity check, so the click event is sent even when no
            // activity is available for routing.
            item.run {
                Trackers.sendTrackData(KingKongClick("discover", tabId.toString(), tabName, iconsData.mallId.toString(), id, typeName, position, url))
            }
        }
        // Called after setData, so the sync sees the newly set items.
        scrollbar.syncScrollbar()
    }

    /**
     * As created by IconsViewHolder, tabId and tabName keep their empty-string defaults in show
     * events; only mallId is replaced, by setData.
     */
    class IconsMallAdapter(
            var tabId: String? = "",
            var tabName: String? = "",
            var mallId: String? = ""
    ) : androidx.recyclerview.widget.RecyclerView.Adapter<IconsMallAdapter.IconsHolder>() {

        /**
         * Replaced on every setData; holders read it at click time through the lambda from
         * onCreateViewHolder, so existing holders use the newest listener.
         */
        var itemClickListener: ((IconItem, Int) -> Unit)? = null

        private val items = ArrayList<IconItem>()

        fun getItems(): ArrayList<IconItem> = items

        /**
         * Clears before copying, so a null list leaves the adapter empty. The elements are copied
         * into the adapter's own list. notifyDataSetChanged then rebinds every visible row.
         */
        fun setData(list: List<IconItem>?, mallId: String?, listener: ((IconItem, Int) -> Unit)?) {
            itemClickListener = listener
            this.mallId = mallId
            items.clear()
            list?.let {
                getItems().addAll(it)
            }
            notifyDataSetChanged()

        }

        /**
         * The click callback is fixed when the holder is created; it forwards to the adapter's
         * current listener.
         */
        class IconsHolder(val binding: ItemMallIconsItemBinding,
                          private val clickListener: ((IconItem, Int) -> Unit)?
        ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

            fun bind(item: IconItem, position: Int) {
                binding.label.text = item.typeName
                loadImage(item.image, binding.ivIcon)
                // The item and position are captured at bind time, so a click reports the values
                // from the last bind of this holder.
                CommonUtils.setOnSafeClickListener(binding.root) {
                    clickListener?.invoke(item, position)
                }
            }

            private fun loadImage(url: String, imageView: SimpleDraweeView) {
                val request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setProgressiveRenderingEnabled(true).build()
                val controller = Fresco.newDraweeControllerBuilder().run {
                    setUri(Uri.parse(url))
                    // Set after setUri, so the progressive request built above is the one the
                    // controller loads.
                    setImageRequest(request)
                    setAutoPlayAnimations(true)
                    // Passing the view's previous controller lets Fresco reuse it when the holder
                    // is recycled.
                    setOldController(imageView.controller)
                    build()
                }
                imageView.controller = controller
            }
        }

        override fun onBindViewHolder(holder: IconsHolder, position: Int) {
            val item = items[position]
            holder.bind(item, position)
            // Sent on every bind, so scrolling back to an icon or a notifyDataSetChanged sends
            // another show event for the same position.
            Trackers.sendTrackData(KingKongShow(
                    "discover", tabId, tabName, mallId, item.id, item.typeName, position, item.url))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IconsHolder(
                ItemMallIconsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),  { item, pos -> itemClickListener?.invoke(item, pos) })

        override fun getItemCount(): Int {
            return items.size
        }
    }
}
