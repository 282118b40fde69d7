/*
 * Binds one text page of the reader, and the page may be locked. The constructor attaches click
 * handling either to each child of an inflated stub layout or to the whole item. bindPage sizes
 * the item, shows or hides the lock view, toggles the ad group and then sets the content.
 * dismissLock and releaseLock act only on a lock view that has already been inflated.
 */
package app.read.viewholder

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.recyclerview.widget.RecyclerView
import app.read.adapter.BaseReadAdapter
import app.read.page.TextPage
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.LayoutReadItemBinding
import com.solbeno.favread.readbooklib.core.ReadBookSource
import com.solbeno.favread.readbooklib.ui.IReadViewCallBack
import com.solbeno.favread.readbooklib.ui.LockView
import com.solbeno.favread.storage.ReadomConfig
import app.trace.TraceLogger

class ReadPageViewHolder(
    private val adapter: BaseReadAdapter,
    private val binding: LayoutReadItemBinding,
    private val readBookSource: ReadBookSource,
    private val readCallback: IReadViewCallBack?,
    private val useStubLayout: Boolean
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    init {
        // In stub mode each child gets its own listener, so onClick can tell the prev, next and
        // other areas apart by view id.
        if (useStubLayout) {
            val stubInflateView =
                binding.stubView.inflate() as ViewGroup
            for (index in 0 until stubInflateView.childCount) {
                val childView = stubInflateView.getChildAt(index)
                ClickGlobalListener.attachClickListener(childView, this@ReadPageViewHolder)
            }
        } else {
            ClickGlobalListener.attachClickListener(itemView, this@ReadPageViewHolder)
        }
    }

    fun dismissLock() {
        itemView.findViewById<LockView>(R.id.lock_view)?.startAutoHide()
    }

    fun bindPage(
        textPage: TextPage,
        topPaddingOfIncomePage: Int,
        topPaddingOfTopAdPage: Int,
        bottomPaddingOfBottomAdPage: Int
    ) {
        // A ViewStub leaves the hierarchy once inflated, so on later binds this is null and the
        // lock view that was already inflated is looked up instead.
        val stubLockView = itemView.findViewById<ViewStub>(R.id.lockViewStub)
        val isContentLock = textPage.isContentLock
        val lockNewParams = itemView.layoutParams
        // A locked page takes the parent's full width and height.
        if (isContentLock) {
            lockNewParams.height = RecyclerView.LayoutParams.MATCH_PARENT
            lockNewParams.width = RecyclerView.LayoutParams.MATCH_PARENT

            val lockView =
                if (stubLockView == null) itemView.findViewById<LockView>(R.id.lock_view)
                else (stubLockView.inflate() as LockView)

            //bind chapter
            readCallback?.let {
                readBookSource.getBook()?.let { book ->
                    lockView.bindChapter(
                        readBookSource,
                        adapter,
                        it,
                        textPage,
                        book,
                        ReadomConfig.themeModel,
                        topPaddingOfIncomePage,
                        topPaddingOfTopAdPage,
                        bottomPaddingOfBottomAdPage
                    )
                    lockView.visibility = View.VISIBLE
                }
            }

        } else {
            // Unlocked pages fill the height in stub mode and wrap their content otherwise.
            // Because holders are reused, any lock view left from an earlier locked bind is hidden
            // here.
            lockNewParams.height =
                if (useStubLayout) RecyclerView.LayoutParams.MATCH_PARENT
                else RecyclerView.LayoutParams.WRAP_CONTENT
            lockNewParams.width = RecyclerView.LayoutParams.MATCH_PARENT
            itemView.findViewById<View>(R.id.lock_view)?.visibility = View.GONE
        }
        itemView.layoutParams = lockNewParams
        // Locked pages hide the ad group, and unlocked pages show it again.
        setAdHidden(isContentLock)
        binding.contentView.setContent(textPage)
    }


    fun setAdHidden(hide: Boolean) {
        // Only the stub layout has an ad group to toggle; in the other mode nothing changes except
        // the trace mark.
        when (useStubLayout) {
            true -> itemView.findViewById<View>(R.id.adGroup)?.visibility =
                if (hide) View.GONE else View.VISIBLE
            false -> {
                TraceLogger.markLevel1("cfbjtb1_1693364400375")
                return
            }
        }
        TraceLogger.markLevel1("cfbjtb1_1693364400375")
    }

    override fun onClick(view: View) {
        TraceLogger.markLevel0("wslmna0_1693364400375")
        // Clicks are ignored when there is no callback or when ThrottleGate.allowNext refuses
        // them.
        if (readCallback != null && ThrottleGate.allowNext()) {
            when (view.id) {
                R.id.read_view_prev -> readCallback.changePageNextOrPrev(false)
                R.id.read_view_next -> readCallback.changePageNextOrPrev(true)
                else -> readCallback.showActionMenu()
            }
        }
        TraceLogger.markLevel0("wslmna0_1693364400375")
    }

    fun releaseLock() {
        itemView.findViewById<LockView>(R.id.lock_view)?.reset()
        TraceLogger.markLevel2("emuufc2_1693364400375")
        TraceLogger.markLevel3("tctidd3_1693364400375")
    }
}
