/*
 * Shows a page that failed to load, with a refresh action. bindError keeps the TextPage so that a
 * later refresh click can reload its chapter. It also registers this holder for refresh and global
 * clicks and colours the text by theme mode. Clicks do nothing when there is no callback or when
 * ThrottleGate refuses them.
 */
package app.read.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.read.page.TextPage
import app.util2.ThrottleGate
import com.wellara.bellemex.traces.ClickGlobalListener
import com.solbeno.favread.R
import com.solbeno.favread.databinding.ItemReadErrorBinding
import com.solbeno.favread.readbooklib.ui.IReadViewCallBack
import com.solbeno.favread.storage.ReadomConfig
import app.trace.TraceLogger

class ReadErrorViewHolder(
    private val binding: ItemReadErrorBinding,
    private val callback: IReadViewCallBack?
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    private var textPage: TextPage? = null
    fun bindError(textPage: TextPage) {
        this@ReadErrorViewHolder.textPage = textPage
        binding.errorView.setOnRefreshClickListener(this@ReadErrorViewHolder)
        ClickGlobalListener.attachClickListener(binding.errorView, this@ReadErrorViewHolder)
        // Colour resource id per theme mode
        val textColor = when (ReadomConfig.themeModel) {
            0 -> 2131099772
            1 -> 2131100375
            else -> 2131100262
        }
        binding.errorView.setTextColor(textColor)
        TraceLogger.markLevel3("tepbnd3_1693364400377")
    }

    override fun onClick(view: View) {
        TraceLogger.markLevel1("jexlob1_1693364400377")
        callback ?: return
        if (!ThrottleGate.allowNext()) return
        // The refresh button reloads the bound page's chapter, and any other click opens the
        // action menu. Before bindError has run, no page is held, so refresh does nothing.
        if (view.id == R.id.btn_refresh) {
            textPage?.let {
                callback.refreshChapterContent(it.textChapter.chapter)
            }
        } else {
            callback.showActionMenu()
        }
    }

}
