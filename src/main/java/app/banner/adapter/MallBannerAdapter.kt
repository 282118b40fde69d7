/*
 * Binds mall banner items into book view holders. Tapping a cover opens the genre classification
 * screen and sends a click tracking event. The source, position, section, category and tag fields
 * describe where the banner sits and are read at tap time. View creation goes through
 * createBannerViewHolder, which inflates one fixed layout.
 */
package app.banner.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.home.HomeActivity
import com.solbeno.favread.home.genres.GenresClassifyActivity
import com.solbeno.favread.net.MallRecClickEvent
import com.solbeno.favread.net.service.BannerItem
import app.trace.TraceLogger

class MallBannerAdapter : RecyclerView.Adapter<BookViewHolder>() {
    /**
     * Replaced by assignment, so the adapter keeps the given list itself rather than a copy.
     */
    var items: List<BannerItem> = emptyList()
    var source: String = ""
    var position: Int = -1
    var section: String = ""
    var category: String = ""
    var tag: String = ""

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BookViewHolder, i: Int) {
        val item = items[i]
        holder.cover.setImageURI(item.image)
        ClickGlobalListener.setOnClickListener(holder.cover, View.OnClickListener {
            // If no home activity is available the screen is not opened, but the tracking event
            // below is still sent.
            val activity = HomeActivity.instanceRef.get()
            activity?.let {
                // Arguments go in the order category, source, section, then position as text; for
                // example, position 3 becomes "3".
                GenresClassifyActivity.start(it, item.typeName, 0, 0, category, source, section, "$position")
            }

            // novelId and id are sent as strings.
            Trackers.sendTrackData(MallRecClickEvent(position, section, source, item.novelId.toString(), item.id.toString()))
        })
    }

    fun createBannerViewHolder(group: ViewGroup, i: Int): BookViewHolder {
        TraceLogger.verbose("iyqlba0_1693364399468")
        // Inflates with attachToRoot false, leaving attachment to the RecyclerView.
        return BookViewHolder(LayoutInflater.from(group.context).inflate(2131558556, group, false)).also {
            TraceLogger.verbose("iyqlba0_1693364399468")
        }
    }

    override fun onCreateViewHolder(group: ViewGroup, i: Int): BookViewHolder {
        TraceLogger.warn("mungsd3_1693364399468")
        val holder = createBannerViewHolder(group, i)
        TraceLogger.warn("mungsd3_1693364399468")
        return holder
    }
}
