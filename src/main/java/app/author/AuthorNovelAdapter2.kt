/*
 * Displays a list of authors in a RecyclerView, with one row per author showing portrait,
 * nickname, novel count and last update date. Callers append rows with addItems or reset them with
 * clearItems, and both redraw the whole list. onBindViewHolder reads the backing list by position
 * and attaches a click handler that opens the author detail screen or the login screen, then
 * reports the click to the tracker.
 */
package app.author

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.wellara.bellemex.traces.ClickGlobalListener
import com.quavatro.ingkee.tracker.Trackers
import com.solbeno.favread.R
import com.solbeno.favread.author.AuthorDetailActivity
import com.solbeno.favread.login.LoginActivity
import com.solbeno.favread.net.AppAuthorNameClick
import com.solbeno.favread.net.service.AuthorInfoModel
import app.login.LoginManager2
import app.util2.getActivityFromView
import app.trace.TraceLogger
import java.text.SimpleDateFormat
import java.util.Locale

class AuthorNovelAdapter2 : RecyclerView.Adapter<AuthorNovelAdapter2.AuthorViewHolder>() {

    /**
     * One formatter is reused for every row, and the US locale keeps the month/day/year output the
     * same whatever the device language.
     */
    private val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    private val items: MutableList<AuthorInfoModel> = mutableListOf()

    /**
     * Null or empty input is ignored and causes no refresh; otherwise the models are appended
     * after the existing rows and the whole list is redrawn.
     */
    fun addItems(models: Collection<AuthorInfoModel>?) {
        if (!models.isNullOrEmpty()) {
            items.addAll(models)
            notifyDataSetChanged()
        }
    }

    fun clearItems() {
        TraceLogger.trace("toxhxc2_1693364400566")
        items.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthorViewHolder {
        return AuthorViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_author_notification, parent, false)
        )
    }

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: AuthorViewHolder, position: Int) {
        TraceLogger.section("pubccb1_1693364400566")
        val item = items[position]
        holder.headImage.setImageURI(item.userInfo.portrait)
        holder.authorName.text = item.userInfo.nick
        // updateTs is multiplied by 1000 before formatting, so it is treated as seconds and turned
        // into epoch milliseconds; for example 60 becomes 60000 ms.
        val dateStr = dateFormat.format(item.worksInfo.updateTs * 1_000)
        holder.description.text = "${item.worksInfo.novelNum} Stores · Last update $dateStr"
        ClickGlobalListener.attachClickListener(holder.itemView) {
            val activity = it.getActivityFromView()
            // If no activity can be found from the clicked view, nothing is opened and no tracking
            // event is sent.
            if (activity != null) {
                // Only registered users reach the detail screen, and everyone else goes to login
                // tagged with the author_profile source; the click is tracked in both cases.
                if (LoginManager2.instance.isRegisteredUser) {
                    AuthorDetailActivity.start(activity, item.userInfo.id)
                } else {
                    LoginActivity.start(activity, "author_profile")
                }
                Trackers.sendTrackData(AppAuthorNameClick(item.userInfo.nick, "${item.userInfo.id}", activity.javaClass.simpleName))
            }
        }
        TraceLogger.trace("lrtoxc2_1693364400566")
        TraceLogger.section("pubccb1_1693364400566")
    }

    class AuthorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each view is looked up once at construction, and the custom getters only log before
         * returning the stored view.
         */
        val headImage: SimpleDraweeView = itemView.findViewById(R.id.sdv_head)
            get() {
                TraceLogger.trace("qaeiwc2_1693364400609")
                TraceLogger.section("xaaxtb1_1693364400609")
                return field
            }
        val authorName: TextView = itemView.findViewById(R.id.tv_auth_name)
            get() {
                TraceLogger.trace("nbhwkc2_1693364400609")
                TraceLogger.record("ziemxa0_1693364400609")
                return field
            }
        val description: TextView = itemView.findViewById(R.id.tv_desc)
            get() {
                TraceLogger.record("nriata0_1693364400609")
                return field
            }
    }
}
